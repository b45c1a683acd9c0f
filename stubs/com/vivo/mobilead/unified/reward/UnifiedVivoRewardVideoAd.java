// Stand-in for the vivo ad SDK's reward video ad (ad service, not rebuilt here): it is ready
// AdParams.LOAD_MS after loadAd, and once shown it plays through: start, completion, reward, and
// then, in a later message as when the user closes the finished ad, close.
// It keeps its listeners so that a test can deliver failures, clicks and closes.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    public static UnifiedVivoRewardVideoAd last;
    public final AdParams params;
    public final UnifiedVivoRewardVideoAdListener listener;
    public MediaListener mediaListener;
    public boolean loaded;
    public boolean shown;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
        last = this;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        loaded = true;
        main.postDelayed(listener::onAdReady, AdParams.LOAD_MS);
    }

    public void showAd(Activity activity) {
        shown = true;
        main.post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
            main.post(listener::onAdClose);
        });
    }
}
