/*
 * Holds the per-platform AppIds: the static config starts from JSON cached under the key ad_config
 * and parsed with Gson, or is null when nothing is cached, and every getter returns null while
 * config is null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zh.pocket.http.bean.ADConfigBean;

/**
 * 广告平台配置，启动时先取上次缓存的配置，拉取成功后由initSDK替换
 */
public class ADConfigHolder {
    public static ADConfigBean config = readCachedConfig();

    private static ADConfigBean readCachedConfig() {
        String json = SPUtils.getString("ad_config");
        // An empty or missing string yields null without attempting a parse.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ADConfigBean.class);
    }

    public static String getTTAppId() {
        return config == null ? null : config.tt_app_id;
    }

    public static String getGDTAppId() {
        return config == null ? null : config.gdt_app_id;
    }

    public static String getKSAppId() {
        return config == null ? null : config.ks_app_id;
    }
}
