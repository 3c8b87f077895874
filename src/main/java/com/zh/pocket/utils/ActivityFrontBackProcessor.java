package com.zh.pocket.utils;

import unnamed.LogUtils;

/**
 * 应用前后台切换处理
 */
public class ActivityFrontBackProcessor {

    /**
     * @param isFront true 切到前台，false 切到后台
     */
    public static void processor(boolean isFront) {
        // Only logs the switch and changes no SDK state.
        LogUtils.info(isFront ? "应用切换到前台" : "应用切换到后台");
    }
}
