package com.zh.pocket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import adserver.AdServer;
import unnamed.BaseAD;
import unnamed.SPUtils;

/**
 * Runs each test against the ad server stand-in in this process, with the activity of a host app
 * whose content is one FrameLayout.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdServerTest {
    protected AdServer server;
    protected Activity activity;
    protected FrameLayout container;
    /** The listener calls that {@link #record} saw, by method name; an error adds its code and message. */
    protected final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, which is stopped in stopServer.
        server = new AdServer(0, "stubs/server/ad-server.properties");
        // The URL must be set before initSDK runs in a test.
        System.setProperty("ad.server.url", server.url());
        // setup() drives the activity through create, start and resume, so it can show dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the SDK for the app as a host app does, and waits until its config has arrived. */
    protected void initSDK(String appId) {
        PocketSdk.initSDK(activity, "test", appId);
        // The config is stored under ad_config only once it has arrived, so a non-null value means
        // the SDK is ready.
        waitFor(() -> SPUtils.getString("ad_config") != null);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    protected static void waitFor(BooleanSupplier done) {
        // With 500 rounds of 10 ms each, this waits at most about 5 seconds before the final
        // check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        // This fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the listener heard the call. */
    protected void waitForCall(String call) {
        waitFor(() -> calls.contains(call));
    }

    /** Waits until the server got the report with the ad's request token. */
    protected void waitForReport(String report, BaseAD ad) {
        waitFor(() -> requests("/ad/report/" + report).stream()
                .anyMatch(line -> line.contains("request_token=" + ad.requestToken + " ")));
    }

    protected List<String> requests(String path) {
        // Adding a space after the path keeps /ad/report/click from also matching a longer path
        // that starts with it.
        return server.requests.stream().filter(line -> line.startsWith(path + " ")).collect(Collectors.toList());
    }

    /** The SDK's last log message. */
    protected static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PocketSdk");
        // This returns an empty string when the SDK has not logged anything yet.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /** A listener of the given type that records every call. */
    protected <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only the first argument is recorded, for example "onFailed" followed by the error.
            // Returning null suits only void listener methods, because a primitive return type
            // would throw.
            calls.add(args == null ? method.getName() : method.getName() + " " + args[0]);
            return null;
        }));
    }

    /** The content of the dialog shown last. */
    protected static View dialogContent() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    /** Clicks the ad's placeholder: the first leaf below the root. */
    protected static void clickAd(View root) {
        // The walk always takes child 0, so the clicked view is the leftmost deepest one.
        while (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
            root = ((ViewGroup) root).getChildAt(0);
        }
        root.performClick();
    }
}
