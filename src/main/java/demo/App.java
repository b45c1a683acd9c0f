package demo;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * The application. fcm turns the anti-addiction login on; MainActivity reads it at start.
 */
public class App extends Application {
    //防沉迷开关
    public static boolean fcm = true;
    private static App instance;
    // 相关参数
    String umengAppKey = "YOUR_UMENG_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    // 友盟统计
    public void initUM() {
        UMConfigure.init(this, umengAppKey, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
