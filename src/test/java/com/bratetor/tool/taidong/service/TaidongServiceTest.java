/*
 * Robolectric tests of TaidongService with 30-minute sessions, a 30 s valid interval and no sound,
 * as set by the test support reset. setUp registers a local broadcast receiver for the completion
 * action, creates the service, and installs a listener that counts ticks and records when the
 * session finishes. Tests drive the looper clock with idleFor, and the service's timing follows
 * that clock. tapAfter advances time before each recorded movement, which is how the gaps between
 * movements are set. The tests cover the foreground notification, the valid-interval rule, the end
 * of a session and resuming after the service is destroyed.
 */
package com.bratetor.tool.taidong.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.bratetor.tool.taidong.TaidongActivity;
import com.bratetor.tool.taidong.TaidongCompleteActivity;
import com.bratetor.tool.taidong.TaidongTestSupport;
import com.bratetor.tool.taidong.db.TaidongDatabase;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.bratetor.tool.taidong.model.TaidongHistoryGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The session service: ticks, the interval rule, the notification, saving and the broadcast. */
@RunWith(RobolectricTestRunner.class)
// The session clock reads System.currentTimeMillis(), which follows the looper clock once instrumented.
@Config(instrumentedPackages = "com.bratetor.tool.taidong")
public class TaidongServiceTest {

    private ServiceController<TaidongService> controller;
    private TaidongService service;
    /**
     * Every completion broadcast received, in order; the end-of-session test expects exactly one.
     */
    private final List<Intent> completed = new ArrayList<>();
    /**
     * Incremented on each onTick.
     */
    private int ticks;
    private boolean finished;

    @Before
    public void setUp() throws Exception {
        TaidongTestSupport.reset(false);
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is registered on the application's LocalBroadcastManager, and each test
        // instance starts with an empty list.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter("drarazo.intent.action.TAIDONG_DETECT_COMPLETE"));
        controller = Robolectric.buildService(TaidongService.class).create();
        service = controller.get();
        service.setListener(new TaidongListener() {
            @Override public void onTick() { ticks++; }
            @Override public void onCountChanged(int num, int validNum) { }
            @Override public void onFinished() { finished = true; }
        });
        // Drains the work the service posted during create before any test step runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapAfter(long millis) {
        // idleFor moves the looper clock, which the service's System.currentTimeMillis() follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        service.recordMovement();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ongoingNotificationOpensCounterScreen() {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The intent saved behind the notification's content PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TaidongActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(TaidongActivity.EXTRA_FINISH_LAUNCH_HOME, false));
    }

    @Test
    public void eachMovementRestartsTheValidInterval() {
        service.start();
        // Taps at 0, 20 s and 40 s: each comes 20 s after the previous one, under the 30 s
        // interval, so only the first is valid even though the third is 40 s after the first. This
        // shows each tap restarts the interval.
        tapAfter(0);
        tapAfter(20_000);
        tapAfter(20_000);
        assertEquals(3, service.getNum());
        assertEquals(1, service.getValidNum());

        // 31 s after the last tap is past the 30 s interval, so this tap is valid too.
        tapAfter(31_000);
        assertEquals(4, service.getNum());
        assertEquals(2, service.getValidNum());
        // About 71 s of looper time have passed, and at least 70 ticks are expected over it.
        assertTrue(ticks >= 70);
        assertTrue(service.isRunning());
    }

    @Test
    public void timeUpSavesSessionShowsResultAndBroadcasts() {
        service.start();
        // Two taps one second apart: both are counted, and only the first is valid.
        tapAfter(1_000);
        tapAfter(1_000);
        // Running the looper for a full 30 minutes reaches the end of the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));

        assertTrue(finished);
        assertFalse(service.isRunning());
        // The result screen receives the totals 2 and 1 as extras.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaidongCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra(TaidongCompleteActivity.EXTRA_NUM, 0));
        assertEquals(1, result.getIntExtra(TaidongCompleteActivity.EXTRA_VALID_NUM, 0));

        assertEquals(1, completed.size());
        // The broadcast carries the finished history under "extra_data".
        TaidongHistory sent = (TaidongHistory) completed.get(0).getSerializableExtra("extra_data");
        assertEquals(2, sent.num);
        List<?> groups = new TaidongDatabase(RuntimeEnvironment.getApplication()).loadHistoryGroups(null);
        assertEquals(1, groups.size());
        TaidongHistory saved = ((TaidongHistoryGroup) groups.get(0)).items.get(0);
        assertEquals(1, saved.validNum);
        // The saved distance is the 30-second interval in milliseconds, 30000.
        assertEquals(30_000L, saved.distance);
    }

    @Test
    public void restartedServiceResumesSessionFromPrefs() {
        service.start();
        tapAfter(1_000);
        // After the service is destroyed, a new instance is built without calling start() and must
        // resume the running session from preferences.
        controller.destroy();

        TaidongService again = Robolectric.buildService(TaidongService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isRunning());
        assertEquals(1, again.getNum());
        // The restored interval text reads 30 seconds.
        assertEquals("30秒", again.getDistanceText());
    }
}
