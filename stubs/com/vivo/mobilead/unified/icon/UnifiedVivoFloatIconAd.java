// Stand-in for the vivo ad SDK's float icon ad (ad service, not rebuilt here): it is ready
// AdParams.LOAD_MS after loadAd and keeps where it was shown; it draws nothing.
// It keeps its listener so that a test can deliver failures, clicks and closes.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    public static UnifiedVivoFloatIconAd last;
    public final UnifiedVivoFloatIconAdListener listener;
    public boolean shown;
    public boolean destroyed;
    public int x;
    public int y;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        main.postDelayed(listener::onAdReady, AdParams.LOAD_MS);
    }

    public void showAd(Activity activity, int x, int y) {
        this.x = x;
        this.y = y;
        shown = true;
        main.post(listener::onAdShow);
    }

    public void destroy() {
        destroyed = true;
    }
}
