package demo.util;

import android.content.Context;
import android.content.SharedPreferences;

import demo.App;

/**
 * Local settings, such as ad position ids, kept in SharedPreferences.
 */
public class SettingSp {
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    // getSharedPreferences keeps one SharedPreferences per name, so this is cheap.
    public static SettingSp getInstance() {
        return new SettingSp(App.getInstance());
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
