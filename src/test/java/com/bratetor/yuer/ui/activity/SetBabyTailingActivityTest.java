/*
 * Robolectric tests for SetBabyTailingActivity, which is opened with a birthday, a tailing day
 * count and a yuchanqi date as extras and is expected to post its choice as a DateSelector on the
 * default EventBus. The test object subscribes itself to the bus. Each case opens the activity
 * through open() and finds the shown page's view with page(). It then sets a picker, clicks the ok
 * button, and checks the captured selector, any toast and whether the activity is finishing.
 * Registration has to happen before open() and is undone after each test.
 */
package com.bratetor.yuer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.NumberPicker;

import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.view.DatePicker;
import com.bratetor.yuer.R;
import com.bratetor.yuer.holder.DateSelector;
import com.bratetor.yuer.ui.fragment.SetBabyTailingFragment;
import com.bratetor.yuer.ui.fragment.SetBabyYuchanqiFragment;
import com.bratetor.yuer.ui.view.TailingPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SetBabyTailingActivityTest {

    private static final long DAY = 86400000L;

    /**
     * Last DateSelector received from the bus; it stays null until the activity posts one, and
     * JUnit builds a fresh instance for each test, so no value carries over.
     */
    private DateSelector picked;

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so picked is already set
     * when the click that posts returns.
     */
    @Subscribe
    public void onPicked(DateSelector selector) {
        picked = selector;
    }

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        // Registered before the activity is built, so any event it posts from the start is caught.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this the default bus keeps this instance and it would go on receiving events
        // posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Date is Serializable, so birthday and yuchanqi go in as serializable extras and may be null;
     * setup() takes the activity through create, start and resume before settle() is called and
     * the activity is returned.
     */
    private SetBabyTailingActivity open(Date birthday, int tailing, Date yuchanqi) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBabyTailingActivity.class)
                .putExtra(SetBabyTailingActivity.BIRTHDAY_EXTRA, birthday)
                .putExtra(SetBabyTailingActivity.TAILING_EXTRA, tailing)
                .putExtra(SetBabyTailingActivity.YUCHANQI_EXTRA, yuchanqi);
        SetBabyTailingActivity activity = Robolectric.buildActivity(SetBabyTailingActivity.class, intent).setup().get();
        OnboardTestSupport.settle();
        return activity;
    }

    /**
     * Returns the view of the first added fragment of the given type; which type is present shows
     * which page the activity chose from its extras.
     */
    private static View page(SetBabyTailingActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the page's name instead of handing back a null view that would fail later
        // with less to go on.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void pickedWeeksAndDaysGoBackInDays() throws Exception {
        // Birthday 30 days back, tailing 0 and no yuchanqi date, so the tailing page is the one
        // looked for.
        SetBabyTailingActivity activity = open(new Date(System.currentTimeMillis() - 30 * DAY), 0, null);
        View page = page(activity, SetBabyTailingFragment.class);
        TailingPicker picker = (TailingPicker) page.findViewById(R.id.tailing);
        // With 0 passed in, the picker is expected to start at 280 days, that is 40 weeks of 7.
        assertEquals(280, picker.getTailing());
        ((NumberPicker) picker.getChildAt(0)).setValue(38);
        ((NumberPicker) picker.getChildAt(2)).setValue(2);
        // Child 0 was set to 38 and child 2 to 2, read as weeks and days: 38 × 7 + 2 = 268, the
        // value expected back.
        OnboardTestSupport.click(page.findViewById(R.id.ok));

        // The day count comes back through getMonth with no date, and confirming is expected to
        // finish the activity.
        assertEquals(268, picked.getMonth());
        assertNull(picked.getDate());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedAgeIsShownAgain() throws Exception {
        // No birthday and a stored 255 (36 weeks and 3 days): the picker is expected to show
        // exactly that value.
        SetBabyTailingActivity activity = open(null, 255, null);
        TailingPicker picker = (TailingPicker) page(activity, SetBabyTailingFragment.class).findViewById(R.id.tailing);
        assertEquals(255, picker.getTailing());
    }

    @Test
    public void dueDateMustFitTheBirthday() throws Exception {
        Date birthday = new Date(System.currentTimeMillis() - 30 * DAY);
        // Passing a yuchanqi date, here 10 days after the birthday, leads to the yuchanqi page.
        SetBabyTailingActivity activity = open(birthday, 0, new Date(birthday.getTime() + 10 * DAY));
        View page = page(activity, SetBabyYuchanqiFragment.class);
        DatePicker datePicker = (DatePicker) page.findViewById(R.id.date_picker);

        Calendar far = Calendar.getInstance();
        // A date 200 days after the birthday is expected to be refused: a toast, no event and the
        // activity left open.
        far.setTime(new Date(birthday.getTime() + 200 * DAY));
        datePicker.setDate(far.get(Calendar.YEAR), far.get(Calendar.MONTH), far.get(Calendar.DAY_OF_MONTH));
        OnboardTestSupport.click(page.findViewById(R.id.ok));
        assertEquals("预产期与出生日期不符，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(picked);
        assertFalse(activity.isFinishing());

        Calendar near = Calendar.getInstance();
        // A date 14 days after the birthday is expected to pass: it is posted and the activity
        // finishes.
        near.setTime(new Date(birthday.getTime() + 14 * DAY));
        datePicker.setDate(near.get(Calendar.YEAR), near.get(Calendar.MONTH), near.get(Calendar.DAY_OF_MONTH));
        OnboardTestSupport.click(page.findViewById(R.id.ok));
        Calendar back = Calendar.getInstance();
        back.setTime(picked.getDate());
        // Only the day of the year is compared, so a different time of day on the posted date does
        // not fail the test.
        assertEquals(near.get(Calendar.DAY_OF_YEAR), back.get(Calendar.DAY_OF_YEAR));
        assertTrue(activity.isFinishing());
    }
}
