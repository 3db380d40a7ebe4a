/*
 * Types AFP and HCG values into a fresh TangshaiActivity, presses OK, and returns the dialog's
 * message or, when no dialog opened, the latest toast. The last test calls the fragment's
 * predictGender directly to pin the threshold rules.
 */
package com.bratetor.tool.nannv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetor.mama.R;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Boy or girl from the AFP and HCG MoM values of the Down's screening. */
@RunWith(RobolectricTestRunner.class)
public class TangshaiActivityTest {

    private String guess(String afp, String hcg) throws Exception {
        OnboardTestSupport.resetState();
        TangshaiActivity activity = Robolectric.buildActivity(TangshaiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.m_afp)).setText(afp);
        ((EditText) activity.findViewById(R.id.m_hcg)).setText(hcg);
        activity.findViewById(R.id.m_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog means the input was refused, so the toast holds the answer.
        if (ShadowDialog.getLatestDialog() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.m_content)).getText().toString();
    }

    @Test
    public void highAfpAndLowHcgShowABoy() throws Exception {
        assertEquals("根据唐筛数值推测，宝宝可能是男", guess("1.2", "0.3"));
    }

    @Test
    public void lowAfpAndHighHcgShowAGirl() throws Exception {
        assertEquals("根据唐筛数值推测，宝宝可能是女", guess("0.85", "1.4"));
    }

    @Test
    public void valuesOnTheThresholdsGiveNoAnswer() throws Exception {
        // An AFP of exactly 1.0 sits on the threshold, so no gender is given.
        assertEquals("这组数值看不出男女，结果仅供娱乐", guess("1.0", "0.5"));
    }

    @Test
    public void missingValuesAreAskedForAfpFirst() throws Exception {
        assertEquals("请输入AFP的MoM值", guess("", ""));
        // Once AFP is valid, a non-numeric HCG gets the same request as a missing one.
        assertEquals("请输入HCG的MoM值", guess("1.1", "abc"));
    }

    @Test
    public void thresholdRules() {
        // predictGender returns an Optional; an empty one is the no-answer case.
        TangshaiActivity.TangshaiFragment f = new TangshaiActivity.TangshaiFragment();
        assertEquals("boy", f.predictGender(1.2f, 0.7f).get());
        assertEquals("girl", f.predictGender(0.9f, 0.7f).get());
        assertEquals("girl", f.predictGender(0.9f, 0.4f).get());
        assertEquals("boy", f.predictGender(1.3f, 1.2f).get());
        // In these cases, AFP above 1.0 gives boy and below gives girl whatever HCG is. AFP or HCG
        // equal to 1.0 gives no answer, as in (1.0, 0.7) and (1.2, 1.0).
        assertFalse(f.predictGender(1.0f, 0.7f).isPresent());
        assertFalse(f.predictGender(1.0f, 1.2f).isPresent());
        assertFalse(f.predictGender(1.2f, 1.0f).isPresent());
    }
}
