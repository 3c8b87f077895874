/*
 * Singleton holder of a stateless Factory mapping a platform source number to an IInterstitialAD:
 * 1 builds TTInterstitialAD, 2 GDTInterstitialAD and 3 KSInterstitialAD, and any other value
 * throws IllegalArgumentException. The factory does not load; callers call loadAD on the result
 * and show after it succeeds.
 */
package unnamed;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * 插屏广告管理：按广告服务下发的来源创建对应平台的广告
 */
public class InterstitialADManager {
    private static final InterstitialADManager sInstance = new InterstitialADManager();
    private final Factory factory = new Factory();

    public static InterstitialADManager getInstance() {
        return sInstance;
    }

    public Factory getFactory() {
        return factory;
    }

    public static class Factory {
        /**
         * @param source 广告来源：1 TT，2 GDT，3 KS
         */
        public IInterstitialAD create(int source, Activity activity, String posId, InterstitialADListener listener) {
            switch (source) {
                case 1:
                    return new TTInterstitialAD(activity, posId, listener);
                case 2:
                    return new GDTInterstitialAD(activity, posId, listener);
                case 3:
                    return new KSInterstitialAD(activity, posId, listener);
                default:
                    throw new IllegalArgumentException("不支持的广告来源：" + source);
            }
        }
    }
}
