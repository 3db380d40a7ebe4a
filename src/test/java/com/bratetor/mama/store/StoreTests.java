package com.bratetor.mama.store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.startup.OnboardTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.Callable;

import apistandin.ApiServer;

/**
 * Shared steps of the store tests: the API stand-in, a pregnant user in week 30, waiting for the
 * background loads and reading what the screen shows.
 */
public final class StoreTests {

    private StoreTests() {
    }

    /** Fresh state, a user due in 70 days (week 30) and the API stand-in the app talks to. */
    public static ApiServer start() throws Exception {
        OnboardTestSupport.resetState();
        Date due = new Date(System.currentTimeMillis() + 70L * 86400000L);
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        account.savePregnancyInfo(due, PregnancyDateUtils.getLmpDate(due, 28), 28);
        account.setRole(2);
        ApiServer server = ApiServer.start(0, "stubs/server/data.txt");
        EnvironmentConfig.setServerUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    /** Idles the main looper until the check holds, for at most eight seconds. */
    public static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The activity the link opened, built and started as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = OnboardTestSupport.waitForStarted(from, 3000);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lays the screen out at phone size so lists bind their rows. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The text of every shown TextView, one per line. */
    public static String shownText(Activity activity) {
        return shownText(layout(activity));
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown view whose text is the given text, or ends with it after a space. */
    public static View viewWithText(Activity activity, String part) {
        View found = find(layout(activity), part);
        if (found == null) {
            fail("no view shows " + part);
        }
        return found;
    }

    /** The first shown view under this one whose text is the given text, or ends with it after a space. */
    public static View find(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (text != null && (text.equals(part) || text.endsWith(" " + part))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
