/*
 * Native express ad on the GDT platform that loads one ad view and shows it in the container fixed
 * at construction. loadAD requests a single ad; on load the first view is kept and onAdLoader
 * fires, after which show replaces whatever the container holds with that view and renders it.
 * show and destroy do nothing before a successful load because no view is held yet.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * GDT信息流广告
 */
public class GDTNativeAD implements INativeAD {
    private final ViewGroup container;
    private final NativeExpressAD nativeExpressAD;
    private NativeExpressADView adView;

    public GDTNativeAD(Activity activity, ViewGroup container, String posId, final NativeADListener listener) {
        this.container = container;
        nativeExpressAD = new NativeExpressAD(activity, posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // loadAD asks for a count of 1, so the first view is the one requested.
                adView = views.get(0);
                listener.onAdLoader();
            }

            @Override
            public void onNoAD(AdError error) {
                listener.onFailed(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                listener.onADExposure();
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                listener.onADClicked();
            }
        });
    }

    @Override
    public void loadAD() {
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void show() {
        if (adView != null) {
            // Removing first also detaches this same view on a repeated show; adding a view that
            // still has a parent would throw IllegalStateException.
            container.removeAllViews();
            container.addView(adView);
            adView.render();
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
