package com.bratetor.yuer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.yuer.GrowthTests;
import com.bratetor.yuer.R;
import com.bratetor.yuer.model.Baby;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

/** The babies of the account, added (then on to a first record), edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BabyListActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = GrowthTests.start(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a new list activity on each call, so it loads again from the server and reflects
     * every earlier change.
     */
    private BabyListActivity openList(String shown) throws Exception {
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        StoreTests.await(() -> GrowthTests.shown(list).contains(shown));
        return list;
    }

    @Test
    public void babyIsAddedEditedAndDeleted() throws Exception {
        BabyListActivity list = openList("小雨");
        BabyAddActivity add = GrowthTests.fillNewBaby(list, "小星星", "2025-06-01");
        // Saving the new baby starts the first-record form; the 3 seconds allow for the server
        // round trip.
        Intent first = OnboardTestSupport.waitForStarted(add, 3000);
        assertEquals(GrowthAddActivity.class.getName(), first.getComponent().getClassName());
        Baby added = first.getParcelableExtra("extra_data");
        // fillNewBaby taps the male button, which gives "M".
        assertEquals("M", added.sex);
        assertTrue(add.isFinishing());

        list = openList("小星星");
        GrowthTests.rowStartingWith(list, "小星星").performClick();
        BabyUpdateActivity update = StoreTests.follow(list, BabyUpdateActivity.class);
        // Save starts disabled, and the test presses it only after changing the name.
        assertFalse(update.findViewById(R.id.yuer_save_btn).isEnabled());
        ((EditText) update.findViewById(R.id.et_name)).setText("星星宝");
        update.findViewById(R.id.yuer_save_btn).performClick();
        BabyUpdateActivity edited = update;
        // The edit activity finishes once the change has gone through.
        StoreTests.await(edited::isFinishing);

        list = openList("星星宝");
        GrowthTests.rowStartingWith(list, "星星宝").performClick();
        BabyUpdateActivity delete = StoreTests.follow(list, BabyUpdateActivity.class);
        delete.findViewById(R.id.yuer_delete_btn).performClick();
        // Confirms the delete in the dialog that the delete button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        StoreTests.await(delete::isFinishing);
        assertEquals("宝宝已删除", ShadowToast.getTextOfLatestToast());
        // Reopening the list once more shows that the deleted baby is gone.
        assertFalse(GrowthTests.shown(openList("小雨")).contains("星星宝"));
    }

    @Test
    public void sameBabyTwiceIsRefusedByTheServer() throws Exception {
        // Same name and birthday as the demo baby already on the server.
        BabyAddActivity add = GrowthTests.fillNewBaby(openList("小雨"), "小雨", "2024-03-15");
        StoreTests.await(() -> "已经添加过同名的宝宝了".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the server refuses.
        assertFalse(add.isFinishing());
    }
}
