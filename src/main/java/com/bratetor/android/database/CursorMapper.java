/*
 * Declares a one-method contract for turning a Cursor's current row into an object of type T.
 */
package com.bratetor.android.database;

import android.database.Cursor;

public interface CursorMapper<T> {
    T map(final Cursor cursor);
}
