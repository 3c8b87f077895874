/*
 * Loads one KS reward video for a numeric position and plays it in the activity given at
 * construction. loadAD keeps the first returned ad, maps its click, dismiss, play start, play end
 * and reward-verify events to the listener, and then fires all four load-stage callbacks at once.
 * showAD plays the stored ad, or does nothing if no load has succeeded. The order onSuccess,
 * onADLoaded, onVideoCached, onPreload is the same one the TT reward video reports across its two
 * load callbacks.
 */
package unnamed;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * KS激励视频广告，广告位ID即KS的数字广告位
 */
public class KSRewardVideoAD extends PlatformAD<RewardVideoADListener> implements IRewardVideoAD {
    /**
     * Null until a load succeeds; showAD checks it before playing.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KSRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        // posId must parse as a decimal long, such as "3001"; otherwise NumberFormatException is
        // thrown before the request.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onFailed(new ADError(code, msg));
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                // Only the first ad of the batch is kept.
                rewardVideoAd = ads.get(0);
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onPageDismiss() {
                        listener.onADClosed();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // One play start is reported as both a show and an exposure, in that
                        // order.
                        listener.onADShow();
                        listener.onADExpose();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Reaching the end of the video maps to onVideoComplete, whether or not
                        // the reward has been verified.
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onRewardVerify() {
                        // The KS callback carries no verification flag, so every verify event
                        // grants the reward.
                        listener.onReward();
                    }
                });
                //KS的视频随广告一起下发，加载即缓存完成
                listener.onSuccess();
                listener.onADLoaded();
                listener.onVideoCached();
                listener.onPreload();
            }
        });
    }

    @Override
    public void showAD() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void destroy() {
    }
}
