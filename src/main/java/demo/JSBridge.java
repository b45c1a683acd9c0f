/*
 * Holds the static entry points the game's script calls, plus callbacks that answer it by building
 * a script call string and passing it to ConchJNI.RunJS. Ad requests for icons and native inserts
 * are posted to m_Handler so they run on the UI thread. Video, vibration and login calls go
 * straight to VideoMgr and MainActivity.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ConchJNI;

/**
 * The game's script calls the static methods here by name; the callbacks answer it by running the
 * same-named script function through the engine.
 */
public class JSBridge {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; BannerMgr and
     * InterstitialMgr post through it too.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Passed unchanged to MainActivity's vibrate helpers.
     */
    public static Activity mMainActivity = null;
    // 游戏是否在首页
    public static boolean layaOnHomeView = false;
    // 首页的原生插屏请求，失败时改为插屏
    public static boolean layaOnHomeViewRun = false;

    public static void playVideo() {
        VideoMgr.play(false);
    }

    public static void showIcon(final int type) {
        m_Handler.post(new Runnable() {
            public void run() {
                NativeIconMgr.Instance.loadAd(type);
            }
        });
    }

    public static void createNativeInsertAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                NativeExpressMgr.Instance.loadAd();
            }
        });
    }

    public static void vibrateShort() {
        MainActivity.vibrateShort(mMainActivity);
    }

    public static void vibrateLong() {
        MainActivity.vibrateLong(mMainActivity);
    }

    public static void doLoginTrigger() {
        MainActivity.VivoLogin();
    }

    public static void setHomeView(boolean onHomeView) {
        layaOnHomeView = onHomeView;
    }

    public static void videoCallback(String result) {
        // The result is put between single quotes without escaping, so it must contain no quote;
        // for example "onSuccess" runs videoCallback('onSuccess').
        ConchJNI.RunJS("videoCallback('" + result + "')");
    }

    public static void nativeInsertAdCallback(String result) {
        ConchJNI.RunJS("nativeInsertAdCallback('" + result + "')");
    }

    public static void doLoginTrigger_callback() {
        ConchJNI.RunJS("doLoginTrigger_callback()");
    }
}
