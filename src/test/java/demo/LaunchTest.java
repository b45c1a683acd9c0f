/*
 * Robolectric tests of MainActivity's start, lifecycle and exit, driven through AppTest.launch and
 * the main looper's paused clock. Each test calls idle to let the splash, engine start, banner
 * load and video preload run. It then checks the content view's layers, the engine's logged
 * lifecycle calls and the ad objects' flags. The exit tests press the exit dialog's buttons and
 * check either the insert-ad lockout until half a second after resume, or that the icon, native
 * and banner ads are destroyed before the activity finishes.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import java.util.List;

import layaair.game.Market.GameEngine;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch, banner, lifecycle and exit. */
public class LaunchTest extends AppTest {

    @Test
    public void launchShowsSplashThenEngineWithBannerAndInsertLayersThenPreloadsVideo() {
        // Cleared so the final assertion shows that launch itself initialises the analytics SDK.
        UMConfigure.isInit = false;
        MainActivity activity = launch(false, 0).get();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // Set false before idling, so the later true shows that the first resume's 500 ms timer
        // turns insert ads back on.
        MainActivity.canShowInsertAd = false;
        idle(4000);

        assertFalse(MainActivity.mSplashDialog.isShowing());
        assertEquals("true", GameEngine.last.options.get("localize"));
        assertEquals("http://stand.alone.version/index.js", GameEngine.last.options.get("gameUrl"));
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Three layers in order: the engine's view, the banner frame, then the native insert
        // frame.
        assertEquals(3, content.getChildCount());
        assertSame(GameEngine.last.game_plugin_get_view(), content.getChildAt(0));
        assertSame(activity.bannerFram, content.getChildAt(1));
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) activity.bannerFram.getLayoutParams();
        // Banner width is 55% of the default 320-pixel-wide test screen: (int) 176.0 = 176.
        assertEquals((int) (320 * 0.55), banner.width);
        assertEquals(Gravity.CENTER, banner.gravity);
        // The banner ad loaded within the 4 s and its view was added.
        assertEquals(1, activity.bannerFram.getChildCount());
        assertSame(activity.insertNativeFram, content.getChildAt(2));
        // A reward video was preloaded but not shown.
        assertTrue(UnifiedVivoRewardVideoAd.last.loaded);
        assertFalse(UnifiedVivoRewardVideoAd.last.shown);
        assertTrue(MainActivity.canShowInsertAd);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void lifecycleReachesEngineOnlyOnceLoadedAndResumeHidesNavigation() {
        // Only 500 ms has been idled, so the engine is not loaded yet, and this first pause and
        // resume must not reach it.
        ActivityController<MainActivity> controller = launch(false, 500);
        controller.pause().resume();
        idle(600);
        controller.pause().resume();
        // Entry 0 is logged as the engine starts. Only the second pause and resume, at 1.1 s, add
        // entries, so the pair at 0.5 s was dropped.
        assertEquals(List.of("onPause", "onResume"), logs(GameEngine.TAG).subList(1, 3));
        assertEquals(3, logs(GameEngine.TAG).size());
        View decor = controller.get().getWindow().getDecorView();
        // Resume sets the hide-navigation flag on the decor view.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        controller.pause().stop().destroy();
        List<String> engine = logs(GameEngine.TAG);
        assertEquals("onDestroy", engine.get(engine.size() - 1));
    }

    @Test
    public void exitCancelTurnsInsertAdsOffUntilHalfASecondAfterTheNextResume() throws Exception {
        ActivityController<MainActivity> controller = launch(false, 4000);
        controller.get().exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Cancel turns insert ads off at once and leaves the activity running.
        assertFalse(MainActivity.canShowInsertAd);
        assertFalse(controller.get().isFinishing());

        controller.pause().resume();
        assertFalse(MainActivity.canShowInsertAd);
        // Thread.sleep rather than idle, because the 500 ms re-enable after resume runs on a
        // real-time timer outside the looper's paused clock.
        Thread.sleep(1000);
        assertTrue(MainActivity.canShowInsertAd);
    }

    @Test
    public void exitConfirmDestroysIconNativeAndBannerAdsAndFinishes() {
        MainActivity activity = launch(false, 4000).get();
        JSBridge.showIcon(1);
        JSBridge.createNativeInsertAd();
        // 200 ms is past AdParams.LOAD_MS of 100, so both the icon and the native insert are
        // showing.
        idle(200);
        VivoNativeExpressView nativeView = (VivoNativeExpressView) activity.insertNativeFram.getChildAt(0);

        activity.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirm destroys every ad that was showing, empties the insert frame and finishes the
        // activity.
        assertTrue(UnifiedVivoFloatIconAd.last.destroyed);
        assertTrue(nativeView.destroyed);
        assertEquals(0, activity.insertNativeFram.getChildCount());
        assertTrue(UnifiedVivoBannerAd.last.destroyed);
        assertTrue(activity.isFinishing());
    }
}
