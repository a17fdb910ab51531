/*
 * Stand-in for the vivo ad SDK's native express view: a blue placeholder marked 广告, of the
 * requested size in dp, with a red 关闭 control that reports onAdClose.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    VivoNativeExpressView(Context context, int widthDp, int heightDp, final UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        setBackgroundColor(0xFF1565C0);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFFC62828);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClose(VivoNativeExpressView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The placeholder plays no video, so the listener never hears from it. */
    public void setMediaListener(MediaListener listener) {
    }
}
