package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches MainActivity as Android does; the program's statics outlive a test, so each starts afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        MainActivity.IsLogin = MainActivity.signedIn = MainActivity.canRestartSign = false;
        // As after the first resume's 500 ms timer, so that no test leaves a real timer running into the next.
        MainActivity.canShowInsertAd = true;
        JSBridge.layaOnHomeView = JSBridge.layaOnHomeViewRun = false;
        VivoUnionSDK.realNameCallback = null;
        for (String name : new String[]{"vivoRewardVideoAd", "isPreloadMode"}) {
            Field f = VideoMgr.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.startsWith("is") ? (Object) false : null);
        }
    }

    static ActivityController<MainActivity> launch(boolean fcm, long ms) {
        App.fcm = fcm;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(ms);
        return controller;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the engine was asked to run. */
    static List<String> scripts() {
        return logs(ConchJNI.TAG);
    }
}
