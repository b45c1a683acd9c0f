/*
 * A runnable entry for watching the app start. It streams the Robolectric log to standard output
 * and launches MainActivity with the current App.fcm. It reports whether the splash shows at 0 s
 * and at 4 s, then prints the content view tree.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The app's start: `mvn -q test -Dtest=Start` launches MainActivity and prints its log and views. */
public class Start extends AppTest {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = launch(App.fcm, 0).get();
        System.out.println("at 0 s, splash showing: " + MainActivity.mSplashDialog.isShowing());
        idle(4000);
        System.out.println("at 4 s, splash showing: " + MainActivity.mSplashDialog.isShowing() + "; content view:");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    /**
     * A depth-first walk: each view prints its class, its size and its position relative to its
     * parent, with children indented two more spaces.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + " at " + view.getLeft() + "," + view.getTop());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
