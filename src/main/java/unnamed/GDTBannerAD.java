/*
 * Banner ad on the GDT platform that forwards the platform view's events to the app's
 * BannerADListener, using the inherited activity, posId and listener. loadAD builds a new
 * UnifiedBannerView, attaches it to the given container and then starts the load; receive maps to
 * onSuccess and a no-ad result to onFailed with the platform's code and message. destroy releases
 * the most recently built view.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * GDT横幅广告
 */
public class GDTBannerAD extends PlatformAD<BannerADListener> implements IBannerAD {
    private UnifiedBannerView bannerView;

    public GDTBannerAD(Activity activity, String posId, BannerADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD(ViewGroup container) {
        bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                listener.onFailed(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                listener.onSuccess();
            }

            @Override
            public void onADExposure() {
                listener.onADExposure();
            }

            @Override
            public void onADClicked() {
                listener.onADClicked();
            }
        });
        container.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        // Calling destroy before loadAD does nothing because no view exists yet.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
