/*
 * Types the mother's birthday and the conception date on QinggongActivity, optionally switches
 * either one to lunar, presses OK, and reads the answer from the latest dialog or toast. Cases
 * cover a solar and a lunar reading of the same dates. Others cover the 18 to 45 age range the
 * chart accepts and the order of the input checks.
 */
package com.bratetor.tool.nannv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Qing-palace chart guesses boy or girl from the mother's age and the conception month. */
@RunWith(RobolectricTestRunner.class)
public class QinggongActivityTest {

    private QinggongActivity activity;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        activity = Robolectric.buildActivity(QinggongActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out the activity so its shown text can be read.
        StoreTests.layout(activity);
    }

    private void enter(String birthday, boolean birthdayLunar, String huaiyun, boolean huaiyunLunar) {
        ((EditText) activity.findViewById(R.id.birthday_edittext)).setText(birthday);
        ((EditText) activity.findViewById(R.id.huaiyun_date_edittext)).setText(huaiyun);
        // Solar stays selected unless lunar is checked here.
        if (birthdayLunar) {
            ((RadioGroup) activity.findViewById(R.id.birthday_radiogroup)).check(R.id.lunar_radiobutton);
        }
        if (huaiyunLunar) {
            ((RadioGroup) activity.findViewById(R.id.huaiyun_date_radiogroup)).check(R.id.lunar_radiobutton);
        }
        activity.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the dialog's age line and sex line with a space, the form the tests compare against.
     */
    private String result() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.age)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.sex)).getText();
    }

    @Test
    public void solarDatesShowTheChartAnswer() {
        String text = StoreTests.shownText(activity);
        // Before any input, the form shows its birthday label and the lowest chart age, 18.
        assertEquals(true, text.contains("妈妈生日") && text.contains("18"));
        enter("1995-01-20", false, "2024-02-05", false);
        // Age counts the birth year as one: 2024 - 1995 + 1 = 30. Conception falls in solar month
        // 2, and the chart gives girl for age 30 in month 2.
        assertEquals("虚岁30岁，2月受孕 女", result());
    }

    @Test
    public void lunarDatesAreConvertedFirst() {
        // 1995-01-20 is in lunar 1994, 2024-02-05 is the 12th month of lunar 2023
        enter("1995-01-20", true, "2024-02-05", true);
        // Lunar years give 2023 - 1994 + 1, still 30, but month 12 now gives boy.
        assertEquals("虚岁30岁，12月受孕 男", result());
    }

    @Test
    public void agesOutsideEighteenToFortyFiveAreRefused() {
        enter("2010-05-01", false, "2024-06-10", false);
        assertNull(ShadowDialog.getLatestDialog());
        // 2024 - 2010 + 1 = 15 is below 18, so a toast appears instead of a dialog.
        assertEquals("受孕时虚岁为15岁，清宫表只适用于18到45岁", ShadowToast.getTextOfLatestToast());
        enter("2030-05-01", false, "2024-06-10", false);
        // A birthday after the conception date yields age 0 in the message.
        assertEquals("受孕时虚岁为0岁，清宫表只适用于18到45岁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothDatesAreRequired() {
        enter("", false, "", false);
        // The birthday is checked first, then the conception date, then the birthday's format.
        assertEquals("请选择妈妈的生日", ShadowToast.getTextOfLatestToast());
        enter("1990-01-01", false, "", false);
        assertEquals("请选择受孕日期", ShadowToast.getTextOfLatestToast());
        enter("1990/01/01", false, "2020-01-01", false);
        // Slashes are refused; dates are expected with hyphens, as in 1990-01-01.
        assertEquals("生日格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
