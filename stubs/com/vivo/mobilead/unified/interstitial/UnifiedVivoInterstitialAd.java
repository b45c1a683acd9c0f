// Stand-in for the vivo ad SDK's interstitial ad (ad service, not rebuilt here): it is ready
// AdParams.LOAD_MS after loadAd and notes when it is shown; it draws nothing.
// It keeps its listener so that a test can deliver failures, clicks and closes.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {
    public static UnifiedVivoInterstitialAd last;
    public final UnifiedVivoInterstitialAdListener listener;
    public boolean shown;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        main.postDelayed(listener::onAdReady, AdParams.LOAD_MS);
    }

    public void showAd() {
        shown = true;
        main.post(listener::onAdShow);
    }
}
