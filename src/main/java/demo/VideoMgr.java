/*
 * Loads and shows vivo reward videos for JS and reports each outcome through
 * JSBridge.videoCallback as onVideoError, onAdClose, onSuccess or onFail. play(true) preloads
 * silently; play(false) shows the held ad, or loads one that onAdReady then shows. Both listeners
 * share the static fields. Once a video completes, play(true) is posted again, so a fresh ad
 * starts loading for the next request. MainActivity.Instance must be set before any call.
 */
package demo;

import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.util.SettingSp;

/**
 * Manages one reward video at a time. vivoRewardVideoAd is non-null from the moment loading starts
 * until the shown ad closes, or the ad fails or completes. isPreloadMode means the ad should load
 * without being shown.
 */
public class VideoMgr {
    private static final String TAG = "RewardVideoActivity";
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static boolean isPreloadMode = false;
    /**
     * Set in onAdShow to the ad on screen, so onAdClose can tell it apart from a newer preload
     * already held in vivoRewardVideoAd.
     */
    private static UnifiedVivoRewardVideoAd shownAd;

    private static final UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            JSBridge.m_Handler.post(new Runnable() {
                public void run() {
                    // In preload mode a ready ad is kept unshown until play(false). Clearing the
                    // mode afterwards lets later play(true) calls pass the first guard in play.
                    if (!isPreloadMode && vivoRewardVideoAd != null) {
                        vivoRewardVideoAd.showAd(MainActivity.Instance);
                    }
                    isPreloadMode = false;
                    Log.d("----------", "onAdReady Video");
                }
            });
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d("----------", "onAdFailed Video" + error);
            // Preload failures stay silent, and only requested plays report onVideoError. Clearing
            // the field makes the next play build a new ad.
            if (!isPreloadMode) {
                JSBridge.videoCallback("onVideoError");
            }
            isPreloadMode = false;
            vivoRewardVideoAd = null;
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
            shownAd = vivoRewardVideoAd;
        }

        @Override
        public void onAdClose() {
            Log.d("----------", "onAdClose");
            // Only the shown ad closes; after its completion the field may hold the next preload.
            if (vivoRewardVideoAd == shownAd) {
                vivoRewardVideoAd = null;
            }
            JSBridge.videoCallback("onAdClose");
        }

        @Override
        public void onRewardVerify() {
            Log.d("----------", "onRewardVerify");
            JSBridge.videoCallback("onSuccess");
            Toast.makeText(MainActivity.Instance, "观看完成，获取奖励", Toast.LENGTH_LONG).show();
        }
    };

    private static final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            // Blocks native insert ads during playback; MainActivity.onResume restores them 500 ms
            // later.
            MainActivity.canShowInsertAd = false;
            Log.w(TAG, "视频开始播放.");
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d("----------", "onVideoError33 Video" + error);
            // JS gets onFail, and the cleared field makes the next play load a new ad.
            vivoRewardVideoAd = null;
            JSBridge.videoCallback("onFail");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("----------", "onSuccess");
            // Cleared before the posted play(true) runs, so its null check passes and a fresh
            // preload starts.
            vivoRewardVideoAd = null;
            JSBridge.m_Handler.post(new Runnable() {
                public void run() {
                    play(true);
                }
            });
        }

        @Override
        public void onVideoCached() {
        }
    };

    /**
     * play(true) returns at once while a preload is loading or an ad is held. play(false) with a
     * held ad shows it on the caller's thread; otherwise the ad is built on the UI thread.
     * isPreloadMode takes the latest call's value before the runnable runs, and adListener reads
     * it later.
     */
    public static void play(boolean isPreload) {
        if (isPreload && isPreloadMode) {
            return;
        }
        if (vivoRewardVideoAd != null && isPreload) {
            return;
        }
        isPreloadMode = isPreload;
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(MainActivity.Instance);
        } else {
            MainActivity.Instance.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d("----------", "Play Video111");
                    // Checked again on the UI thread, since the field may have been set between
                    // play's check and this run.
                    if (vivoRewardVideoAd != null) {
                        vivoRewardVideoAd.showAd(MainActivity.Instance);
                    } else {
                        String posId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_REWARD_VIDEO_POSITION_ID");
                        AdParams.Builder builder = new AdParams.Builder(posId);
                        String url = "vivobrowser://browser.vivo.com";
                        String btnName = "testabcdteststststststtsst";
                        // 构造跳转链接唤起方的相关信息
                        BackUrlInfo backUrlInfo = new BackUrlInfo(url, btnName);

                        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.Instance, builder.build(), adListener);
                        // The media listener is attached before loadAd, so video events from this
                        // ad reach mediaListener.
                        vivoRewardVideoAd.setMediaListener(mediaListener);
                        vivoRewardVideoAd.loadAd();
                    }

                }

            });
        }
    }

}
