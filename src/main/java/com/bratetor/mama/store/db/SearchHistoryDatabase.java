/*
 * Keeps store search keywords in a search_history table of store.db and serves them through the
 * ValueLoader interface. The constructor creates the table if it is missing; every query or write
 * opens the database by name, and the write methods close it after use. saveKeyword refreshes an
 * existing keyword's time instead of adding a row, and querySearchHistory returns the newest
 * keywords mapped by SearchHistoryMapper.
 */
package com.bratetor.mama.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import android.drarazo.template.db.SqlQueryHelper;
import android.drarazo.template.db.ValueLoader;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.misalia.android.logger.Logger;

import java.util.List;

public class SearchHistoryDatabase extends SqlQueryHelper implements ValueLoader {

	private static final String tag = SearchHistoryDatabase.class.getName();

	/**
	 * Action string a caller passes to load to get the history list; it is built from the class
	 * name.
	 */
	public static final String getSearchHistoryAction = tag + ".getSearchHistoryList";

	private static final String databaseName = "store.db";
	private static final String tableName = "search_history";

	public SearchHistoryDatabase(Context context) {
		super(context);
		createTable();
	}

	private void createTable() {
		String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "keyword VARCHAR(50), "
				+ "search_time DATETIME"
				+ ");";

		// Opened directly and closed at once, since the constructor only needs to make sure that
		// the table exists.
		SQLiteDatabase db = getContext().openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
		db.execSQL(createTableSql);
		db.close();
	}

	@Override
	protected SQLiteDatabase openDatabase() {
		return getContext().openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
	}

	@Override
	protected SQLiteDatabase openWritableDatabase() {
		return getContext().openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
	}

	@Override
	public Object load(String action, ParamMap params) {
		// Any other action, or an empty one, yields null.
		if (!StringUtils.isEmpty(action) && action.equals(getSearchHistoryAction)) {
			return querySearchHistory(params);
		}
		return null;
	}

	/**
	 * The params argument is ignored; sorting search_time as text works because the yyyy-MM-dd
	 * HH:mm:ss format sorts in time order.
	 */
	public List<?> querySearchHistory(ParamMap params) {
		// 只查询最近10条搜索历史
		return queryList(new SearchHistoryMapper(), tableName, null, null, null,
				"search_time DESC", 0, 10);
	}

	public synchronized boolean saveKeyword(String keyword) {
		SQLiteDatabase db = null;
		try {
			db = openWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("search_time", DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

			// 如果数据库中有了该关键字，只更新搜索时间
			SelectionBuilder builder = new SelectionBuilder();
			builder.and("keyword=?", new String[]{keyword});
			// If update changes any row, the keyword already existed, so no insert is made; at
			// this point values holds only search_time.
			if (db.update(tableName, values, builder.getSelection(), builder.getSelectionArgs()) > 0) {
				return true;
			}

			// 插入数据库
			values.put("keyword", keyword);
			long result = db.insert(tableName, null, values);
			// insert returns -1 on failure, so any row id of 0 or above counts as saved.
			return result >= 0;
		} catch (Exception e) {
			Logger.e(e, null);
		} finally {
			if (db != null) db.close();
		}
		return false;
	}

	public synchronized boolean deleteSearchHistory(long id) {
		SQLiteDatabase db = null;
		try {
			db = openWritableDatabase();

			SelectionBuilder builder = new SelectionBuilder();
			// An id of zero or less adds no condition, so the delete clears the whole table.
			if (id > 0){
				builder.and("_id = ?", new Long[] {id});
			}
			long result = db.delete(tableName, builder.getSelection(), builder.getSelectionArgs());
			return result > 0;

		} catch (Exception e) {
			Logger.e(e, null);
		} finally {
			if (db != null) db.close();
		}
		return false;
	}
}
