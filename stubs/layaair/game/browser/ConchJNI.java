// Stand-in for the LayaAir engine's native bridge: logs each script it is asked to run and runs none.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.i(TAG, script);
    }
}
