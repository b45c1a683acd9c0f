// Stand-in for the vivo ad SDK's native express ad (ad service, not rebuilt here): AdParams.LOAD_MS
// after loadAd it hands over a plain VivoNativeExpressView of the requested width.
// It keeps its listener so that a test can deliver failures, clicks and closes.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    public static UnifiedVivoNativeExpressAd last;
    public final UnifiedVivoNativeExpressAdListener listener;
    private final Activity activity;
    private final AdParams params;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onAdReady(new VivoNativeExpressView(activity, params.nativeExpressWidth)), AdParams.LOAD_MS);
    }
}
