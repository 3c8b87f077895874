/*
 * Stand-in for the GDT ad SDK's native express ad view (not the real SDK): render shows the
 * placeholder, the ad is exposed once rendered and in a window, and a click on it is the ad's click.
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
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        addView(AdPlaceholder.view(getContext(), "GDT", posId));
        AdPlaceholder.whenShown(this, () -> listener.onADExposure(this));
    }

    public void destroy() {
        removeAllViews();
    }
}
