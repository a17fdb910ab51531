/*
 * Hosts the Cocos2d-x game view and connects the script layer to the ad SDK and the exit dialog.
 * Script code calls the static entry points, which reach the live activity through mActivity and
 * move onto the UI thread with runOnUiThread. SDK callbacks send results back to the script on the
 * GL thread through Cocos2dxJavascriptJavaBridge.evalString. A rewarded video is loaded 5 seconds
 * after start and loaded again after each start or failure; isCanPlayVideo gates playback, and
 * VideoNum picks which script callback gets the reward. YuanshengShow lets only one native express
 * ad request run at a time, and every lifecycle event is forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xy.dmxxl2.vivo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";
    /**
     * Set only in onCreate, and only for the task-root instance. Until then it is null. Every
     * static entry point below dereferences it, so the script must not call them before the
     * activity is created.
     */
    public static AppActivity mActivity = null;
    private static final AppActivity single = new AppActivity();
    /**
     * This is the suffix that playVideoSccu appends to "cc.PlayVideoSuccess". It is overwritten by
     * each PlayVideo call, so the reward goes to whichever call ran last. For example, PlayVideo3
     * followed by onRewardVerify evaluates cc.PlayVideoSuccess3().
     */
    static String VideoNum;
    static int Video;
    private boolean showIcon = true;
    private static RelativeLayout rl_icon;
    private RelativeLayout mRlBannerBottom;
    private static LinearLayout ll_banner;
    private FrameLayout container;
    private View nativeAdWrapper;

    public static AppActivity getInstance() {
        return single;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance launched on top of an existing task returns here, right after
        // super.onCreate. It skips SDK init, the mActivity assignment and all ad setup. onDestroy
        // makes the same check, so only the instance that ran SDKWrapper init tears it down.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);
        mActivity = this;
        renoResize();
        // The first rewarded-video load waits 5000 ms. The Handler is created on the main thread
        // here, so requestVideoAd also runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestVideoAd();
            }
        }, 5000);
        // This is the container from the activity's own layout. Each native ad that becomes ready
        // later replaces this reference with the one inside its wrapper.
        container = findViewById(R.id.fl_container);
        // The banner is added only when today's formatted date differs from each of three fixed
        // days. GetTime formats the current date again for each comparison.
        if (!GetTime().equals("2022-09-30") && !GetTime().equals("2022-09-29") && !GetTime().equals("2022-09-28")) {
            displayBottomAd();
        }
    }

    public void adPushTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                adPushTimer();
            }
        }, 60 * 1000);

    }


    /**
     * Formats the current time in the device's default time zone as zero-padded year-month-day,
     * for example four digits, a dash, two digits, a dash, two digits. A new SimpleDateFormat is
     * built on each call, so no formatter instance is shared between threads; that class is not
     * thread-safe.
     */
    public static String GetTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * Called from the script to request a native (interstitial-style) ad. YuanshengShow is cleared
     * before the UI-thread post, so repeated calls cannot start a second load while one is
     * pending. Only onAdFailed or onAdClose set the flag back to true.
     */
    public static void showChaping() {
        //插屏
        Log.e(TAG, "chapingfun: " );
        if (!GetTime().equals("2022-09-30")&&!GetTime().equals("2022-09-29") && !GetTime().equals("2022-09-28")&& YuanshengShow ){
            YuanshengShow =false;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.InitNative();
                }
            });
        }

    }

    /**
     * Opens PrivacyPolicyActivity on top of the game. This needs mActivity to be set.
     */
    public static void YinSI() {
        Log.e(TAG, "YinSi: " );
        Intent intent = new Intent(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent);

    }


    /**
     * Shows the union SDK's exit flow. Confirming finishes the activity and then calls
     * System.exit(0), which ends the whole process. Cancelling leaves the game running unchanged.
     */
    public static void exit() {
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {
                //这里是游戏关闭逻辑处理
                mActivity.finish();System.exit(0);
            }
            @Override
            public void onExitCancel() {

            }
        });

    }

    public static void MoreGame() {
        Log.e(TAG, "MoreGame: ");
    }

    /**
     * Msg becomes the callback suffix unchanged and is spliced into the evaluated script text, so
     * "7" leads to cc.PlayVideoSuccess7(). The ad itself must be shown from the UI thread, hence
     * the runOnUiThread post.
     */
    public static void PlayVideo(String Msg) {
        VideoNum = Msg;
        Log.e(TAG, "chapingfun: 1"+Msg );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo1() {
        // playVideoSccu builds its callback name from VideoNum, so this call's reward reaches
        // cc.PlayVideoSuccess1().
        VideoNum = "1";
        Log.e(TAG, "chapingfun: 2" );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    /**
     * PlayVideo2 through PlayVideo10 follow the same pattern as PlayVideo1. Each one sets its own
     * fixed suffix before posting playVideoAd to the UI thread.
     */
    public static void PlayVideo2() {
        VideoNum = "2";
        Log.e(TAG, "chapingfun: 3" );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo3() {
        VideoNum = "3";
        Log.e(TAG, "chapingfun:4 " );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo4() {
        VideoNum = "4";
        Log.e(TAG, "chapingfun: " );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo5() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "5";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }
    public static void PlayVideo6() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "6";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }
    public static void PlayVideo7() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "7";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo8() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "8";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo9() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "9";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    public static void PlayVideo10() {
        Log.e(TAG, "chapingfun: " );
        VideoNum = "10";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.playVideoAd();
            }
        });
    }

    /**
     * Maps message codes to script callbacks. Code 10 reports "0" and code 110 reports "110", both
     * through success_back. The other listed codes and any unlisted code do nothing beyond the
     * debug log.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("milibuy", "msg.what = " + msg.what);
            if (msg.what == 10) {
                success_back("0");
            }
            if (msg.what == 99) {

            }
            if(msg.what == 110){
                success_back("110");
            }
            if (msg.what==111){

            }
            if(msg.what == 300){

            }
            if(msg.what == 10086){

            }
        }
    };

    /**
     * This is true only after onAdLoad or onVideoCompletion. onVideoStart and every failure
     * callback set it back to false, and playVideoAd refuses to show until it is true again.
     */
    private boolean isCanPlayVideo = false;

    /**
     * When true, showChaping may start a native ad request. It is shared by the static entry point
     * and the listener callbacks, which both run code on the UI thread.
     */
    static boolean YuanshengShow =true;

    //原生广告
    public void InitNative() {

        // Builds a request for positionId with videoPolicy and a 300 by 300 express size. Each
        // call creates a new UnifiedVivoNativeExpressAd and replaces the field's reference. The
        // result arrives in unifiedVivoNativeExpressAdListener.
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setVideoPolicy(videoPolicy);
        builder.setNativeExpressWidth(300);
        builder.setNativeExpressHegiht(300);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), unifiedVivoNativeExpressAdListener);
        //加载广告
        nativeExpressAd.loadAd();
    }

    private VivoVideoAd mVivoVideoAd;

    // 创建广告请求参数VideoAdParams对象
    public void requestVideoAd() {
        // Each call builds a fresh VivoVideoAd and replaces the old one. From then on, readiness
        // comes only from the new ad's onAdLoad. This runs from the delayed start in onCreate,
        // from playVideoAd when no ad is ready, from onAdFailed and from onVideoStart.
        VideoAdParams.Builder builder = new VideoAdParams.Builder(mVideoCodeId);
        mVivoVideoAd = new VivoVideoAd(this, builder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();
    }

    public void playVideoAd() {
        // Shows the ad only when an ad object exists and a load has completed. Otherwise it shows
        // a short toast, starts a new load and marks playback as not ready. The script gets no
        // callback on this path, so its PlayVideo request simply produces no reward.
        if (mVivoVideoAd != null && isCanPlayVideo) {
            Log.e(TAG, "playVideoAd: is not null" );
            mVivoVideoAd.showAd(mActivity);
        } else {
            Toast.makeText(this, "广告加载失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "playVideoAd: 本地没有广告" );
            requestVideoAd();
            isCanPlayVideo = false;
        }
    }


    // VideoAdListener回调接口
    private VideoAdListener mVideoAdListener = new VideoAdListener() {

        @Override
        public void onAdLoad() {
            Log.v(TAG, "onAdLoad");
            // From here playVideoAd can show this ad object.
            isCanPlayVideo = true;
        }

        @Override
        public void onAdFailed(String msg) {
            Log.e(TAG, "video onAdFailed: 广告请求失败：" + msg);
            isCanPlayVideo = false;
            // A failed load is retried at once with a new ad object, with no delay or retry limit.
            requestVideoAd();
        }

        @Override
        public void onVideoStart() {

            Log.v(TAG, "onVideoStart");
            // The next ad starts loading as soon as this one begins playing, so a later play has
            // one ready. This one is used up, so only that load's onAdLoad makes playing possible.
            isCanPlayVideo = false;
            requestVideoAd();

// 展示视频时应暂停其他有声余播放
        }

        @Override
        public void onVideoCompletion() {
            Log.v(TAG, "onVideoCompletion");
            // This makes playVideoAd willing to call showAd again on the same ad object once the
            // video has finished.
            isCanPlayVideo = true;
        }

        @Override
        public void onVideoClose(int playTime) {
            // Closing without a completed view grants nothing; only onRewardVerify calls
            // playVideoSccu.
            Log.v(TAG, "onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v(TAG, "onVideoCloseAfterComplete");
            // The reward reaches the script from onRewardVerify alone.
        }

        @Override
        public void onVideoError(String msg) {
            Log.v(TAG, "onVideoError");
            // An error during playback only marks the ad as not ready. Nothing reloads here, so
            // the next playVideoAd call starts the reload.
            isCanPlayVideo = false;
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onFrequency() {
            Log.v(TAG, "onFrequency 广告请求过于频繁");
            // Like onNetError and onRequestLimit, this only blocks playback. The reload is left to
            // the next playVideoAd call, so no request is issued while the SDK reports throttling.
            isCanPlayVideo = false;
        }

        @Override
        public void onNetError(String msg) {
            Log.v(TAG, "onNetError");
            isCanPlayVideo = false;
        }

        @Override
        public void onRequestLimit() {
            Log.v(TAG, "onRequestLimit");
            isCanPlayVideo = false;
        }

        @Override
        public void onRewardVerify() {
            Log.e(TAG, "onRewardVerify: " );
            // The callback name is built from VideoNum as it is at this moment, not as it was when
            // showAd was called.
            playVideoSccu();
        }
    };

    //原生广告回调
    private UnifiedVivoNativeExpressAdListener unifiedVivoNativeExpressAdListener = new UnifiedVivoNativeExpressAdListener() {
        /**
         * 原生广告加载成功
         * @param nativeExpressView
         */
        @Override
        public void onAdReady(final VivoNativeExpressView nativeExpressView) {
            Log.e(TAG, "原生广告加载成功: " + nativeExpressView);
            if (nativeExpressView != null) {
                Log.e(TAG, "11111111111: ");
                // The ready view is kept in the field. The media listener attached next only logs,
                // so native video events do not change any state.
                AppActivity.this.nativeExpressView = nativeExpressView;
                AppActivity.this.nativeExpressView.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoStart() {
                        Log.e(TAG, "onVideoStart: ");
                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoPlay() {

                    }

                    @Override
                    public void onVideoCompletion() {

                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        Log.e(TAG, "onVideoError: " + vivoAdError);
                    }

                    @Override
                    public void onVideoCached() {

                    }
                });
                // Every ready ad inflates a new wrapper and adds it to the content view. container
                // now points into this wrapper, and onAdClose removes the wrapper again.
                nativeAdWrapper = LayoutInflater.from(mActivity).inflate(R.layout.activity_native_express, null);
                container = nativeAdWrapper.findViewById(R.id.fl_container);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // CENTER places the wrapper in the middle of the window's content frame, above the
                // GL view that is already there.
                params.gravity = Gravity.CENTER;
                container.addView(nativeExpressView);
                // addContentView adds the wrapper on top of the existing content. onAdClose relies
                // on this parent when it removes the wrapper.
                mActivity.addContentView(nativeAdWrapper, params);
            }
        }

        /**
         * 原生广告加载失败
         * @param vivoAdError 广告错误码
         */
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "原生广告加载失败: " + vivoAdError);
            // Re-arms showChaping, so the next script call tries a fresh load.
            YuanshengShow = true;
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            // This removes the native ad view and its wrapper, and re-arms showChaping for the next
            // request.
            container.removeAllViews();
            ((FrameLayout) nativeAdWrapper.getParent()).removeView(nativeAdWrapper);
            YuanshengShow = true;
        }
    };


    /**
     * Passed to setVideoPolicy on every native ad request. Nothing in this class changes it from
     * 0.
     */
    private int videoPolicy = 0;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Read at each InitNative call, so a new value takes effect on the next request.
     */
    public static String positionId = "YOUR_NATIVE_POSITION_ID";
    private String UnitId = null;
    private VivoNativeExpressView nativeExpressView;


    /**
     * The position id for every rewarded-video request made by requestVideoAd.
     */
    private static final String mVideoCodeId = "YOUR_VIDEO_POSITION_ID";

    private VivoInterstitialAd mVivoInterstitialAd;



    private static final String bannerAdPositionId = "YOUR_BANNER_POSITION_ID";

    private VivoBannerAd mBottomVivoBannerAd;
    private RelativeLayout view;

    /**
     * Runs once, from onCreate. It inflates the banner layout, creates the banner with a listener
     * that only logs, and adds the SDK's view if one is returned. The wrapper is added at the top
     * of the content even when getAdView returned null, in which case it stays empty.
     */
    private void displayBottomAd() {
        Log.e(TAG, "displayBottomAd: " );
        view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);
        Log.e(TAG, "displayBottomAd: 11" );
        mBottomVivoBannerAd = new VivoBannerAd(this, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: banner");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError adError) {
                Log.e(TAG, "onAdFailed: banner code=" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: banner");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        Log.e(TAG, "displayBottomAd: 22" );

        View adView = mBottomVivoBannerAd.getAdView();
        if (null != adView) {
            mRlBannerBottom.addView(adView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        addContentView(view, params);

    }


    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerAdPositionId);
        // Asks the SDK to rotate the banner creative every 15 seconds.
        builder.setRefreshIntervalSeconds(15);

        return builder;
    }


    /**
     * Script evaluation is posted to the GL thread, which is where the Cocos2d-x script engine
     * runs. The call can therefore come from any thread, such as the SDK callback thread.
     */
    public static void playVideoSccu() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.PlayVideoSuccess" + VideoNum + "()");

            }
        });
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (lackedPermission.size() == 0) {
                return;
            }
            //把缺少的权限以数组的形式存入到String[] mPermissionList中
            String[] mPermissionList = new String[lackedPermission.size()];
            lackedPermission.toArray(mPermissionList);
            //参数: string的权限数组, 请求码用来判断是哪个权限请求得到的权限 这里我写的是1,
            requestPermissions(mPermissionList, 1);
        }
    }

    /**
     * 适配刘海屏的屏幕方法
     */
    public void renoResize() {
        // Only from API 28 (P) on does it request a fullscreen layout and let content extend into
        // the short-edge display cutout. Older devices keep the default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }


    private static void loadVideo() {

    }


    private static void playVideo() {

    }


    private static void initBanner() {


    }


    private static void initData() {
    }


    private void initDataVideo() {

    }


    //全屏视频广告
    public static void loadInterstitialVideoAd() {
        Log.e("loadInterstitialVideoAd", "loadInterstitialVideoAd: ");
    }

    /**
     * Builds a script call by string formatting; for example, "110" becomes onGameCallBack("110").
     * The call is posted to the GL thread, where Cocos2dxJavascriptJavaBridge must evaluate it.
     */
    public static void success_back(String str) {
        //此处调用js代码，必须调用此方法
        final String jsCallStr = String.format("onGameCallBack(\"%s\");", str);
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB", "runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    public void initLoad() {


    }

    public void showNativeIcon() {

    }

    public static void loadAd() {


    }

    public static void showAd() {


    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper receives the GL view before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    /**
     * Each forwarder below passes its event to SDKWrapper. Pause, resume, stop, restart, destroy,
     * result and new-intent call super first. Start, back, configuration and state save or restore
     * call SDKWrapper first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showIcon = true;
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the check in onCreate, so a non-root instance never calls SDKWrapper.onDestroy
        // for state it never initialized.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            switch (event.getAction())
            {
                case KeyEvent.ACTION_DOWN:
                    // A repeat count of 0 marks the first down event of a press, so holding the
                    // back key does not reopen the exit flow for each auto-repeat.
                    if (event.getRepeatCount() == 0)
                    {
                        VivoUnionSDK.exit(AppActivity.this, new VivoExitCallback() {
                            @Override
                            public void onExitConfirm() {
                                finish();
                                System.exit(0);
                            }
                            @Override
                            public void onExitCancel() {
                            }
                        });

                    }
                    break;
                case KeyEvent.ACTION_UP:
                    break;
            }
        }

        // The event still goes through normal dispatch, including the super class's key handling,
        // after the exit flow has been started.
        return super.dispatchKeyEvent(event);
    }

    /**
     * 重写。如果有Back键被按下
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // For the back key it starts the same union SDK exit flow. It returns false for every key
        // code, so the framework treats the event as not consumed by this method.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                //游戏退出对话框
                VivoUnionSDK.exit(AppActivity.this, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        finish();
                        System.exit(0);
                    }
                    @Override
                    public void onExitCancel() {
                    }
                });

                break;
        }

        return false;
    }

    // 退出游戏的对话框
    public void dialog_Exit()
    {
        // Both buttons share exitConfirmListener. setButton sets the positive button and
        // setButton2 the negative one, and the labels come from string resources.
        final AlertDialog isExit = new AlertDialog.Builder(mActivity).create();
        isExit.setTitle(mActivity.getString(R.string.system_prompt));
        isExit.setMessage(mActivity.getString(R.string.system_tip));
        isExit.setButton(mActivity.getString(R.string.system_ok), exitConfirmListener);
        isExit.setButton2(mActivity.getString(R.string.system_cancel), exitConfirmListener);
        isExit.show();

    }

    DialogInterface.OnClickListener exitConfirmListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            switch (which)
            {
                // BUTTON_POSITIVE is the button set by setButton. Cancel falls through, and the
                // dialog just closes.
                case DialogInterface.BUTTON_POSITIVE:
                    // Unlike the union SDK exit path, this only finishes the activity and does not
                    // call System.exit, so the process may stay alive.
                    finish();

                    break;
            }
        }
    };

}
