/*
 * Robolectric test that launches the result screen with a total of 12 and a valid count of 7,
 * reads the first two rows of the list in the latest dialog, then clicks the ok button and expects
 * the activity to be finishing. setUp resets the shared singletons and settings through
 * TaidongTestSupport with the float window off, so the test starts from a known state.
 */
package com.bratetor.tool.taidong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The result dialog at the end of a session. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bratetor.tool.taidong")
public class TaidongCompleteActivityTest {

    @Before
    public void setUp() throws Exception {
        TaidongTestSupport.reset(false);
    }

    /**
     * Builds the row view for a position straight from the adapter and reads its
     * android.R.id.text1 text, so the list needs no layout pass first.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1))
                .getText().toString();
    }

    @Test
    public void showsTotalAndValidCountsThenFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaidongCompleteActivity.class)
                .putExtra(TaidongCompleteActivity.EXTRA_NUM, 12)
                .putExtra(TaidongCompleteActivity.EXTRA_VALID_NUM, 7);
        TaidongCompleteActivity activity = Robolectric.buildActivity(TaidongCompleteActivity.class, intent)
                .setup().get();
        // Idling the main looper shows the dialog posted during setup before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list);
        assertEquals("胎动总次数：12次", row(list, 0));
        assertEquals("有效胎动次数：7次", row(list, 1));

        dialog.findViewById(R.id.ok).performClick();
        // The click's follow-up runs on the main looper, so the looper is drained before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
