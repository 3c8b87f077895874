/*
 * Picks which platform's reward video class to build from the numeric source code that the ad
 * service sends. One shared instance holds a single Factory with no state of its own. Each create
 * call returns a new ad that still needs loadAD.
 */
package unnamed;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * 激励视频广告管理：按广告服务下发的来源创建对应平台的广告
 */
public class RewardVideoADManager {
    private static final RewardVideoADManager sInstance = new RewardVideoADManager();
    private final Factory factory = new Factory();

    public static RewardVideoADManager getInstance() {
        return sInstance;
    }

    public Factory getFactory() {
        return factory;
    }

    public static class Factory {
        /**
         * @param source 广告来源：1 TT，2 GDT，3 KS
         */
        public IRewardVideoAD create(int source, Activity activity, String posId, RewardVideoADListener listener) {
            // Source 1 builds TT, 2 builds GDT and 3 builds KS. For example, source 1 with posId
            // "1001" gives a TTRewardVideoAD.
            switch (source) {
                case 1:
                    return new TTRewardVideoAD(activity, posId, listener);
                case 2:
                    return new GDTRewardVideoAD(activity, posId, listener);
                case 3:
                    return new KSRewardVideoAD(activity, posId, listener);
                default:
                    // Unknown codes throw IllegalArgumentException rather than falling back to
                    // some platform.
                    throw new IllegalArgumentException("不支持的广告来源：" + source);
            }
        }
    }
}
