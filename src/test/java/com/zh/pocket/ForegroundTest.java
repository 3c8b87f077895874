/*
 * Checks that starting the first activity logs the app moving to the foreground, and that pausing
 * and stopping it logs the move to the background, reading the last log line after initSDK.
 */
package com.zh.pocket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ForegroundTest extends AdServerTest {

    @Test
    public void theFirstStartedAndTheLastStoppedActivityMoveTheApp() {
        initSDK("demo");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("应用切换到前台", lastLog());
        controller.pause().stop();
        assertEquals("应用切换到后台", lastLog());
    }
}
