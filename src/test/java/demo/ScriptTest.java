/*
 * Tests the calls the game's script makes through JSBridge; each test launches MainActivity and
 * drives the main looper with idle. Ad outcomes are delivered by calling the captured listeners
 * directly with ERROR. The tests then check which script callbacks ran, through AppTest.scripts,
 * along with the ad objects' flags, positions and position ids. They cover reward video play,
 * failure and preload, float icon placement, native insert replacement and close, the
 * native-to-interstitial fallback from the home view, and vibration lengths.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the game's script starts through JSBridge. */
public class ScriptTest extends AppTest {
    /**
     * One shared error passed to every onAdFailed and onVideoError call in these tests.
     */
    private static final VivoAdError ERROR = new VivoAdError(40218, "no ad");

    @Test
    public void rewardVideoRewardsClosesAndPreloadsTheNextWhichShowsAtOnce() {
        launch(false, 4000);
        // The launch preloaded this video, and playVideo must show it at once instead of loading a
        // new one.
        UnifiedVivoRewardVideoAd preloaded = UnifiedVivoRewardVideoAd.last;
        JSBridge.playVideo();
        assertTrue(preloaded.shown);
        idle(0);
        // Finishing the video sends onSuccess and then onAdClose to the script, and shows the
        // reward toast.
        assertEquals(List.of("videoCallback('onSuccess')", "videoCallback('onAdClose')"), scripts());
        assertEquals("观看完成，获取奖励", ShadowToast.getTextOfLatestToast());

        // Closing preloads a fresh video that loads but stays hidden until the script plays again.
        UnifiedVivoRewardVideoAd next = UnifiedVivoRewardVideoAd.last;
        assertNotSame(preloaded, next);
        assertTrue(next.loaded);
        idle(200);
        assertFalse(next.shown);
        JSBridge.playVideo();
        assertTrue(next.shown);
    }

    @Test
    public void rewardVideoFailuresAnswerOnlyAPlayAndItsPositionComesFromSettings() {
        launch(false, 3000);
        // With nothing stored in the settings, the position id falls back to its default.
        assertEquals("YOUR_REWARD_VIDEO_POSITION_ID", UnifiedVivoRewardVideoAd.last.params.posId);
        UnifiedVivoRewardVideoAd.last.listener.onAdFailed(ERROR);
        // The preload's failure is not reported to the script, because no play asked for that
        // video.
        assertEquals(List.of(), scripts());

        App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("video_position_id", "pos-7").commit();
        JSBridge.playVideo();
        assertEquals("pos-7", UnifiedVivoRewardVideoAd.last.params.posId);
        UnifiedVivoRewardVideoAd.last.listener.onAdFailed(ERROR);
        JSBridge.playVideo();
        UnifiedVivoRewardVideoAd.last.mediaListener.onVideoError(ERROR);
        // Once a play has asked, the failures are answered, and the script receives onVideoError
        // and then onFail.
        assertEquals(List.of("videoCallback('onVideoError')", "videoCallback('onFail')"), scripts());

        idle(200);
        JSBridge.playVideo();
        UnifiedVivoRewardVideoAd loading = UnifiedVivoRewardVideoAd.last;
        // After the failures, playVideo loads a new video and shows it only once the 100 ms load
        // has passed.
        assertFalse(loading.shown);
        idle(200);
        assertTrue(loading.shown);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void floatIconTypeOneGoesBottomRightOthersTopLeftReplacingTheEarlierIcon() {
        launch(false, 4000);
        JSBridge.showIcon(1);
        idle(200);
        UnifiedVivoFloatIconAd first = UnifiedVivoFloatIconAd.last;
        // The coordinates are pixels on the configured 360x780 dp xxhdpi screen; type 1 lands
        // bottom right.
        assertEquals(List.of(918, 2269), List.of(first.x, first.y));
        JSBridge.showIcon(2);
        idle(200);
        // A second request destroys the earlier icon before a type other than 1 is placed top
        // left.
        assertTrue(first.destroyed);
        assertEquals(List.of(216, 0), List.of(UnifiedVivoFloatIconAd.last.x, UnifiedVivoFloatIconAd.last.y));
    }

    @Test
    public void nativeInsertShowsOneAdAtATimeAndCloseClearsTheLayer() {
        MainActivity activity = launch(false, 4000).get();
        JSBridge.createNativeInsertAd();
        // Two quick requests still leave only one view in the frame.
        JSBridge.createNativeInsertAd();
        idle(200);
        assertEquals(1, activity.insertNativeFram.getChildCount());
        VivoNativeExpressView shown = (VivoNativeExpressView) activity.insertNativeFram.getChildAt(0);

        // Closing destroys the shown view and empties the frame.
        UnifiedVivoNativeExpressAd.last.listener.onAdClose(shown);
        idle(0);
        assertTrue(shown.destroyed);
        assertEquals(0, activity.insertNativeFram.getChildCount());
    }

    @Test
    public void nativeInsertFailureAnswersScriptAndFromHomeViewShowsOneInterstitial() {
        ActivityController<MainActivity> controller = launch(false, 4000);
        JSBridge.createNativeInsertAd();
        idle(50);
        UnifiedVivoNativeExpressAd.last.listener.onAdFailed(ERROR);
        idle(200);
        assertEquals(List.of("nativeInsertAdCallback('onAdFailed')"), scripts());
        // A failure of a script-requested native ad answers the script but, off the home view,
        // shows no interstitial.
        assertNull(UnifiedVivoInterstitialAd.last);

        UnifiedVivoNativeExpressAd scriptRequested = UnifiedVivoNativeExpressAd.last;
        JSBridge.setHomeView(true);
        // On the home view, resume requests a native insert of its own.
        controller.pause().resume();
        idle(50);
        assertNotSame(scriptRequested, UnifiedVivoNativeExpressAd.last);
        UnifiedVivoNativeExpressAd.last.listener.onAdFailed(ERROR);
        idle(200);
        // That request's failure falls back to an interstitial, which loads and shows itself.
        assertTrue(UnifiedVivoInterstitialAd.last.shown);
        UnifiedVivoInterstitialAd.last = null;
        UnifiedVivoNativeExpressAd.last.listener.onAdFailed(ERROR);
        idle(200);
        // A further failure of the same request brings no second interstitial, yet all three
        // failures were answered to the script.
        assertNull(UnifiedVivoInterstitialAd.last);
        assertEquals(3, scripts().size());
    }

    @Test
    public void vibrationIsShortOrLong() {
        MainActivity activity = launch(false, 0).get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        JSBridge.vibrateShort();
        // The short vibration lasts 20 ms and the long one 400 ms.
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }
}
