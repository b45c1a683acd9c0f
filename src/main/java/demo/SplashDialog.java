/*
 * A non-cancelable full-screen dialog whose content is one dark-blue view; showSplash builds that
 * view and shows the dialog.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

/**
 * Full-screen splash shown while the engine starts; MainActivity dismisses it.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    public void showSplash() {
        View splash = new View(getContext());
        splash.setBackgroundColor(Color.rgb(20, 30, 60));
        setContentView(splash);
        show();
    }
}
