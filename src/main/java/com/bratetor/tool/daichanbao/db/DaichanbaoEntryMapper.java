/*
 * Builds a DaichanbaoEntry from the row the cursor currently points at, finding each column by the
 * names declared on DaichanbaoEntry. map just delegates to toEntry, so the class can be used
 * wherever a CursorMapper is expected.
 */
package com.bratetor.tool.daichanbao.db;

import android.database.Cursor;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;

public class DaichanbaoEntryMapper implements CursorMapper {

    @Override
    public DaichanbaoEntry map(Cursor cursor) {
        return toEntry(cursor);
    }

    public DaichanbaoEntry toEntry(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent. A
        // query must therefore select all nine columns, or mapping fails before any field is set.
        int idIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_ID);
        int categoryIdIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_CATEGORY_ID);
        int nameIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_NAME);
        int numberIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_NUM);
        int contentIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_CONTENT);
        int questionIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_QUESTION1);
        int answerIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_ANSWER1);
        int sortIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_SORT);
        int tagsIdIndex = cursor.getColumnIndexOrThrow(DaichanbaoEntry.COLUMN_TAGS_ID);
        DaichanbaoEntry entry = new DaichanbaoEntry();
        entry.entryId = cursor.getLong(idIndex);
        entry.categoryId = cursor.getInt(categoryIdIndex);
        entry.name = cursor.getString(nameIndex);
        entry.number = cursor.getString(numberIndex);
        entry.content = cursor.getString(contentIndex);
        entry.question = cursor.getString(questionIndex);
        entry.answer = cursor.getString(answerIndex);
        entry.sort = cursor.getInt(sortIndex);
        // The tags_id column is kept as raw text in tags, just as num is kept as text in number.
        entry.tags = cursor.getString(tagsIdIndex);
        return entry;
    }

}
