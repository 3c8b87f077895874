/*
 * Gets the running Application by calling the framework's hidden ActivityThread.currentApplication
 * through reflection, so no Context has to be passed in; any reflection failure is logged and
 * turned into a null return.
 */
package unnamed;

import android.app.Application;

/**
 * 取得当前运行的Application，initSDK之前也可用
 */
public class ApplicationHolder {

    public static Application getApplication() {
        try {
            // The target method is static, hence invoke with a null receiver.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (Exception e) {
            LogUtils.error("获取Application失败：" + e);
            return null;
        }
    }
}
