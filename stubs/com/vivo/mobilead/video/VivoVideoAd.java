/*
 * Stand-in for the vivo ad SDK's rewarded video. Every load is filled, unless a test has called
 * failNextLoad(); showing plays no video and reports a whole, rewarded view. Callbacks are posted
 * to the main thread, never made inside the call that asked.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    private static boolean failNextLoad;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    /** Makes the next load fail once. Only tests call it. */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    public void loadAd() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed("stand-in: load failed on request");
                } else {
                    listener.onAdLoad();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onRewardVerify();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}
