// Stand-in for the vivo ad SDK's banner ad (ad service, not rebuilt here): AdParams.LOAD_MS after
// loadAd it hands over a plain solid-colour banner view with a word on it.
// It keeps its listener so that a test can deliver failures, clicks and closes.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    public static UnifiedVivoBannerAd last;
    public final UnifiedVivoBannerAdListener listener;
    public boolean destroyed;
    private final Activity activity;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            TextView view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setText("Banner ad");
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(250, 200, 40));
            view.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
            listener.onAdReady(view);
        }, AdParams.LOAD_MS);
    }

    public void destroy() {
        destroyed = true;
    }
}
