/*
 * Stand-in for the vivo ad SDK's native express ad. Every load is filled with a placeholder view
 * of the requested size, unless a test has called failNextLoad(). The result is posted to the
 * main thread, never reported inside loadAd().
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private static boolean failNextLoad;
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Makes the next load fail once. Only tests call it. */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    public void loadAd() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(new VivoAdError(40218, "stand-in: load failed on request"));
                } else {
                    listener.onAdReady(new VivoNativeExpressView(activity, params.getNativeExpressWidth(),
                            params.getNativeExpressHeight(), listener));
                }
            }
        });
    }
}
