/*
 * Stand-in for the vivo ad SDK's banner: a placeholder view, filled at once and refreshed at the
 * requested interval, each time reporting onAdReady and onAdShow on the main thread.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView adView;

    public VivoBannerAd(Activity activity, final BannerAdParams params, final IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF2E7D32);
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(48, 24, 48, 24);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
                listener.onAdShow();
                if (params.refreshIntervalSeconds > 0) {
                    handler.postDelayed(this, params.refreshIntervalSeconds * 1000L);
                }
            }
        });
    }

    public View getAdView() {
        return adView;
    }
}
