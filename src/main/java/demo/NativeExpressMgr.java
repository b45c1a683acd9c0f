/*
 * Loads one vivo native express ad and shows it in MainActivity.insertNativeFram. loadAd queues
 * destroyAd, then builds and loads the ad; onAdReady posts to JSBridge.m_Handler to put the view
 * in the frame, and onAdClose destroys it again. A failed load notifies JS and, while a home-view
 * request is pending, shows an interstitial instead. initEngine must have run, since every frame
 * access assumes insertNativeFram exists.
 */
package demo;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressMgr {
    private static final String TAG = "NativeExpressMgr";
    public static NativeExpressMgr Instance = new NativeExpressMgr();
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Keeps the last ready view so destroyAd can release it; only onAdReady replaces it.
     */
    private VivoNativeExpressView vivoNativeExpressView = null;
    private final UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(final VivoNativeExpressView view) {
            Log.i(TAG, "广告加载成功");
            if (view != null) {
                vivoNativeExpressView = view;
                JSBridge.m_Handler.post(new Runnable() {
                    public void run() {
                        // Clearing the frame first keeps a single ad in it.
                        MainActivity.Instance.insertNativeFram.removeAllViews();
                        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        frameLP.gravity = Gravity.CENTER_HORIZONTAL;
                        MainActivity.Instance.insertNativeFram.addView(view, frameLP);
                    }
                });
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "广告加载失败:" + error.toString());
            JSBridge.nativeInsertAdCallback("onAdFailed");
            // The fallback happens at most once per request: the flag is cleared here, before the
            // posted interstitial runs.
            if (JSBridge.layaOnHomeViewRun) {
                JSBridge.m_Handler.post(new Runnable() {
                    public void run() {
                        //首页原生插屏要是失败就显示插屏
                        InterstitialMgr.Instance.interstitialAdShow();
                    }
                });
                JSBridge.layaOnHomeViewRun = false;
            }

        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");
            // A shown ad ends the home-view request, so a later failure does not trigger the
            // interstitial.
            JSBridge.layaOnHomeViewRun = false;
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            destroyAd();
        }
    };

    // 加载广告
    public void loadAd() {
        // destroyAd and onAdReady both post to JSBridge.m_Handler, so the old view is removed
        // before the new ready view is added.
        destroyAd();
        String posId = "YOUR_NATIVE_EXPRESS_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(posId);
        // 视频自动播放策略
        builder.setVideoPolicy(0);
        builder.setNativeExpressWidth(Utils.getScreenDp(MainActivity.Instance));
        nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.Instance, builder.build(), expressListener);
        //拉取广告
        nativeExpressAd.loadAd();
    }

    // 删除广告
    public void destroyAd() {
        // Posted so the view work runs on JSBridge.m_Handler's thread, whichever thread calls
        // destroyAd, such as onAdClose or exitGame.
        JSBridge.m_Handler.post(new Runnable() {
            public void run() {
                //每次点击都会创建，而原生广告是先销毁旧的，再加载新的，所以必须维护一个属性去销毁旧广告
                if (vivoNativeExpressView != null) {
                    Log.i(TAG, "销毁旧数据");
                    vivoNativeExpressView.destroy();
                }
                MainActivity.Instance.insertNativeFram.removeAllViews();
            }
        });
    }

}
