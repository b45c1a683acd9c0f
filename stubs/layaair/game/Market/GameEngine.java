// Stand-in for the LayaAir engine: keeps its options, shows a plain solid-colour view and logs each
// lifecycle call. It loads and runs no game script; last is the newest engine, for tests.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    public static final String TAG = "GameEngine";
    public static GameEngine last;
    public final Map<String, String> options = new HashMap<>();
    private final View view;

    public GameEngine(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0, 90, 60));
        last = this;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        // The stand-in asks the proxy for nothing, so it is not kept.
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode + " " + options);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
