/*
 * Static window and display helpers: the full-screen flag, hiding the navigation bar, and the
 * screen width in dp.
 */
package demo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Utils {

    public static void setWindowFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //隐藏虚拟按键
    public static void hideNavigation(Window window) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // 屏幕宽度(dp)
    public static int getScreenDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over density, truncated; for example 1080 px at density 3.0 gives 360.
        return (int) (dm.widthPixels / dm.density);
    }
}
