/*
 * Stand-in for the GDT ad SDK's native express listener (not the real SDK).
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> views);

    void onNoAD(AdError error);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);
}
