/*
 * Holds the activity, position ID and listener that the platform ad classes read when they load
 * and show ads.
 */
package unnamed;

import android.app.Activity;

/**
 * 平台广告的基类：所在的Activity、广告位ID和回调
 */
public abstract class PlatformAD<L> {
    protected final Activity activity;
    protected final String posId;
    protected final L listener;

    protected PlatformAD(Activity activity, String posId, L listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }
}
