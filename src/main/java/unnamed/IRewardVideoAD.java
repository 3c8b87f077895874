/*
 * Platform-neutral reward video ad; GDTRewardVideoAD implements it by delegating load and show to
 * its platform object.
 */
package unnamed;

/**
 * 激励视频广告
 */
public interface IRewardVideoAD {
    void loadAD();

    void showAD();

    void destroy();
}
