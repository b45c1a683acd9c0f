/*
 * Hosts the LayaAir game and connects it to the vivo union SDK, Umeng analytics and the ad
 * managers. onCreate shows a splash, and at 3000 ms closes it and starts a reward-video preload.
 * At 1000 ms it runs initEngine on JSBridge.m_Handler, followed by VivoLogin when App.fcm is set.
 * initEngine makes the engine view the content and stacks a banner frame and a full-screen
 * native-ad frame over it, which the ad managers fill. Login runs from VivoLogin through the
 * account callback and initFcm to a real-name query, and a failed query ends in exitGame.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

public class MainActivity extends Activity {
    /**
     * Set in onCreate; the static methods here and the ad managers reach the activity through it,
     * so none of them may run before onCreate.
     */
    public static MainActivity Instance = null;

    public static SplashDialog mSplashDialog;
    /**
     * Gates the native insert ad in onResume. It becomes true at the end of initEngine and is
     * cleared while login runs, while a reward video plays or after the exit dialog is cancelled;
     * onResume restores it after 500 ms.
     */
    public static Boolean canShowInsertAd = false;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public View gameView;

    //是否运行了init
    boolean isLoad = false;
    public static boolean IsLogin = false;
    public static boolean IsFcmSigin = true;
    public static boolean canRestartSign = true;
    //保证获取实名制信息
    public static boolean signedIn = false;
    //banner区域
    public FrameLayout bannerFram;
    // 原生插屏区域
    public FrameLayout insertNativeFram;
    // 相关参数
    String vivoAppId = "YOUR_VIVO_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setWindowFullScreen(getWindow());

        Instance = this;
        JSBridge.mMainActivity = Instance;
        //开启3s的定时器
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // The outer Handler uses the looper of onCreate's thread. At 3000 ms the splash is closed
        // and a reward video is preloaded without being shown, both on JSBridge.m_Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSplashDialog.dismiss();
                        VideoMgr.play(true);
                    }
                });
            }
        }, 3000);


        //初始化vivo联运SDK
        VivoUnionSDK.initSdk(Instance, vivoAppId, false);
        // Engine start is delayed 1000 ms on JSBridge.m_Handler, so it runs while the splash is
        // still up; both branches start the engine, and only the App.fcm branch also logs in.
        JSBridge.m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //读取防沉迷开关
                if (App.fcm) {
                    initEngine();
                    VivoLogin();
                    Log.d("fcm", "登录");
                } else {
                    initEngine();
                }
            }
        }, 1000);
        // Printed right after scheduling, so it appears before the delayed login starts.
        Log.d("fcm", "登录后");
    }

    public void initEngine() {
        // 设置Runtime Proxy
        mProxy = new RuntimeProxy(this);
        // 创建IPlugin，IPlugin负责逻辑层和Runtime的交互
        mPlugin = new GameEngine(this);
        // 将Proxy与IPlugin进行关联
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        //设置引擎参数
        mPlugin.game_plugin_set_option("localize", "true");//支持离线加载，开启后将从apk的assets目录加载游戏文件。
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");//游戏入口

        //初始化游戏
        mPlugin.game_plugin_init(3);

        // 将游戏view添加到自己的View中
        gameView = mPlugin.game_plugin_get_view();
        //在主Activity中将游戏的 view 作为 content view
        setContentView(gameView);
        // Set only once the plugin and its view exist. onPause, onResume and onDestroy call
        // mPlugin only when it is true, because mPlugin is null before initEngine.
        isLoad = true;

        //把装banner的布局层添加到最上面
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        bannerFram = new FrameLayout(MainActivity.Instance);
        // The banner frame is 55% of the screen width and full height, centred; on a 1080 px wide
        // screen (int)(1080 * 0.55) gives 594 px.
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.55), ViewGroup.LayoutParams.MATCH_PARENT);
        frameLP.gravity = Gravity.CENTER;
        addContentView(bannerFram, frameLP);
        // 声明一个原生布局层，并添加
        insertNativeFram = new FrameLayout(MainActivity.Instance);
        // Added after the banner frame, so this full-screen frame lies above it; NativeExpressMgr
        // places its ad view here.
        FrameLayout.LayoutParams widowLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addContentView(insertNativeFram, widowLayoutParams);

        BannerMgr.Instance.init();

        canShowInsertAd = true;

        App.getInstance().initUM();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            // game逻辑层 生命周期 -  onPause
            mPlugin.game_plugin_onPause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            // game逻辑层 生命周期 -  onResume
            mPlugin.game_plugin_onResume();
        }
        MobclickAgent.onResume(this);
        //隐藏虚拟按键
        Utils.hideNavigation(getWindow());
        //延时后重新允许显示插屏
        if (!canShowInsertAd) {
            final Timer timer = new Timer();
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        MainActivity.canShowInsertAd = true;
                        timer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            timer.schedule(task, 500L); // 延时500ms
        }

        // When JS reports the home view, layaOnHomeViewRun marks the request so NativeExpressMgr
        // shows an interstitial if the native ad fails; that class clears the flag on show or
        // after the fallback.
        if (JSBridge.layaOnHomeView && canShowInsertAd) {
            JSBridge.layaOnHomeViewRun = true;
            JSBridge.createNativeInsertAd();
        } else {
            JSBridge.layaOnHomeViewRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            // game逻辑层 生命周期 -  onDestory
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public static void vibrateShort(Activity ac) {

        Vibrator vibrator = (Vibrator) ac.getSystemService(Context.VIBRATOR_SERVICE); //获取系统震动服务
        vibrator.vibrate(20); //震动20毫秒
    }

    public static void vibrateLong(Activity ac) {
        Vibrator vibrator = (Vibrator) ac.getSystemService(Context.VIBRATOR_SERVICE); //获取系统震动服务
        vibrator.vibrate(400); //震动400毫秒
    }

    /**
     * Opens the SDK exit dialog. Cancel blocks insert ads until a later onResume restores them;
     * confirm releases the icon, native and banner ads before finishing the activity.
     */
    public void exitGame() {   // 退出游戏
        VivoExitCallback vecb = new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                MainActivity.canShowInsertAd = false;// 用户取消退出
            }

            @Override
            public void onExitConfirm() {
                // 用户确定退出游戏
                NativeIconMgr.Instance.destroyAd();
                NativeExpressMgr.Instance.destroyAd();
                BannerMgr.Instance.destroyAd();
                MainActivity.this.finish();
            }
        };
        VivoUnionSDK.exit(this, vecb);

    }

    /**
     * Queries real-name status after login. Success sets signedIn and IsLogin whatever isRealName
     * is; failure exits through Instance.exitGame, so Instance must already be set.
     */
    public static void initFcm() {
        //获取实名制信息
        Log.e("防沉迷登录", "开始=------=================");
        VivoUnionSDK.getRealNameInfo(MainActivity.Instance, new VivoRealNameInfoCallback() {

            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.e("防沉迷登录", "isRealName是否已实名制");
                Log.e("防沉迷登录", "isRealName  =  " + isRealName);
                Log.e("防沉迷登录", "age  =  " + age);
                signedIn = true;
                IsLogin = true;
                if (isRealName) {
                    IsFcmSigin = true;
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Log.e("防沉迷登录", "获取实名制信息失败");
                Instance.exitGame();
            }

        });

    }

    /**
     * With App.fcm off, the SDK is skipped and JS is told of the login at once. Otherwise insert
     * ads are blocked, login starts and the account callback is registered; success runs initFcm,
     * cancel sets canRestartSign and logout only logs.
     */
    public static void VivoLogin() {
        if (App.fcm == false) {
            JSBridge.doLoginTrigger_callback();
            return;
        }
        canShowInsertAd = false;
        //防沉迷登录
        VivoUnionSDK.login(MainActivity.Instance);
        Log.d("登录", "账号登录判断----------------------------");
        VivoUnionSDK.registerAccountCallback(MainActivity.Instance, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                Log.d("ss", "登录成功");
                Log.d("登录", "    " + userName + "   " + openId);
                initFcm();
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("ss", "登录退出  + " + code);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Log.d("ss", "登录取消");
                canRestartSign = true;
            }
        });
    }

}
