/*
 * Picks which platform's feed ad class to build from the numeric source code that the ad service
 * sends. One shared instance holds a single Factory with no state of its own. Each create call
 * returns a new ad object that has not started loading.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * 信息流广告管理：按广告服务下发的来源创建对应平台的广告
 */
public class NativeADManager {
    private static final NativeADManager sInstance = new NativeADManager();
    private final Factory factory = new Factory();

    public static NativeADManager getInstance() {
        return sInstance;
    }

    public Factory getFactory() {
        return factory;
    }

    public static class Factory {
        /**
         * @param source 广告来源：1 TT，2 GDT，3 KS
         */
        public INativeAD create(int source, Activity activity, ViewGroup container, String posId, NativeADListener listener) {
            // Source 1 builds TT, 2 builds GDT and 3 builds KS. For example, source 3 with posId
            // "3001" gives a KSNativeAD bound to the given container.
            switch (source) {
                case 1:
                    return new TTNativeAD(activity, container, posId, listener);
                case 2:
                    return new GDTNativeAD(activity, container, posId, listener);
                case 3:
                    return new KSNativeAD(activity, container, posId, listener);
                default:
                    // Any other code, such as 0 or 4, throws instead of returning null, so callers
                    // must handle the exception.
                    throw new IllegalArgumentException("不支持的广告来源：" + source);
            }
        }
    }
}
