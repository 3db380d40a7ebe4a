/*
 * Drives TaidongActivity through a counting session, the history tab and the settings tab, moving
 * time forward on Robolectric's main looper clock. Each test resets the counter's shared state and
 * prepares a bindable TaidongService before building the activity. The session test taps the count
 * button at chosen times, leaves the screen, and lets the service finish the session. It then
 * checks the result screen's extras and the history entry a new activity shows. Other tests stop a
 * session after confirming, and store settings picked from dialogs.
 */
package com.bratetor.tool.taidong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.tool.TaidongSettings;
import com.bratetor.tool.taidong.service.TaidongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The counter screen: record tab, history tab and settings tab. */
@RunWith(RobolectricTestRunner.class)
// The session clock reads System.currentTimeMillis(), which follows the looper clock once instrumented.
@Config(instrumentedPackages = "com.bratetor.tool.taidong")
public class TaidongActivityTest {

    /**
     * Kept so tests can read the counter's running state and count directly.
     */
    private TaidongService service;
    private ActivityController<TaidongActivity> controller;
    private TaidongActivity activity;

    @Before
    public void setUp() throws Exception {
        TaidongTestSupport.reset(false);
        service = TaidongTestSupport.bindableService();
        controller = Robolectric.buildActivity(TaidongActivity.class).setup();
        activity = controller.get();
        activity = Robolectric.buildActivity(TaidongActivity.class).setup().get();
        TaidongTestSupport.settle();
        // Every test starts on the record tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_root).getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper after each click, so posted UI updates are visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(long millis) {
        // Advances the main looper clock, running anything scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sessionCountsTapsEndsWithResultAndShowsInHistory() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_root).getVisibility());
        click(R.id.start_detect);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detecting_root).getVisibility());
        // The interval between valid movements shows as 30 seconds.
        assertEquals("30秒", text(R.id.distance));

        click(R.id.action_button);
        waitFor(10_000);
        click(R.id.action_button);
        // Taps at 0 s and 10 s both count toward the total, but the second falls inside the 30 s
        // interval, so only one is valid.
        assertEquals("2", text(R.id.num));
        assertEquals("1", text(R.id.valid_num));
        // 10 s into the session leaves 29 minutes and some seconds.
        assertTrue(text(R.id.remain_time).startsWith("29:"));

        waitFor(31_000);
        // This tap comes 31 s after the last one, outside the interval, so it adds to both counts.
        click(R.id.action_button);
        assertEquals("3", text(R.id.num));
        assertEquals("2", text(R.id.valid_num));

        // The person leaves the screen; the session runs on in the service until the time is up.
        controller.pause().stop().destroy();
        waitFor(30 * 60 * 1000L);
        // Thirty minutes of looper time carry the session past its end in the service. The result
        // screen's intent is read from the application because the activity was destroyed.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaidongCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra(TaidongCompleteActivity.EXTRA_NUM, 0));
        assertEquals(2, result.getIntExtra(TaidongCompleteActivity.EXTRA_VALID_NUM, 0));

        activity = Robolectric.buildActivity(TaidongActivity.class).setup().get();
        TaidongTestSupport.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_root).getVisibility());
        // A new activity reads the history, which now holds the finished session as one group.
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        // One 30-minute session weighs 0.5, so 2 valid movements give 2 * 24 = 48 in 12 hours.
        assertEquals("48", ((TextView) group.findViewById(R.id.num_text)).getText().toString());
    }

    @Test
    public void openHistoryTabListsSessionWhenItRunsOut() throws Exception {
        click(R.id.start_detect);
        // One tap gives one valid movement.
        click(R.id.action_button);
        // The history tab is found by its tag, 1, in the title strip.
        activity.findViewById(R.id.title_strip).findViewWithTag(1).performClick();
        waitFor(30 * 60 * 1000L);
        TaidongTestSupport.settle();

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        // One valid movement scales to 24 in 12 hours, half of the 48 for two.
        assertEquals("24", ((TextView) group.findViewById(R.id.num_text)).getText().toString());
        // The loading overlay is hidden once the history has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_loading).getVisibility());
    }

    @Test
    public void stopAfterConfirmDropsSession() {
        click(R.id.start_detect);
        click(R.id.action_button);
        click(R.id.action_stop);
        // Confirms the stop in the dialog; the session is dropped, not recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_root).getVisibility());
        assertFalse(service.isRunning());
        // The service's count returns to 0.
        assertEquals(0, service.getNum());
    }

    /**
     * Opens the setting's dialog and clicks the item at position in its list; getView builds the
     * row view to click.
     */
    private void choose(int rowId, int position) {
        click(rowId);
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        items.getAdapter().getView(position, null, items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTabStoresLengthIntervalAndSound() {
        // Position 1 of the length list is 60 minutes, stored as 60.
        choose(R.id.duration_button, 1);
        assertEquals("60分钟", text(R.id.duration));
        assertEquals(60, TaidongSettings.getInstance().getDuration());

        choose(R.id.distance_button, 4);
        assertEquals("5分钟", text(R.id.distance_setting));
        // Position 4 of the interval list is 5 minutes, stored in seconds as 300.
        assertEquals(300, TaidongSettings.getInstance().getDistance());

        // One tap turns sound on in the checkbox and in TaidongSettings.
        click(R.id.sound_button);
        assertTrue(((CheckBox) activity.findViewById(R.id.sound)).isChecked());
        assertTrue(TaidongSettings.getInstance().isSound());
    }
}
