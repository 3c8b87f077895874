/*
 * Looks up the user-visible app name from the package manager's label for the context's
 * application info.
 */
package unnamed;

import android.content.Context;

/**
 * 应用信息工具
 */
public class AppUtils {

    /**
     * @return 应用名称
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
