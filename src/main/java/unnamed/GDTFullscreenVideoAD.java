/*
 * Fullscreen video ad on the GDT platform, built on the unified interstitial ad in fullscreen
 * mode. The constructor creates the platform object and wires two listeners up front: the ad
 * listener translates lifecycle events, and a separate media listener reports video completion.
 * loadAD and showAD only delegate, and destroy releases the platform object, which this class
 * never recreates since the field is final.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * GDT全屏视频广告
 */
public class GDTFullscreenVideoAD implements IFullscreenVideoAD {
    private final UnifiedInterstitialAD interstitialAD;

    public GDTFullscreenVideoAD(Activity activity, String posId, final FullscreenVideoADListener listener) {
        interstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Receiving the ad fires two app callbacks in this order: onSuccess first, then
                // onADLoaded.
                listener.onSuccess();
                listener.onADLoaded();
            }

            @Override
            public void onVideoCached() {
                // Caching likewise fires onVideoCached then onPreload, the same pairing as
                // GDTRewardVideoAD.
                listener.onVideoCached();
                listener.onPreload();
            }

            @Override
            public void onNoAD(AdError error) {
                listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADOpened() {
                listener.onADShow();
            }

            @Override
            public void onADExposure() {
                listener.onADExposure();
            }

            @Override
            public void onADClicked() {
                listener.onADClicked();
            }

            @Override
            public void onADClosed() {
                listener.onADClosed();
            }
        });
        // In this class video completion arrives only through this media listener, not the ad
        // listener above.
        interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }
        });
    }

    @Override
    public void loadAD() {
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void showAD(Activity activity) {
        interstitialAD.showFullScreenAD(activity);
    }

    @Override
    public void destroy() {
        interstitialAD.destroy();
    }
}
