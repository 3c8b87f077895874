/*
 * Writes SDK messages to the Android log under one shared tag, at debug, info or error level.
 */
package unnamed;

import android.util.Log;

/**
 * SDK日志工具
 */
public class LogUtils {
    private static final String TAG = "PocketSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
