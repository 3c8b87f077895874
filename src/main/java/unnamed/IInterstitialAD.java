/*
 * Platform-neutral interstitial ad from InterstitialADManager.Factory, driven through load, show,
 * close and destroy.
 */
package unnamed;

/**
 * 插屏广告
 */
public interface IInterstitialAD {
    void loadAD();

    void show();

    void close();

    void destroy();
}
