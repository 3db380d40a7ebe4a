/*
 * Drives SetYuchanqiActivity's two pages, one for entering a due date and one that computes it
 * from the last period, and also its skip button. Each test checks what UserAccount and PrefStore
 * hold and which activity starts next. setUp resets onboarding state, sets role 2 and opens the
 * activity with extra_finish_launch_mainpage set, under which a confirmed date starts
 * MainActivity. Dates are typed as yyyy-MM-dd strings built from day offsets relative to now.
 */
package com.bratetor.huaiyun.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratetor.android.device.PrefStore;
import com.bratetor.huaiyun.R;
import com.bratetor.huaiyun.ui.fragment.SetYuchanqiCalculateFragment;
import com.bratetor.huaiyun.ui.fragment.SetYuchanqiInputFragment;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.ui.view.DatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SetYuchanqiActivityTest {

    /**
     * Milliseconds in one day, used to shift dates by whole days.
     */
    private static final long DAY = 86400000L;

    private SetYuchanqiActivity activity;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetYuchanqiActivity.class)
                .putExtra("extra_finish_launch_mainpage", true);
        activity = Robolectric.buildActivity(SetYuchanqiActivity.class, intent).setup().get();
        OnboardTestSupport.settle();
    }

    /**
     * Formats now plus offsetDays days of 86400000 ms each as yyyy-MM-dd. For example, -1 gives
     * yesterday and 100 gives the day a hundred days ahead.
     */
    private static String day(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offsetDays * DAY));
    }

    /**
     * Returns the view of the first fragment of the given class in the fragment manager. Both
     * pages are looked up this way, and a missing one fails the test.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void enteredDueDateIsStoredAndMainOpens() throws Exception {
        View input = page(SetYuchanqiInputFragment.class);
        ((EditText) input.findViewById(R.id.et_yuchanqi)).setText(day(100));
        // The cycle field starts at 28, which is the value stored when it is left unchanged.
        assertEquals("28", ((EditText) input.findViewById(R.id.et_period)).getText().toString());
        input.findViewById(R.id.btn_ok).performClick();

        UserAccount account = UserAccount.getInstance(activity);
        // The stored due date, formatted back, must equal the typed string, so the time of day
        // plays no part.
        assertEquals(day(100), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(account.getDueDate()));
        assertEquals(28, account.getMenstrualPeriod());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After starting MainActivity, the activity must finish itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dueDatePickedInThePopupFillsTheField() throws Exception {
        View input = page(SetYuchanqiInputFragment.class);
        EditText field = (EditText) input.findViewById(R.id.et_yuchanqi);
        // Tapping the date field must open a popup holding the date picker.
        field.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Calendar due = Calendar.getInstance();
        // The date is 120 days ahead. setDate is given the month as Calendar counts it, starting
        // from 0.
        due.add(Calendar.DAY_OF_YEAR, 120);
        ((DatePicker) popup.getContentView().findViewById(com.bratetor.R.id.date_picker))
                .setDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        // button1 confirms the date: the popup must close and the field must hold the picked day.
        OnboardTestSupport.click(popup.getContentView().findViewById(com.bratetor.R.id.button1));

        assertFalse(popup.isShowing());
        // Parsing and then formatting again normalises the shown text, so it can be compared with
        // day(120).
        Date shown = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(field.getText().toString());
        assertEquals(day(120), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(shown));
    }

    @Test
    public void dueDateInThePastIsRefused() {
        View input = page(SetYuchanqiInputFragment.class);
        ((EditText) input.findViewById(R.id.et_yuchanqi)).setText(day(-1));
        input.findViewById(R.id.btn_ok).performClick();

        // Yesterday is refused with its toast, nothing is stored and the button can still be
        // pressed.
        assertEquals("预产期不能早于今天", ShadowToast.getTextOfLatestToast());
        assertNull(UserAccount.getInstance(activity).getDueDate());
        assertTrue(input.findViewById(R.id.btn_ok).isClickable());
    }

    @Test
    public void dueDateTooFarAheadIsRefused() {
        // A date 300 days ahead lies past the allowed range and is refused, leaving no due date
        // stored.
        View input = page(SetYuchanqiInputFragment.class);
        ((EditText) input.findViewById(R.id.et_yuchanqi)).setText(day(300));
        input.findViewById(R.id.btn_ok).performClick();

        assertEquals("预产期太远了，请检查后重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(UserAccount.getInstance(activity).getDueDate());
    }

    @Test
    public void cycleOutsideTwentyToFortyFiveIsRefused() {
        View input = page(SetYuchanqiInputFragment.class);
        ((EditText) input.findViewById(R.id.et_yuchanqi)).setText(day(100));
        ((EditText) input.findViewById(R.id.et_period)).setText("50");
        input.findViewById(R.id.btn_ok).performClick();

        assertEquals("月经周期需在20到45天之间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastPeriodShowsLiveDueDateAndIsStored() throws Exception {
        View calc = page(SetYuchanqiCalculateFragment.class);
        TextView result = (TextView) calc.findViewById(R.id.tv_result);
        // The preview stays hidden until a start date is entered.
        assertEquals(View.GONE, result.getVisibility());

        ((EditText) calc.findViewById(R.id.et_begin)).setText(day(-30));
        ((EditText) calc.findViewById(R.id.et_period)).setText("30");
        Date begin = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(-30));
        // The expected date comes from PregnancyDateUtils with the same start and a 30-day cycle,
        // so the test follows its rule instead of restating it. The preview shows that date in
        // yy年MM月dd日 form.
        Date due = PregnancyDateUtils.getDueDate(begin, 30);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("你的预产期是：" + new SimpleDateFormat("yy年MM月dd日", Locale.US).format(due), result.getText().toString());

        // Confirming stores the cycle of 30 and the start date, then starts MainActivity.
        calc.findViewById(R.id.btn_ok).performClick();
        UserAccount account = UserAccount.getInstance(activity);
        assertEquals(30, account.getMenstrualPeriod());
        assertEquals(day(-30), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(account.getPregnancyBeginDate()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastPeriodInTheFutureHidesPreviewAndIsRefused() {
        View calc = page(SetYuchanqiCalculateFragment.class);
        ((EditText) calc.findViewById(R.id.et_begin)).setText(day(3));
        // A start date three days ahead keeps the preview hidden, and confirming it is refused
        // with its own toast.
        assertEquals(View.GONE, calc.findViewById(R.id.tv_result).getVisibility());
        calc.findViewById(R.id.btn_ok).performClick();
        assertEquals("末次月经日期不能晚于今天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipStoresTheSkipFlagAndOpensMain() {
        // The skip button is the FBActionBarTextButton found in the activity's action bar.
        View skip = OnboardTestSupport.findByType(activity.getFBActionBar(), FBActionBarTextButton.class);
        assertEquals("跳过", ((TextView) skip).getText().toString());
        skip.performClick();

        // Skipping stores set_yuchanqi_skip as true, then starts MainActivity and finishes the
        // activity.
        assertTrue(PrefStore.getInstance(activity).getBoolean2("set_yuchanqi_skip", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
