/*
 * Builds one log line describing a query's inputs and sends it to Logger. The arguments are
 * rendered in a fixed order: database, projection, selection, selectionArgs, sort. Null arrays and
 * empty arrays are reported differently from arrays that have entries.
 */
package com.bratetor.android.database;

import android.database.sqlite.SQLiteDatabase;

import com.misalia.android.logger.Logger;

public final class QueryLogger {

    /**
     * The class holds only a static method, so the private constructor prevents instances.
     */
    private QueryLogger() {

    }

    public static void logQuery(final String[] projection,
                                 final String selection,
                                 final String selectionArgs[],
                                 final String sort,
                                 final SQLiteDatabase database) {
        final StringBuilder builder = new StringBuilder();
        builder.append("starting query, database is ");

        // Yields "database is not null; " or "database is null; " by inserting "not " only when a
        // handle is passed.
        if (database != null) {
            builder.append("not ");
        }
        builder.append("null; ");

        if (projection == null) {
            builder.append("projection is null; ");
        } else if (projection.length == 0) {
            builder.append("projection is empty; ");
        } else {
            // Each element gets its own indexed entry, e.g. {"id","name"} gives "projection[0] is
            // id; projection[1] is name; ".
            for (int i = 0; i < projection.length; i ++) {
                builder.append("projection[");
                builder.append(i);
                builder.append("] is ");
                builder.append(projection[i]);
                builder.append("; ");
            }
        }

        // A null selection or sort is appended by StringBuilder as the text "null".
        builder.append("selection is ");
        builder.append(selection);
        builder.append("; ");

        if (selectionArgs == null) {
            builder.append("selectionArgs is null; ");
        } else if (selectionArgs.length == 0) {
            builder.append("selectionArgs is empty; ");
        } else {
            for (int i = 0; i < selectionArgs.length; i ++) {
                builder.append("selectionArgs[");
                builder.append(i);
                builder.append("] is ");
                builder.append(selectionArgs[i]);
                builder.append("; ");
            }
        }

        builder.append("sort is ");
        builder.append(sort);
        builder.append(".");
        Logger.log(builder.toString(), new Object[0]);
    }
}
