/*
 * Drives AppActivity under Robolectric and checks what it shows, what it logs and what it passes
 * to the game script. Each test either launches the activity through the manifest's launcher entry
 * or builds it directly. The test then moves the main looper on by hand, because ad results,
 * rewards and script calls are posted rather than run in place. Ad events are read back from the
 * log under TAG, and scripts from the evalString tag. Static state carries over between tests
 * (AppActivity.mActivity, YuanshengShow and the SDKWrapper singleton), so setUp resets the ad flag
 * before each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VivoVideoAd;
import com.xy.dmxxl2.vivo.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The ad assertions look for messages such as onAdShow: banner and onAdLoad under this tag, so
     * it must match the tag the activity logs with.
     */
    private static final String TAG = "zzzzzzzzzzzzzzzzzzzzz";

    @Before
    public void setUp() {
        // Also echoes each log line to the console, which shows the order of ad events when an
        // assertion on log() fails.
        ShadowLog.stream = System.out;
        // Static, so a test that leaves an ad on screen would block the next one's showChaping.
        AppActivity.YuanshengShow = true;
    }

    /** Starts the activity that the manifest's launcher entry names, as the host does. */
    private static AppActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This resolves the MAIN/LAUNCHER activity declared in the manifest Robolectric loads; if
        // the manifest declared none it would give null, and the next line would throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails unless the launcher entry names AppActivity, so every test using launch()
        // also checks the manifest. setup() runs create, start, postCreate, resume and visible.
        return (AppActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void idle() {
        // This runs only the tasks already due at the current clock, including ones they post in
        // turn; delayed tasks such as the five-second video load stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game script has been given. */
    private static List<String> scripts() {
        // Cocos2dxJavascriptJavaBridge.evalString logs each script under the tag evalString, so
        // this list is in call order.
        return log("evalString");
    }

    private static ViewGroup content(Activity activity) {
        // Child 0 is the GL view from Cocos2dxActivity.onCreate; any later children are views the
        // activity added to the same frame.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void launchShowsGameViewAndBannerThenLoadsVideoAfterFiveSeconds() throws Exception {
        // Read before launch, so the five-second delay below is measured from creation rather than
        // from the end of setup.
        long created = SystemClock.uptimeMillis();
        AppActivity activity = launch();
        ViewGroup content = content(activity);
        Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) content.getChildAt(0);
        // This is GLSurfaceView's private chooser field, filled by setEGLConfigChooser(red, green,
        // blue, alpha, depth, stencil).
        Object chooser = ReflectionHelpers.getField(glView, "mEGLConfigChooser");
        String[] sizes = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        // RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        int[] expected = {5, 6, 5, 0, 16, 8};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i], expected[i], (int) ReflectionHelpers.getField(chooser, sizes[i]));
        }
        assertSame(glView, ReflectionHelpers.getField(SDKWrapper.getInstance(), "mGLSurfaceView"));
        assertSame(activity, ReflectionHelpers.getField(SDKWrapper.getInstance(), "mContext"));
        assertSame(activity, AppActivity.mActivity);

        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        int fullscreen = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // The mask keeps only the two fullscreen bits, so other system UI flags the activity sets
        // don't affect the check.
        assertEquals(fullscreen, activity.getWindow().getDecorView().getSystemUiVisibility() & fullscreen);

        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        assertEquals(R.id.rl_banner_bottom, banner.getId());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        // Exactly one show here: setup idles the looper, which delivers the banner's first posted
        // onAdReady/onAdShow.
        assertEquals(1, Collections.frequency(log(TAG), "onAdShow: banner"));

        // Starting the activity already moved the clock on a little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
        assertFalse(log(TAG).contains("onAdLoad"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Within the same 1 ms step, the load fires and its posted onAdLoad is delivered.
        assertTrue(log(TAG).contains("onAdLoad"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // About 20 s have now passed since the first show, and exactly one refresh has happened,
        // so the banner's refresh interval must be over 10 s and at most 20 s.
        assertEquals(2, Collections.frequency(log(TAG), "onAdShow: banner"));
    }

    @Test
    public void secondInstanceSkipsSetupAndLeavesSdkWrapperAlone() throws Exception {
        AppActivity root = launch();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // A second instance is not the task root, and that makes AppActivity skip its setup.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(root, AppActivity.mActivity);
        // Only the GL view from the base onCreate is present: no banner was added.
        assertEquals(1, content(second.get()).getChildCount());

        second.destroy();
        // Destroying the non-root instance must not clear the root's context from the shared
        // SDKWrapper.
        assertSame(root, ReflectionHelpers.getField(SDKWrapper.getInstance(), "mContext"));
    }

    @Test
    public void lifecycleReachesSdkWrapperAndPauseSetsShowIcon() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // Cleared first, so the assertion below can only pass if onPause itself sets it.
        ReflectionHelpers.setField(activity, "showIcon", false);
        controller.pause();
        assertTrue((Boolean) ReflectionHelpers.getField(activity, "showIcon"));

        Bundle state = new Bundle();
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.saveInstanceState(state).stop().restart().start().restoreInstanceState(state).resume()
                .newIntent(new Intent()).configurationChange(rotated);
        assertSame(activity, controller.get());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        // Called directly, with no key event, so no exit dialog is involved; the activity simply
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // Unlike the second instance above, this one is the task root, so its destroy reaches
        // SDKWrapper.onDestroy and both fields are cleared.
        assertEquals(null, ReflectionHelpers.getField(SDKWrapper.getInstance(), "mContext"));
        assertEquals(null, ReflectionHelpers.getField(SDKWrapper.getInstance(), "mGLSurfaceView"));
    }

    @Test
    public void nativeAdShowsOnceUntilClosed() throws Exception {
        AppActivity activity = launch();
        ViewGroup content = content(activity);
        int before = content.getChildCount();
        AppActivity.showChaping();
        // Both calls come before the posted load result is delivered, and still only one overlay
        // is added.
        AppActivity.showChaping();
        idle();
        assertEquals(before + 1, content.getChildCount());
        ViewGroup container = content.getChildAt(before).findViewById(R.id.fl_container);
        VivoNativeExpressView ad = (VivoNativeExpressView) container.getChildAt(0);
        // Matches the (int)(dp * density) rounding in VivoNativeExpressView, so AppActivity must
        // request 300 by 300 dp.
        int side = (int) (300 * activity.getResources().getDisplayMetrics().density);
        assertEquals(side, ad.getLayoutParams().width);
        assertEquals(side, ad.getLayoutParams().height);

        AppActivity.showChaping();
        idle();
        assertEquals(before + 1, content.getChildCount());

        // Child 1 is the close control; clicking it sends onAdClose, and the activity must then
        // empty the container.
        ad.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        AppActivity.showChaping();
        idle();
        // After a close, a new show does not add a second overlay to content.
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void failedNativeAdRearms() throws Exception {
        ViewGroup content = content(launch());
        int before = content.getChildCount();
        // Only the next load fails; the following one is filled as usual.
        UnifiedVivoNativeExpressAd.failNextLoad();
        AppActivity.showChaping();
        idle();
        assertEquals(before, content.getChildCount());

        AppActivity.showChaping();
        idle();
        // A failed load must not leave the show-once guard set, or this second call would add
        // nothing.
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void rewardReachesScriptOnGlThread() throws Exception {
        AppActivity activity = launch();
        // Five seconds lets the delayed video load run and deliver onAdLoad before any PlayVideo
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppActivity.PlayVideo("3");
        // Nothing is sent to the script yet, because showAd posts its callbacks and the reward
        // then goes through runOnGLThread, which posts again.
        assertTrue(scripts().isEmpty());
        idle();
        assertEquals(Arrays.asList("cc.PlayVideoSuccess3()"), scripts());

        AppActivity.PlayVideo1();
        idle();
        // A second reward works, so an ad is ready again after the first one was shown.
        assertEquals("cc.PlayVideoSuccess1()", scripts().get(1));

        // The player closes a video early, after the next ad has loaded: that ad still plays.
        VideoAdListener listener = ReflectionHelpers.getField(activity, "mVideoAdListener");
        listener.onVideoStart();
        // This delivers the onAdLoad that follows onVideoStart.
        idle();
        // Closing after 5 of playback gives no reward: index 2 below belongs to the PlayVideo2
        // reward.
        listener.onVideoClose(5);
        AppActivity.PlayVideo2();
        idle();
        // No toast appeared anywhere in this test, so no call found the ad missing.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("cc.PlayVideoSuccess2()", scripts().get(2));
    }

    @Test
    public void videoWithoutAdToastsAndLoadsAgainEvenAfterFailure() throws Exception {
        launch();
        VivoVideoAd.failNextLoad();
        AppActivity.PlayVideo1();
        // The toast appears synchronously: launch() did not wait the five seconds, so no ad is
        // loaded when PlayVideo1 asks.
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(log(TAG).contains("video onAdFailed: 广告请求失败：stand-in: load failed on request"));
        // Both messages appear within one idle(), which runs no delayed task, so this onAdLoad
        // comes from a load requested after the failure rather than from the five-second one.
        assertTrue(log(TAG).contains("onAdLoad"));

        AppActivity.PlayVideo1();
        idle();
        assertFalse(scripts().isEmpty());
    }

    @Test
    public void handlerCodesAndSuccessBackReachScript() throws Exception {
        launch();
        for (int what : new int[] {10, 99, 110, 111, 300, 10086}) {
            AppActivity.handler.sendEmptyMessage(what);
        }
        idle();
        // Of the six codes, exactly two reach the script, in this order; the other four produce
        // nothing.
        assertEquals(Arrays.asList("onGameCallBack(\"0\");", "onGameCallBack(\"110\");"), scripts());

        AppActivity.success_back("win");
        // success_back goes through runOnGLThread, so its script appears only after the looper
        // runs.
        assertEquals(2, scripts().size());
        idle();
        assertEquals("onGameCallBack(\"win\");", scripts().get(2));
    }

    @Test
    public void yinSiOpensPrivacyPolicy() throws Exception {
        AppActivity activity = launch();
        AppActivity.YinSI();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // A non-null result means the manifest declares PrivacyPolicyActivity; startActivity under
        // Robolectric records the intent even when nothing resolves it.
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));

        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        // The layout's root is child 0 of content, and its first child holds the policy text.
        TextView text = (TextView) ((ViewGroup) content(page).getChildAt(0)).getChildAt(0);
        assertEquals(page.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void exitAndBackKeyOpenExitDialogAndCancelKeepsPlaying() throws Exception {
        AppActivity activity = launch();
        AppActivity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button is 继续游戏, which sends onExitCancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The first down opens it from dispatchKeyEvent and again from onKeyDown; a repeat only from onKeyDown.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        // The five-argument constructor sets downTime and eventTime to 0 and a repeat count of 1,
        // which marks the press as a held key.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dialogExitOkFinishesAndCancelCloses() throws Exception {
        AppActivity activity = launch();
        activity.dialog_Exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.system_prompt), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.system_tip), shadowOf(dialog).getMessage().toString());
        TextView cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.system_cancel), cancel.getText().toString());
        cancel.performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.dialog_Exit();
        TextView ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.system_ok), ok.getText().toString());
        ok.performClick();
        idle();
        // Only the positive button ends the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getTimeIsToday() {
        // LocalDate.toString gives the ISO form: a four-digit year, then the month and the day
        // padded to two digits, joined by hyphens.
        assertEquals(LocalDate.now().toString(), AppActivity.GetTime());
    }
}
