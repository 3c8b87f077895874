/*
 * Stores and reads strings in one private SharedPreferences file of the application. Writes go
 * through apply, so they are not written to disk before putString returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的本地存储，一个SharedPreferences文件
 */
public class SPUtils {
    private static final String FILE_NAME = "pocket_sdk";

    private static SharedPreferences getPreferences() {
        return ApplicationHolder.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns null when the key was never written, which lets callers test whether a value
        // exists.
        return getPreferences().getString(key, null);
    }
}
