/*
 * Stand-in for the GDT ad SDK's native express ad loader (not the real SDK).
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Calls back at once; the GDT SDK fetches ads first.
     */
    public void loadAD(int count) {
        if (!GDTADManager.getInstance().isInitialized()) {
            listener.onNoAD(AdError.notInitialized());
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, posId, listener));
        }
        listener.onADLoaded(views);
    }
}
