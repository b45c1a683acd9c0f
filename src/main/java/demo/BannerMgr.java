/*
 * Loads one vivo banner ad bound to MainActivity.Instance. When the SDK hands back the banner's
 * view, it is placed on the main thread at the bottom of MainActivity.Instance.bannerFram,
 * replacing whatever that frame held. init needs MainActivity.Instance to be set already.
 * destroyAd releases the ad and clears the field, so a repeat call does nothing. Failure, click,
 * show and close events are only logged.
 */
package demo;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Single shared manager for the banner ad shown at the bottom of MainActivity.bannerFram.
 */
public class BannerMgr {
    public static BannerMgr Instance = new BannerMgr();
    private UnifiedVivoBannerAd vivoBannerAd;
    private final String TAG = "BannerMgr";

    private final UnifiedVivoBannerAdListener bannerListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(final View view) {
            Log.i(TAG, "onAdReady");
            // The view tree is touched only inside a post to JSBridge's main-looper handler, so
            // this works whichever thread delivers the callback.
            JSBridge.m_Handler.post(new Runnable() {
                public void run() {
                    // Clearing first keeps at most one banner in the frame if onAdReady arrives
                    // again.
                    MainActivity.Instance.bannerFram.removeAllViews();
                    // Full width and content height, pinned to the frame's bottom edge.
                    FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    frameLP.gravity = Gravity.BOTTOM;
                    MainActivity.Instance.bannerFram.addView(view, frameLP);
                }
            });
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
        }
    };

    public void init() {
        String posId = "YOUR_BANNER_POSITION_ID";
        AdParams adParams = new AdParams.Builder(posId).build();
        // Each init builds a fresh ad from the position id and keeps only the newest in
        // vivoBannerAd.
        vivoBannerAd = new UnifiedVivoBannerAd(MainActivity.Instance, adParams, bannerListener);
        vivoBannerAd.loadAd();
    }

    public void destroyAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            // Nulling the field makes a second destroyAd a no-op and lets a later init start over.
            vivoBannerAd = null;
        }
    }
}
