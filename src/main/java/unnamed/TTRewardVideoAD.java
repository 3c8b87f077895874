/*
 * Loads one TT reward video for a position and plays it in the construction activity. Loading
 * reports in two steps: onSuccess and onADLoaded when the ad object arrives, then onVideoCached
 * and onPreload when its video is cached. The interaction listener is attached after the ad is
 * stored and before the first report. showAD does nothing if no ad has arrived.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * TT激励视频广告
 */
public class TTRewardVideoAD extends PlatformAD<RewardVideoADListener> implements IRewardVideoAD {
    /**
     * Null until onRewardVideoAdLoad stores the ad.
     */
    private TTRewardVideoAd rewardVideoAd;

    public TTRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed(new ADError(code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // One show event is reported as both a show and an exposure.
                        listener.onADShow();
                        listener.onADExpose();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onADClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The reward goes through only when the platform marks it verified. Amount
                        // and name are dropped, so a verify event with rewardVerify false reaches
                        // the listener as nothing.
                        if (rewardVerify) {
                            listener.onReward();
                        }
                    }
                });
                listener.onSuccess();
                listener.onADLoaded();
            }

            @Override
            public void onRewardVideoCached() {
                // Arrives after the load callback, completing the four-call sequence.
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
