/*
 * Singleton holder of a stateless Factory that turns a platform source number into an
 * IFullscreenVideoAD: 1 builds TTFullscreenVideoAD, 2 GDTFullscreenVideoAD and 3
 * KSFullscreenVideoAD, while any other value throws IllegalArgumentException. The factory only
 * constructs; the caller still has to call loadAD and later showAD on the result.
 */
package unnamed;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * 全屏视频广告管理：按广告服务下发的来源创建对应平台的广告
 */
public class FullscreenVideoADManager {
    private static final FullscreenVideoADManager sInstance = new FullscreenVideoADManager();
    private final Factory factory = new Factory();

    public static FullscreenVideoADManager getInstance() {
        return sInstance;
    }

    public Factory getFactory() {
        return factory;
    }

    public static class Factory {
        /**
         * @param source 广告来源：1 TT，2 GDT，3 KS
         */
        public IFullscreenVideoAD create(int source, Activity activity, String posId, FullscreenVideoADListener listener) {
            switch (source) {
                case 1:
                    return new TTFullscreenVideoAD(activity, posId, listener);
                case 2:
                    return new GDTFullscreenVideoAD(activity, posId, listener);
                case 3:
                    return new KSFullscreenVideoAD(activity, posId, listener);
                default:
                    throw new IllegalArgumentException("不支持的广告来源：" + source);
            }
        }
    }
}
