/*
 * Opens the growth record form for a baby passed in the intent, taps its help icon, and checks the
 * help screen the tap starts: its title and the question list loaded into it.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.yuer.R;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.activity.GrowthAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The help page of the growth record form, a question and answer list from an asset. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpIconOfTheRecordFormShowsTheQuestions() throws Exception {
        // The form reads its baby from the extra_data extra. Id, name and a birthday of now are
        // enough for it to set up.
        Baby baby = new Baby();
        baby.babyId = 1;
        baby.babyName = "小雨";
        baby.birthday = new Date();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrowthAddActivity.class)
                .putExtra("extra_data", baby);
        GrowthAddActivity form = Robolectric.buildActivity(GrowthAddActivity.class, intent).setup().get();
        form.findViewById(R.id.iv_help).performClick();

        // Picks up the activity the help icon started and builds it.
        HelpActivity help = StoreTests.follow(form, HelpActivity.class);
        assertEquals("怎样测量身高体重？", help.getTitleBar().getTitleView().getText().toString());
        // The questions arrive after the screen is built, so the test waits for the first before
        // checking another is there.
        StoreTests.await(() -> StoreTests.shownText(help).contains("怎样给宝宝称体重？"));
        assertTrue(StoreTests.shownText(help).contains("多久记录一次身高体重？"));
    }
}
