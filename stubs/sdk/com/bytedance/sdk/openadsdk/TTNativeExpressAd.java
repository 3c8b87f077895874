/*
 * Stand-in for the TT ad SDK's express ad, banner, native or interaction (not the real SDK):
 * render readies the placeholder view, which is exposed once rendered and in a window; an
 * interaction ad is shown in a dialog, and dismissing the dialog dismisses the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        view = AdPlaceholder.view(context, "TT", codeId, v -> listener.onAdClicked(v, 0));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        AdPlaceholder.whenShown(view, () -> listener.onAdShow(view, 0));
    }

    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.show(activity, view, d -> ((AdInteractionListener) listener).onAdDismiss());
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
