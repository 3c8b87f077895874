/*
 * Platform-neutral banner built by BannerADManager.Factory; loadAD both attaches and loads, so
 * there is no separate show step.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 横幅广告
 */
public interface IBannerAD {
    /**
     * 加载广告，广告展示在container中
     */
    void loadAD(ViewGroup container);

    void destroy();
}
