/*
 * Robolectric tests that show the date and number pickers on a resumed activity, press their
 * buttons and check what reaches the listener. Each listener only appends its argument to the
 * picked list, so the assertions read results by call order: index 0 for the first click and index
 * 1 for the second. The main looper is idled after showing and after every click, so work queued
 * on it has run before the next step.
 */
package com.bratetor.ui.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.bratetor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The date and number pickers open with their layouts and hand the picked value back. */
@RunWith(RobolectricTestRunner.class)
public class PickerPopupWindowTest {

    private FragmentActivity activity;
    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<Object> picked = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its decor view exists
        // for showAt to anchor to.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void datePickerHandsBackThePickedDay() {
        DatePickerPopupWindow window = new DatePickerPopupWindow(activity);
        window.setPositiveButton(R.string.ok, new DatePickerListener() {
            @Override
            public void onDateSelected(DatePickerPopupWindow popupWindow, Calendar date) {
                picked.add(date);
            }
        });
        // Calendar months are zero-based, and the assertions compare against the same MARCH
        // constant rather than against 3.
        window.setDate(2024, Calendar.MARCH, 8);
        window.showAt(activity.getWindow().getDecorView());
        idle();
        window.mPositiveButton.performClick();
        idle();
        // Throws IndexOutOfBoundsException if the positive button never called the listener.
        Calendar date = (Calendar) picked.get(0);
        assertEquals(2024, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(8, date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void numberPickerHandsBackTheValueAndMinusOneOnCancel() {
        NumberPickerPopupWindow window = new NumberPickerPopupWindow(activity);
        NumberPickerListener listener = new NumberPickerListener() {
            @Override
            public void onNumberSelected(NumberPickerPopupWindow popupWindow, int value) {
                picked.add(value);
            }
        };
        window.setPositiveButton("确定", listener);
        window.setNegativeButton("取消", listener);
        // 30 lies inside 20 to 45 and the wheel is never moved, so the positive click must return
        // the value as it was set.
        window.setRangeWithValue(20, 45, 30);
        window.showAt(activity.getWindow().getDecorView());
        idle();
        window.mPositiveButton.performClick();
        idle();
        window.mNegativeButton.performClick();
        idle();
        // The Integer in the list is compared with the autoboxed 30 through equals, so both must
        // be Integer for the check to pass.
        assertEquals(30, picked.get(0));
        assertEquals(-1, picked.get(1));
    }
}
