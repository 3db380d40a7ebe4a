package com.bratetor.mama.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.db.SearchHistoryDatabase;
import com.bratetor.mama.store.model.SearchHistory;
import com.misalia.android.linkrouter.LinkRouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistandin.ApiServer;

/** The search page, opened by its link, with hot words, recent searches and results. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {

    private ApiServer server;
    private StoreSearchActivity activity;
    private SearchHistoryDatabase history;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        history = new SearchHistoryDatabase(from);
        history.saveKeyword("叶酸");
        // Times are stored to the second: the next search must come at least a second later.
        Thread.sleep(1100);
        // Opened through LinkRouter rather than StoreRouter, so the link's mapping to
        // StoreSearchActivity is exercised too.
        LinkRouter.openUri(from, "abmm://store/search");
        activity = StoreTests.follow(from, StoreSearchActivity.class);
        StoreTests.await(() -> StoreTests.shownText(activity).contains("吸奶器"));
    }

    @After
    public void tearDown() {
        // The page stays registered until destroyed; later tests must not reach it.
        EventBus.getDefault().unregister(activity);
        server.stop();
    }

    private List<SearchHistory> stored() {
        return (List<SearchHistory>) history.querySearchHistory(null);
    }

    @Test
    public void showsHotWordsAndHistoryAndASearchListsMatchesAndIsStored() throws Exception {
        String text = StoreTests.shownText(activity);
        assertTrue(text, text.contains("待产包") && text.contains("叶酸") && text.contains("清除搜索历史"));

        EditText box = activity.getFBActionBar().getSearchEditText();
        // Spaces around the word are dropped before searching and storing, so the stored keyword
        // is "奶瓶".
        box.setText(" 奶瓶 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StoreTests.await(() -> StoreTests.shownText(activity).contains("奶瓶清洗剂 500ml"));
        text = StoreTests.shownText(activity);
        assertTrue(text.contains("宽口径PPSU奶瓶 240ml"));
        assertFalse("history is hidden behind the results", text.contains("清除搜索历史"));
        // The keyword is stored in the background; the count reaches two, 叶酸 and 奶瓶, and the new
        // search comes first because of the second-long gap in setUp.
        StoreTests.await(() -> stored().size() == 2);
        assertEquals("奶瓶", stored().get(0).keyword);
    }

    @Test
    public void tappingAHotWordSearchesIt() throws Exception {
        // viewWithText matches the view whose text is the word, or ends with it after a space;
        // tapping it fills the search box and runs the search.
        StoreTests.viewWithText(activity, "吸奶器").performClick();
        StoreTests.await(() -> StoreTests.shownText(activity).contains("电动双边吸奶器 静音款"));
        assertEquals("吸奶器", activity.getFBActionBar().getSearchEditText().getText().toString());
    }

    @Test
    public void clearHistoryEmptiesTheStoreAndTheList() throws Exception {
        StoreTests.viewWithText(activity, "清除搜索历史").performClick();
        StoreTests.await(() -> stored().isEmpty());
        // shownText ends each view's text with a newline, so "叶酸\n" matches a row showing exactly
        // that word and not longer text containing it.
        StoreTests.await(() -> !StoreTests.shownText(activity).contains("叶酸\n"));
    }
}
