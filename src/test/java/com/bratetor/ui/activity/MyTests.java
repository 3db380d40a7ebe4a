package com.bratetor.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.startup.OnboardTestSupport;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistandin.ApiServer;

/** Shared steps of the My-tab tests: fresh state, the API stand-in, typing, clicking and waiting. */
final class MyTests {

    private MyTests() {
    }

    /** Fresh singletons and the API stand-in the app talks to. */
    static ApiServer start() throws Exception {
        OnboardTestSupport.resetState();
        ApiServer server = ApiServer.start(0, "stubs/server/data.txt");
        EnvironmentConfig.setServerUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    /** Idles the main looper until the check holds, for at most eight seconds. */
    static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for a toast and returns its text. */
    static String awaitToast() throws Exception {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        OnboardTestSupport.click(view);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
