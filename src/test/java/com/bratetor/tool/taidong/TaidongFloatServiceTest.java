/*
 * Robolectric tests of the floating counter window. setUp resets state with the float window
 * setting on, creates a TaidongService that the app's bindService calls connect to, and starts its
 * session. showHead asks TaidongHelper to show the window, takes the service intent the app
 * started with the show action, and runs TaidongFloatService with it. head then finds the counter
 * view among the views the shadow window manager holds. Taps on that view are checked against the
 * bound service's count, and tearDown destroys the float service controller when a test created
 * one.
 */
package com.bratetor.tool.taidong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bratetor.tool.taidong.service.TaidongFloatService;
import com.bratetor.tool.taidong.service.TaidongService;
import com.bratetor.tool.taidong.view.TaidongHeadFloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** The floating counter: shown by the helper while the setting is on, a tap counts a movement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bratetor.tool.taidong")
public class TaidongFloatServiceTest {

    /**
     * The session service the float window binds to; taps on the head are expected to change its
     * count.
     */
    private TaidongService service;

    @Before
    public void setUp() throws Exception {
        TaidongTestSupport.reset(true);
        service = TaidongTestSupport.bindableService();
        service.start();
    }

    private ServiceController<TaidongFloatService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The next service start the app asked for with this action, or null. */
    private static Intent started(String action) {
        // getNextStartedService consumes intents in order, so starts with other actions are
        // skipped and lost; null means no matching start remains.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !action.equals(intent.getAction()));
        return intent;
    }

    private TaidongHeadFloatView head() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        // Returns null when no head view is attached, which the hide step uses to check that the
        // window was removed.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof TaidongHeadFloatView) {
                return (TaidongHeadFloatView) view;
            }
        }
        return null;
    }

    private TaidongHeadFloatView showHead() {
        TaidongHelper.showFloatWindow();
        controller = Robolectric.buildService(TaidongFloatService.class, started(TaidongFloatService.ACTION_SHOW))
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return head();
    }

    @Test
    public void tapOnHeadCountsMovementAndBadgeShowsCount() {
        TaidongHeadFloatView head = showHead();
        assertEquals(View.VISIBLE, head.getVisibility());
        assertEquals(View.GONE, head.getLabelView().getVisibility());

        // The click goes to the head's last child view.
        head.getChildAt(head.getChildCount() - 1).performClick();
        // 400 ms of looper time lets the delayed handling of the tap run before the count and
        // badge are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, service.getNum());
        assertEquals(View.VISIBLE, head.getLabelView().getVisibility());
        assertEquals("1", head.getLabelView().getText().toString());

        TaidongHelper.hideFloatWindow();
        controller.withIntent(started(TaidongFloatService.ACTION_HIDE)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // After the hide command the service has stopped itself and the head is gone from the
        // window manager.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(null, head());
    }

    @Test
    public void tapAfterCancelledDragCountsMovement() {
        TaidongHeadFloatView head = showHead();

        // A drag the system cancels (e.g. the notification shade opens) ends the drag.
        touch(head, MotionEvent.ACTION_DOWN, 10);
        touch(head, MotionEvent.ACTION_MOVE, 60);
        touch(head, MotionEvent.ACTION_CANCEL, 60);
        // A second of looper time passes after the cancel before the next gesture begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // A DOWN and UP at the same point is a tap with no movement; it must count once, which
        // shows the cancelled drag left no drag in progress.
        touch(head, MotionEvent.ACTION_DOWN, 10);
        touch(head, MotionEvent.ACTION_UP, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, service.getNum());
    }

    private static void touch(View view, int action, float at) {
        // The event has down time and event time 0 at (at, at); it is recycled after dispatch
        // because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, at, at, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void settingOffKeepsWindowAway() {
        // The setting is turned off after reset, so showFloatWindow must start no service with the
        // show action.
        com.bratetor.tool.TaidongSettings.getInstance().setFloatWindow(false);
        TaidongHelper.showFloatWindow();
        assertEquals(null, started(TaidongFloatService.ACTION_SHOW));
    }
}
