// Stand-in for the vivo union SDK (account sign-in service, not rebuilt here). Login answers the
// registered account callback later on the main looper with a fixed test account, the real-name query
// answers a real-named adult, and exit shows a plain two-button dialog. It keeps each callback it was
// handed so that a test can answer it otherwise.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    public static VivoAccountCallback accountCallback;
    public static VivoRealNameInfoCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    private static final Handler main = new Handler(Looper.getMainLooper());

    // The stand-in talks to no server, so the app id is not kept.
    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void login(Activity activity) {
        // The caller registers its callback after login, so the answer reads it when it runs.
        main.postDelayed(() -> {
            if (accountCallback != null) {
                accountCallback.onVivoAccountLogin("player", "open-id", "auth-token");
            }
        }, 100);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        realNameCallback = callback;
        main.postDelayed(() -> callback.onGetRealNameInfoSucc(true, 18), 100);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setNegativeButton("Cancel", (d, w) -> callback.onExitCancel())
                .setPositiveButton("Exit", (d, w) -> callback.onExitConfirm())
                .show();
    }
}
