/*
 * Stand-in for the GDT ad SDK's native express ad view (not the real SDK): render shows the
 * placeholder, and the ad is exposed once rendered and in a window.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        addView(AdPlaceholder.view(getContext(), "GDT", posId, v -> listener.onADClicked(this)));
        AdPlaceholder.whenShown(this, () -> listener.onADExposure(this));
    }

    public void destroy() {
        removeAllViews();
    }
}
