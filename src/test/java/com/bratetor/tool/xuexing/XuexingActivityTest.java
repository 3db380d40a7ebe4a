/*
 * Robolectric tests of the blood-type screen. setUp resets onboarding state and opens
 * XuexingActivity. pick clicks a parent's field, waits for the dialog and clicks an entry of its
 * list by index, after which the field shows the chosen type. Pressing ok either shows the result
 * area with the possible and impossible types or, while a parent is unset, shows a toast.
 * findCompatibility is also called directly on a fragment to check the lookup in both argument
 * orders.
 */
package com.bratetor.tool.xuexing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parents' ABO blood types give the baby's possible and impossible types. */
@RunWith(RobolectricTestRunner.class)
public class XuexingActivityTest {

    private XuexingActivity activity;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        activity = Robolectric.buildActivity(XuexingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int fieldId, int index) {
        // Clicking the field opens the dialog, and the looper must idle before getLatestDialog can
        // see it.
        activity.findViewById(fieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(com.bratetor.R.id.list);
        // The row view is built from the adapter and clicked directly, with no layout pass.
        list.getAdapter().getView(index, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fatherAAndMotherOGiveAOrO() {
        // Index 0 is A and index 3 is O in the dialog's list, as the field texts then show.
        pick(R.id.xuexing_baba_edit, 0);
        pick(R.id.xuexing_mama_edit, 3);
        assertEquals("A型", text(R.id.xuexing_baba_edit));
        assertEquals("O型", text(R.id.xuexing_mama_edit));

        activity.findViewById(R.id.ok_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_root).getVisibility());
        assertEquals("宝宝可能的血型：A型、O型", text(R.id.result_keneng_textview));
        assertEquals("宝宝不可能的血型：B型、AB型", text(R.id.result_bukeneng_textview));
    }

    @Test
    public void aWithBRulesNothingOutAndHidesTheImpossibleLine() {
        // Index 1 for the father with A for the mother gives all four types, so index 1 is B.
        pick(R.id.xuexing_baba_edit, 1);
        pick(R.id.xuexing_mama_edit, 0);
        activity.findViewById(R.id.ok_button).performClick();
        assertEquals("宝宝可能的血型：A型、B型、AB型、O型", text(R.id.result_keneng_textview));
        // When no type is ruled out, the impossible line is hidden rather than left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.result_bukeneng_textview).getVisibility());
    }

    @Test
    public void bothParentsMustBeChosen() {
        // The father is checked first: with neither parent chosen, only his toast appears.
        activity.findViewById(R.id.ok_button).performClick();
        assertEquals("请选择爸爸的血型", ShadowToast.getTextOfLatestToast());
        pick(R.id.xuexing_baba_edit, 2);
        activity.findViewById(R.id.ok_button).performClick();
        assertEquals("请选择妈妈的血型", ShadowToast.getTextOfLatestToast());
        // After either toast the result area stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.result_root).getVisibility());
    }

    @Test
    public void theTableIsLookedUpInEitherOrder() {
        // A fragment created with new and never attached is enough to call findCompatibility.
        XuexingActivity.XuexingFragment fragment = new XuexingActivity.XuexingFragment();
        String[][] pairs = { {"A", "A"}, {"A", "AB"}, {"B", "B"}, {"B", "O"}, {"O", "O"}, {"AB", "O"}, {"AB", "AB"} };
        String[][] possible = { {"A型", "O型"}, {"A型", "B型", "AB型"}, {"B型", "O型"}, {"B型", "O型"}, {"O型"},
                {"A型", "B型"}, {"A型", "B型", "AB型"} };
        for (int i = 0; i < pairs.length; i++) {
            // Each pair is looked up in both orders and must give the same possible types.
            assertArrayEquals(possible[i], fragment.findCompatibility(pairs[i][0], pairs[i][1]).possibleTypes);
            assertArrayEquals(possible[i], fragment.findCompatibility(pairs[i][1], pairs[i][0]).possibleTypes);
        }
        assertArrayEquals(new String[] {"O型", "AB型"}, fragment.findCompatibility("O", "AB").impossibleTypes);
        // A with B has null impossible types, which matches the hidden line in the earlier test.
        assertNull(fragment.findCompatibility("A", "B").impossibleTypes);
        // A type not in the table gives null rather than a result.
        assertNull(fragment.findCompatibility("A", "Rh"));
    }
}
