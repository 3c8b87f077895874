/*
 * Keeps the application context taken from the context passed to init. getContext returns null
 * until init has run.
 */
package unnamed;

import android.content.Context;

/**
 * 保存initSDK传入的应用上下文
 */
public class SdkContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
