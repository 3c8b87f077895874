/*
 * Reward video ad on the GDT platform: the constructor creates the platform RewardVideoAD with an
 * anonymous listener, written with its fully qualified name because the app-facing listener has
 * the same simple name, and loadAD and showAD delegate to it. Each platform event maps onto one
 * RewardVideoADListener method, except load and caching, which each fire two app callbacks, and
 * the platform's onError becomes the app's onFailed.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * GDT激励视频广告
 */
public class GDTRewardVideoAD implements IRewardVideoAD {
    private final RewardVideoAD rewardVideoAD;

    public GDTRewardVideoAD(Activity activity, String posId, final RewardVideoADListener listener) {
        rewardVideoAD = new RewardVideoAD(activity, posId, new com.qq.e.ads.rewardvideo.RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // onSuccess comes before onADLoaded, the same order as GDTFullscreenVideoAD.
                listener.onSuccess();
                listener.onADLoaded();
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached();
                listener.onPreload();
            }

            @Override
            public void onADShow() {
                listener.onADShow();
            }

            @Override
            public void onADExpose() {
                listener.onADExpose();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }

            @Override
            public void onADClick() {
                listener.onADClicked();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                listener.onADClosed();
            }

            @Override
            public void onError(AdError error) {
                listener.onFailed(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void loadAD() {
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAD() {
        rewardVideoAD.showAD();
    }

    @Override
    public void destroy() {
    }
}
