/*
 * Each interstitialAdShow call builds a new vivo interstitial ad for MainActivity.Instance and
 * starts loading it. The shared listener shows the ad on the main thread as soon as it reports
 * ready, so the caller gets load and display in one step. Only the latest ad is held in
 * vivoInterstitialAd. Failures, clicks, shows and closes are only logged.
 */
package demo;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Single shared manager for the interstitial ad: each request loads one and shows it once it is ready.
 */
public class InterstitialMgr {
    public static InterstitialMgr Instance = new InterstitialMgr();
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private final String TAG = "InterstitialMgr";

    private final UnifiedVivoInterstitialAdListener interstitialListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            JSBridge.m_Handler.post(new Runnable() {
                public void run() {
                    // Shows whatever vivoInterstitialAd holds when the post runs, which is the
                    // newest request's ad.
                    vivoInterstitialAd.showAd();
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

    public void interstitialAdShow() {
        String posId = "YOUR_INTERSTITIAL_POSITION_ID";
        AdParams adParams = new AdParams.Builder(posId).build();
        // The field is set before loadAd, so it is non-null by the time onAdReady's post runs.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.Instance, adParams, interstitialListener);
        vivoInterstitialAd.loadAd();
    }
}
