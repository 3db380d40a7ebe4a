/*
 * Builds a DaichanbaoState from the cursor's current row, using the column names declared on
 * DaichanbaoState. map delegates to toState.
 */
package com.bratetor.tool.daichanbao.db;

import android.database.Cursor;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.database.CursorMapper;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;

public class DaichanbaoStateMapper implements CursorMapper {

    @Override
    public DaichanbaoState map(Cursor cursor) {
        return toState(cursor);
    }

    public DaichanbaoState toState(Cursor cursor) {
        int idIndex = cursor.getColumnIndexOrThrow(DaichanbaoState.COLUMN_ID);
        int categoryIdIndex = cursor.getColumnIndexOrThrow(DaichanbaoState.COLUMN_CATEGORY_ID);
        int nameIndex = cursor.getColumnIndexOrThrow(DaichanbaoState.COLUMN_NAME);
        int numberIndex = cursor.getColumnIndexOrThrow(DaichanbaoState.COLUMN_NUM);
        int readyIndex = cursor.getColumnIndexOrThrow(DaichanbaoState.COLUMN_IS_READY);
        DaichanbaoState state = new DaichanbaoState();
        state.stateId = cursor.getLong(idIndex);
        state.categoryId = cursor.getInt(categoryIdIndex);
        state.name = cursor.getString(nameIndex);
        state.number = cursor.getString(numberIndex);
        // is_ready is stored as text, so ready is true only when StringUtils.isEqual matches it to
        // "Y". selected is not read here and stays false.
        state.ready = StringUtils.isEqual(cursor.getString(readyIndex), "Y");
        return state;
    }

}
