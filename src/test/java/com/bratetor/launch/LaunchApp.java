/*
 * Drives the app from its launcher screen under Robolectric. `run` resolves the launcher activity.
 * `show` and `follow` build each activity that gets started and print it. Each step from the
 * clicks property then acts on the current activity, and `follow` picks up whatever that step
 * started. `settle` runs before every look at the screen so that background results and posted
 * callbacks have landed. The `screen` counter is shared by every `print` call, so the headings and
 * PNG names keep one running order across all screens.
 */
package com.bratetor.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.mama.store.StoreTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the launcher activity named in the manifest with the API stand-in running, follows the
 * activities it starts, prints each screen's visible view tree and writes a PNG per screen.
 * Steps from -Dapp.clicks (comma separated): "idName" clicks the view, "text:shown text" clicks the
 * view that shows the text (or its nearest clickable parent), "idName=text" types text, "back"
 * presses back. The host shadows let MainActivity's TabHost embed each tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {TabHostShadows.RealTabHost.class,
        TabHostShadows.RealTabSpec.class, TabHostShadows.NoSandboxActivities.class})
public class LaunchApp {

    // Count of printed screens. `print` increments it before use, so the first screen is 1 and its
    // file is 01-<ActivityName>.png.
    private int screen;

    @Test
    public void run() throws Exception {
        // The server is started before any activity is built, so the server URL is already set
        // when the first screen makes requests.
        Object server = startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Resolves this package's MAIN/LAUNCHER activity. If none resolves, `info` is null and the
        // next line throws.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        launch.setClassName(app, cls.getName());
        Activity activity = show(Robolectric.buildActivity(cls, launch).setup());
        // The launcher screen may start another screen itself, so `follow` moves on to the
        // activity that ends up showing.
        activity = follow(activity);
        // With no property the value is empty, `split` yields one empty step, and the loop skips
        // it.
        String steps = System.getProperty("app.clicks", "");
        // For example, "back, text:OK ,name=a" gives the steps back, text:OK and name=a once each
        // is trimmed.
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("== step: " + step);
            // The order of checks matters: "back" and "text:" come before the "=" test, so
            // "text:a=b" clicks the text "a=b" instead of typing.
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("text:")) {
                clickText(activity.getWindow().getDecorView(), step.substring(5));
            } else if (step.contains("=")) {
                // A limit of 2 keeps any later '=' in the typed text, so "name=a=b" types "a=b"
                // into #name.
                String[] kv = step.split("=", 2);
                ((TextView) find(activity, kv[0])).setText(kv[1]);
            } else {
                find(activity, step).performClick();
            }
            settle();
            Activity before = activity;
            activity = follow(activity);
            // `follow` returns the same object when nothing new started. A new screen was already
            // printed by `show`, so only an unchanged screen is printed here.
            if (activity == before) {
                print(activity);
            }
        }
        if (server != null) {
            // The server is stopped by reflection, as it was started. When its classes are absent,
            // `server` is null and this is skipped.
            server.getClass().getMethod("stop").invoke(server);
        }
    }

    // Reaches the server and the app's environment config only by reflection, so the run goes on
    // without a server when either class or method is missing.
    private Object startServer() {
        try {
            Class<?> c = Class.forName("apistandin.ApiServer");
            // The port actually used is read back from `port()` below rather than taken from the 0
            // passed here.
            Object s = c.getMethod("start", int.class, String.class).invoke(null, 0, "stubs/server/data.txt");
            int port = (Integer) c.getMethod("port").invoke(s);
            Class<?> env = Class.forName("com.bratetor.android.environment.EnvironmentConfig");
            env.getMethod("setServerUrl", String.class).invoke(null, "http://127.0.0.1:" + port);
            System.out.println("API stand-in on port " + port);
            return s;
        } catch (ReflectiveOperationException e) {
            System.out.println("API stand-in not started: " + e);
            return null;
        }
    }

    /** Follows started activities (the splash starts its next screen after about a second). */
    private Activity follow(Activity current) throws Exception {
        // At most ten hops are followed per call, so screens that keep starting one another can't
        // loop forever.
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            // Each round settles for about two seconds and may sleep 100 ms more, so a finishing
            // activity is waited on for roughly 84 seconds at most.
            for (int wait = 0; wait < 40 && next == null; wait++) {
                settle();
                // Starts made with the application context are recorded on the application's
                // shadow and are checked before the activity's own.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(current).getNextStartedActivity();
                }
                // Nothing was started and the activity is not finishing, so no next screen is
                // expected and the wait ends at once. Only a finishing activity keeps the loop
                // waiting.
                if (next == null && !current.isFinishing()) {
                    break;
                }
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            // An implicit intent, such as a view intent, names no class to build, so the current
            // activity stays.
            if (next == null || next.getComponent() == null) {
                return current;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = show(Robolectric.buildActivity(cls, next).setup());
        }
        return current;
    }

    private Activity show(ActivityController<? extends Activity> controller) throws Exception {
        // Settling before the first print lets the new screen's posted work and data loads run.
        settle();
        Activity activity = controller.get();
        print(activity);
        return activity;
    }

    private void settle() throws InterruptedException {
        // Twenty idles 100 ms apart give background threads about two seconds of real time to post
        // their results. The last idle then runs whatever they posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Runs the pending frame and lays the window out again, so views shown by late data are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Measuring the decor view exactly at its current size and laying it out again picks up
        // views whose content or visibility changed after the first layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        System.out.println("== screen " + (++screen) + ": " + activity.getClass().getName());
        dump(root, 0);
        File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
        dir.mkdirs();
        // A window that was never laid out has zero size, and `createBitmap` rejects a zero size,
        // so no PNG is written then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, screen 3 showing MainActivity is written as 03-MainActivity.png.
            File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + png + ")");
        }
    }

    private void dump(View v, int depth) {
        // A hidden view is skipped together with its whole subtree, so the printout lists only
        // what can be seen.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Some ids have no resource name, such as ones assigned in code.
                // `getResourceEntryName` then throws and the name is left out.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.isClickable()) {
            sb.append(" [clickable]");
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }

    /** Clicks the first shown view with this text, or its nearest clickable parent. */
    private static void clickText(View root, String text) {
        // `StoreTests.find` searches the tree under `root` for a view showing the text. A null
        // result is reported as an error rather than clicked.
        View v = StoreTests.find(root, text);
        if (v == null) {
            throw new IllegalArgumentException("no view shows \"" + text + "\"");
        }
        // The walk stops at the first clickable view. If no ancestor is clickable, it ends at the
        // topmost view and clicks that one.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private View find(Activity activity, String idName) {
        // `getIdentifier` gives 0 for an unknown name. An unknown name and an id that is not on
        // screen both end in the same error.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view #" + idName + " on " + activity.getClass().getSimpleName());
        }
        return v;
    }
}
