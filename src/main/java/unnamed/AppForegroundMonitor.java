/*
 * Process-wide singleton that counts visible activities through the activity lifecycle callbacks
 * once register is called with the Application, and notifies one listener when the count leaves or
 * returns to zero. Only start and stop events change the count; the other lifecycle callbacks are
 * empty. setListener replaces any earlier listener, and with a null listener counting continues
 * but nothing is notified.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：第一个Activity可见时切到前台，最后一个不可见时切到后台
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppForegroundMonitor sInstance = new AppForegroundMonitor();
    /**
     * 已启动(可见)的Activity数量
     */
    private int startedCount;
    private OnForegroundChangedListener listener;

    public static AppForegroundMonitor getInstance() {
        return sInstance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void setListener(OnForegroundChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value: going from 0 to 1 reports foreground, while 1 to
        // 2 during a screen switch reports nothing.
        if (startedCount++ == 0 && listener != null) {
            listener.onForegroundChanged(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new value: 1 to 0 reports background. Because the next
        // activity starts before the previous one stops, switching screens keeps the count above
        // zero.
        if (--startedCount == 0 && listener != null) {
            listener.onForegroundChanged(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnForegroundChangedListener {
        void onForegroundChanged(boolean isFront);
    }
}
