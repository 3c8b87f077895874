/*
 * Platform-neutral fullscreen video ad from FullscreenVideoADManager.Factory; showAD takes the
 * activity to present over.
 */
package unnamed;

import android.app.Activity;

/**
 * 全屏视频广告
 */
public interface IFullscreenVideoAD {
    void loadAD();

    void showAD(Activity activity);

    void destroy();
}
