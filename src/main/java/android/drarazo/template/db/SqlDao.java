/*
 * Base class for asset-backed data access objects. It inherits database opening from
 * AssetDatabaseHelper and hands every query to a SqlDaoHelper built over itself, so the helper's
 * openDatabase calls back into this DAO. The query methods only delegate, and queryList also logs
 * its arguments when debug logging is on.
 */
package android.drarazo.template.db;

import android.content.Context;

import com.bratetor.android.database.AssetDatabaseHelper;
import com.bratetor.android.database.CursorMapper;
import com.misalia.android.logger.Logger;

import java.util.Arrays;
import java.util.List;

public abstract class SqlDao extends AssetDatabaseHelper {

    private SqlQueryHelper helper;

    public SqlDao(Context context, String dbName) {
        super(context, dbName);
        // Passing this lets SqlDaoHelper reach the inherited openDatabase. The helper closes each
        // database it opens once its query finishes.
        helper = new SqlDaoHelper(SqlDao.this, context);
    }

    public int countRows(String tableName, String countColumn, String selection, String[] selectionArgs) {
        return helper.countRows(tableName, countColumn, selection, selectionArgs);
    }

    public List queryList(CursorMapper cm, String tableName, String[] columns, String selection, String[]
            selectionArgs, String orderBy, int pageIndex, int pageSize) {
        // The builder is filled only when debug is enabled, so normal calls skip the string work.
        // pageIndex is logged under the label pageNum.
        if (Logger.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("queryListResult.\n").append("tableName=").append(tableName).append("\n").append("columns=")
                    .append(columns == null ? "null" : Arrays.toString(columns)).append("\n").append("selection=")
                    .append(selection).append("\n").append("selectionArgs=").append(selectionArgs == null ? "null"
                    : Arrays.toString(selectionArgs))
                    .append("\n").append("orderBy=").append(orderBy).append("\n").append("pageNum=").append(pageIndex).append("\n").append("pageSize=").append(pageSize);
            Logger.debug(sb.toString());
        }
        return helper.queryList(cm, tableName, columns, selection, selectionArgs, orderBy, pageIndex, pageSize);
    }

    public Object queryFirst(CursorMapper cm, String tableName, String[] columns, String selection, String[]
            selectionArgs) {
        return helper.queryFirst(cm, tableName, columns, selection, selectionArgs);
    }
}
