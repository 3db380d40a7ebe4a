package com.bratetor.startup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.ui.view.LockPatternView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Shared steps for the start-up, onboarding and lock tests: fresh singletons per test, waiting for
 * background work, and drawing on the pattern view.
 */
public final class OnboardTestSupport {

    private OnboardTestSupport() {
    }

    /** Points the process-wide singletons at this test's application and empty preferences. */
    public static void resetState() throws Exception {
        setStatic(ABApplication.class, "instance", RuntimeEnvironment.getApplication());
        setStatic(UserAccount.class, "instance", null);
        setStatic(AppSettings.class, "instance", null);
        Field cache = PrefStore.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A debounced click left pending by an earlier test would swallow this test's clicks.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until it is idle, a few times with pauses for background threads. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks like a finger: the click, then the main looper runs (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from the app or the given activity, waiting up to timeoutMs. */
    public static Intent waitForStarted(Activity from, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(from).getNextStartedActivity();
            }
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            Thread.sleep(50);
        }
    }

    /** Draws a pattern with one finger over the dots numbered 0-8 (row by row). */
    public static void draw(LockPatternView view, int... dots) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 600, 600);
        }
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = view.getPaddingLeft() + (dots[i] % 3 + 0.5f) * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
            float y = view.getPaddingTop() + (dots[i] / 3 + 0.5f) * (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            if (i == dots.length - 1) {
                event = MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0);
                view.dispatchTouchEvent(event);
                event.recycle();
            }
        }
    }

    /** The first view of the given type in the tree, depth first, or null. */
    public static View findByType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
