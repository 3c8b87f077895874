/*
 * Interstitial ad on the GDT platform: the constructor creates the unified interstitial ad with a
 * listener that translates its events, and loadAD, show, close and destroy each delegate directly
 * to it. Video caching and the opened event produce no app callback, as InterstitialADListener has
 * no matching methods.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * GDT插屏广告
 */
public class GDTInterstitialAD implements IInterstitialAD {
    private final UnifiedInterstitialAD interstitialAD;

    public GDTInterstitialAD(Activity activity, String posId, final InterstitialADListener listener) {
        interstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Order here is onAdLoader then onSuccess, the reverse of GDTFullscreenVideoAD,
                // which calls onSuccess first.
                listener.onAdLoader();
                listener.onSuccess();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                listener.onFailed(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADOpened() {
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
    }

    @Override
    public void loadAD() {
        // Uses the normal interstitial load, unlike GDTFullscreenVideoAD's loadFullScreenAD on the
        // same platform class.
        interstitialAD.loadAD();
    }

    @Override
    public void show() {
        interstitialAD.show();
    }

    @Override
    public void close() {
        interstitialAD.close();
    }

    @Override
    public void destroy() {
        interstitialAD.destroy();
    }
}
