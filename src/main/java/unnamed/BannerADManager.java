/*
 * Singleton holder of a stateless Factory that maps a platform source number to a concrete
 * IBannerAD built with the activity, position id and listener. Source 1 builds a TTBannerAD and 2
 * a GDTBannerAD; any other value throws IllegalArgumentException before anything is created.
 */
package unnamed;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * 横幅广告管理：按广告服务下发的来源创建对应平台的广告
 */
public class BannerADManager {
    private static final BannerADManager sInstance = new BannerADManager();
    private final Factory factory = new Factory();

    public static BannerADManager getInstance() {
        return sInstance;
    }

    public Factory getFactory() {
        return factory;
    }

    public static class Factory {
        /**
         * @param source 广告来源：1 TT，2 GDT，3 KS
         */
        public IBannerAD create(int source, Activity activity, String posId, BannerADListener listener) {
            switch (source) {
                case 1:
                    return new TTBannerAD(activity, posId, listener);
                case 2:
                    return new GDTBannerAD(activity, posId, listener);
                default:
                    throw new IllegalArgumentException("不支持的广告来源：" + source);
            }
        }
    }
}
