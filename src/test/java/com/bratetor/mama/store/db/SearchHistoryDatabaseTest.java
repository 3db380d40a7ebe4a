/*
 * Checks SearchHistoryDatabase's ordering, limit and de-duplication by writing rows straight into
 * the search_history table of "store.db" and reading them back through querySearchHistory. insert
 * bypasses the class's own saving, so tests can set each search time exactly. words() keeps the
 * order the query returns.
 */
package com.bratetor.mama.store.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bratetor.mama.store.model.SearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search history rules: the ten newest words, newest first, one row per word. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDatabaseTest {

    private Context context;
    private SearchHistoryDatabase history;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        history = new SearchHistoryDatabase(context);
    }

    /**
     * Opens the same database file the class uses and closes it after each row, so no extra handle
     * stays open while the class reads.
     */
    private void insert(String keyword, String time) {
        SQLiteDatabase db = context.openOrCreateDatabase("store.db", Context.MODE_PRIVATE, null);
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("search_time", time);
        db.insert("search_history", null, values);
        db.close();
    }

    private List<String> words() {
        List<String> words = new ArrayList<>();
        for (Object item : history.querySearchHistory(null)) {
            words.add(((SearchHistory) item).keyword);
        }
        return words;
    }

    @Test
    public void keepsTheTenNewestNewestFirst() {
        // Twelve rows one second apart: the query keeps the newest ten, so index 0 is 词12 and
        // index 9 is 词3, while 词1 and 词2 are left out.
        for (int i = 1; i <= 12; i++) {
            insert("词" + i, String.format("2024-05-01 10:00:%02d", i));
        }
        List<String> words = words();
        assertEquals(10, words.size());
        assertEquals("词12", words.get(0));
        assertEquals("词3", words.get(9));
    }

    @Test
    public void searchingAgainMovesTheWordUpWithoutASecondRow() {
        insert("叶酸", "2020-01-01 08:00:00");
        insert("奶瓶", "2021-01-01 08:00:00");
        // Saving a word that is already stored gives it a new time instead of a second row: the
        // count stays 2 and 叶酸 moves from oldest to first.
        history.saveKeyword("叶酸");
        List<String> words = words();
        assertEquals(2, words.size());
        assertEquals("叶酸", words.get(0));
    }

    @Test
    public void deletingWithoutAnIdClearsEverything() {
        history.saveKeyword("叶酸");
        history.saveKeyword("奶瓶");
        // -1 is passed where no id is meant, and every row is removed.
        history.deleteSearchHistory(-1L);
        assertEquals(0, words().size());
    }
}
