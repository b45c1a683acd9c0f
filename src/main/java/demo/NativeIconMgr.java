/*
 * Shows a vivo floating icon ad at one of two screen spots. loadAd releases any previous ad,
 * records the spot in type, reads the position id from SettingSp and starts the load. onAdReady
 * then posts to JSBridge.m_Handler and shows the icon at pixel coordinates scaled from the screen
 * size. destroyAd releases the ad, and exitGame calls it on confirm.
 */
package demo;

import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import demo.util.SettingSp;

public class NativeIconMgr {
    public static NativeIconMgr Instance = new NativeIconMgr();
    private UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    private final String TAG = "UnifiedFloatIcon";

    private int type = 1; // 1为右下角, 其他为左上角

    private final UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            JSBridge.m_Handler.post(new Runnable() {
                public void run() {
                    DisplayMetrics dm = MainActivity.Instance.getResources().getDisplayMetrics();
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    // On a 1080 x 2340 px screen, type 1 gives (918, 2269) from 0.85 and 0.97, and
                    // any other type gives (216, 0); yRate is set in both branches, so its initial
                    // 0.97 is never used.
                    double xRate = 0.2;
                    if (type == 1) {
                        xRate = 0.85;
                    }
                    double yRate = 0.97;
                    if (type == 1) {
                        yRate = 0.97;
                    } else {
                        yRate = 0;
                    }
                    // An exception from showAd is only printed; the icon stays hidden and JS is
                    // not told.
                    try {
                        unifiedVivoFloaticonAd.showAd(MainActivity.Instance, (int) (screenWidth * xRate), (int) (screenHeight * yRate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
        }
    };

    public void loadAd(int type) {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
            unifiedVivoFloaticonAd = null;
        }
        // type is read later in onAdReady, so if loadAd is called again before the ad is ready,
        // the latest type decides the spot.
        this.type = type;
        //读取本地配置的广告位ID
        String posId = SettingSp.getInstance().getStringValue("float_icon", "YOUR_FLOAT_ICON_POSITION_ID");
        AdParams adParams = new AdParams.Builder(posId).build();
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(MainActivity.Instance, adParams, floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }

    public void destroyAd() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
            unifiedVivoFloaticonAd = null;
        }
    }
}
