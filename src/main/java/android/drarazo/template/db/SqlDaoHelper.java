/*
 * Adapts SqlQueryHelper to a SqlDao by answering openDatabase with the DAO's own openDatabase, so
 * queries run on the database that DAO opens.
 */
package android.drarazo.template.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class SqlDaoHelper extends SqlQueryHelper {

    final SqlDao dao;

    SqlDaoHelper(SqlDao dao, Context context) {
        super(context);
        this.dao = dao;
    }

    @Override
    protected SQLiteDatabase openDatabase() {
        return dao.openDatabase();
    }

    @Override
    protected SQLiteDatabase openWritableDatabase() {
        return null;
    }
}
