/*
 * Runs read queries against a database that subclasses supply through openDatabase, and maps rows
 * to objects with a CursorMapper. Each method opens the database, runs one query, then closes both
 * the cursor and the database in finally, so no database is kept across calls. Errors are logged
 * with the query arguments and turned into -1 or null results instead of being thrown.
 */
package android.drarazo.template.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.database.CursorMapper;
import com.misalia.android.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SqlQueryHelper {

    private Context context;

    public SqlQueryHelper(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Called once per query method; that method closes the returned database when it finishes.
     */
    protected abstract SQLiteDatabase openDatabase();

    protected abstract SQLiteDatabase openWritableDatabase();

    public int countRows(String tableName, String countColumn, String selection, String[] selectionArgs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase();
            StringBuffer sb = new StringBuffer();
            // Builds the count SQL by hand. With an empty countColumn, table user and selection
            // age > ?, the text becomes SELECT COUNT(*) FROM user WHERE age > ?, and selectionArgs
            // bind the placeholders.
            sb.append("SELECT COUNT");
            sb.append("(");
            if (StringUtils.isEmpty(countColumn))
                sb.append("*");
            else
                sb.append(countColumn);
            sb.append(") FROM ");
            sb.append(tableName);
            if (StringUtils.isNotEmpty(selection)) {
                sb.append(" WHERE ");
                sb.append(selection);
            }
            cursor = database.rawQuery(sb.toString(), selectionArgs);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            // -1 marks that no result row was read; the catch below returns the same value on any
            // exception.
            return -1;
        } catch (Exception ex) {
            Logger.error(ex, "tableName=" + tableName + ", selection=" + selection + ", selectionArgs" + "=" +
                    Arrays.toString(selectionArgs));
            return -1;
        } finally {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
    }

    public List queryList(CursorMapper cm, String tableName, String[] columns, String selection, String[]
            selectionArgs, String orderBy, int pageIndex, int pageSize) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        String limit = null;
        List dataList = null;
        try {
            // A pageSize of -1 turns paging off. Otherwise limit is offset,count with a zero-based
            // pageIndex, so pageIndex 2 and pageSize 10 give 20,10, which selects the 21st to 30th
            // rows.
            if (pageSize != -1) {
                limit = pageIndex * pageSize + "," + pageSize;
            }
            database = openDatabase();
            cursor = database.query(tableName, columns, selection, selectionArgs, null, null, orderBy, limit);
            // The list is created before mapping starts. An exception while mapping returns the
            // rows mapped so far, while an exception before this point leaves the result null.
            dataList = new ArrayList();
            Object temp = null;
            while (cursor.moveToNext()) {
                temp = cm.map(cursor);
                // Rows that the mapper maps to null are dropped, not stored.
                if (temp != null)
                    dataList.add(temp);
            }
        } catch (Exception ex) {
            Logger.error(ex, "tableName=" + tableName + ", columns=" + Arrays.toString(columns) + ", " +
                    "selection=" + selection + ", selectionArgs=" + Arrays.toString(selectionArgs) + ", orderBy=" +
                    orderBy + ", limit=" + limit);
        } finally {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
        return dataList;
    }

    public Object queryFirst(CursorMapper cm, String tableName, String[] columns, String selection, String[]
            selectionArgs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase();
            // No limit is set; only the first row of the result is mapped.
            cursor = database.query(tableName, columns, selection, selectionArgs, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cm.map(cursor);
            }
        } catch (Exception ex) {
            Logger.error(ex, "tableName=" + tableName + ", columns=" + Arrays.toString(columns) + ", " +
                    "selection=" + selection + ", selectionArgs=" + Arrays.toString(selectionArgs));
        } finally {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
        // Reached when there is no row or the query failed.
        return null;
    }
}
