/*
 * Keeps history records and "my_daichanbao" entries as two tables in the private SQLite file
 * tool.db, and creates both tables in the constructor. Reads go through load(action, params),
 * which dispatches on one of three action constants to the day-grouped history, the id-keyed map
 * or the category-ordered list. Each write method is synchronized on the instance: it opens the
 * file, runs one insert, update or delete, logs any exception, closes the handle in finally and
 * reports success as a boolean.
 */
package com.bratetor.tool.taidong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import android.drarazo.template.db.SqlQueryHelper;
import android.drarazo.template.db.ValueLoader;
import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.tool.daichanbao.db.DaichanbaoStateMapper;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.bratetor.tool.taidong.model.TaidongHistoryGroup;
import com.misalia.android.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 胎动数据库操作类
 */
public class TaidongDatabase extends SqlQueryHelper implements ValueLoader {

	/**
	 * The same file name is opened by createTables and by both open methods, so both tables live
	 * in one file.
	 */
	private static final String DB_NAME = "tool.db";
	private static final String TABLE_TAIDONG = "taidong";
	private static final String TABLE_DAICHANBAO = "my_daichanbao";

	/**
	 * Prefixing the action names with the class name keeps them distinct from actions of other
	 * loaders.
	 */
	private static final String CLASS_NAME = TaidongDatabase.class.getName();

	/**
	 * 获取胎动历史记录列表动作
	 */
	public static final String GET_TAIDONG_HISTORY_LIST_ACTION = CLASS_NAME + ".getTaidongHistoryList";

	/**
	 * 获取我的待产包数据Map
	 */
	public static final String GET_MY_DAICHANBAO_MAP_ACTION = CLASS_NAME + ".getMyDaichanbaoMap";

	/**
	 * 获取我的待产包数据列表
	 */
	public static final String GET_MY_DAICHANBAO_LIST_ACTION = CLASS_NAME + ".getMyDaichanbaoList";

	public TaidongDatabase(Context context) {
		super(context);
		// Tables are created before any query can run, and IF NOT EXISTS makes building a second
		// instance harmless.
		createTables();
	}

	private void createTables() {
		SQLiteDatabase db = getContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		// TAIDONG
		StringBuilder createTaidong = new StringBuilder();
		createTaidong.append("CREATE TABLE IF NOT EXISTS ");
		createTaidong.append(TABLE_TAIDONG);
		createTaidong.append("(");
		// Times are stored as text in the yyyy-MM-dd HH:mm:ss form written by insertHistory and
		// parsed back by TaidongHistoryCursorMapper.
		createTaidong.append(TaidongHistory.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
		createTaidong.append(TaidongHistory.COLUMN_BEGIN_TIME).append(" DATETIME, ");
		createTaidong.append(TaidongHistory.COLUMN_END_TIME).append(" DATETIME, ");
		createTaidong.append(TaidongHistory.COLUMN_NUM).append(" INTEGER, ");
		createTaidong.append(TaidongHistory.COLUMN_VALID_NUM).append(" INTEGER,");
		createTaidong.append(TaidongHistory.COLUMN_DISTANCE).append(" BIGINT);");
		db.execSQL(createTaidong.toString());

		// 待产包
		StringBuilder createMyDaichanbao = new StringBuilder();
		createMyDaichanbao.append("CREATE TABLE IF NOT EXISTS ");
		createMyDaichanbao.append(TABLE_DAICHANBAO);
		createMyDaichanbao.append("(");
		// dcb_id takes the entry's own id rather than an autoincrement, so inserting the same
		// entry a second time hits the primary key and the insert fails.
		createMyDaichanbao.append("dcb_id INTEGER PRIMARY KEY, ");
		createMyDaichanbao.append("category_id INTEGER, ");
		createMyDaichanbao.append("name VARCHAR(50), ");
		createMyDaichanbao.append("num VARCHAR(50),");
		// is_ready holds "Y" or "N" as written by insertDaichanbao and updateReady.
		createMyDaichanbao.append("is_ready CHAR(1));");
		db.execSQL(createMyDaichanbao.toString());

		db.close();
	}

	@Override
	protected SQLiteDatabase openDatabase() {
		return getContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
	}

	@Override
	protected SQLiteDatabase openWritableDatabase() {
		return getContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
	}

	@Override
	public Object load(String action, ParamMap params) {
		Object result = null;
		// A null or empty action returns null, and so does any action string matching none of the
		// three constants.
		if (StringUtils.isEmpty(action)) {
			return result;
		}
		if (action.equals(GET_TAIDONG_HISTORY_LIST_ACTION)) {
			result = loadHistoryGroups(params);
		} else if (action.equals(GET_MY_DAICHANBAO_MAP_ACTION)) {
			result = loadDaichanbaoMap();
		} else if (action.equals(GET_MY_DAICHANBAO_LIST_ACTION)) {
			result = loadDaichanbaoList(params);
		}
		return result;
	}

	public synchronized boolean insertHistory(TaidongHistory item) {
		SQLiteDatabase db = null;
		boolean result = false;
		try {
			db = openWritableDatabase();
			ContentValues values = new ContentValues();
			// This pattern must match the one TaidongHistoryCursorMapper parses, or the times read
			// back fail to parse.
			values.put(TaidongHistory.COLUMN_BEGIN_TIME, DateUtils.format(item.beginTime, "yyyy-MM-dd HH:mm:ss"));
			values.put(TaidongHistory.COLUMN_END_TIME, DateUtils.format(item.endTime, "yyyy-MM-dd HH:mm:ss"));
			values.put(TaidongHistory.COLUMN_NUM, item.num);
			values.put(TaidongHistory.COLUMN_VALID_NUM, item.validNum);
			values.put(TaidongHistory.COLUMN_DISTANCE, item.distance);
			long insertId = db.insert(TABLE_TAIDONG, null, values);
			// SQLiteDatabase.insert returns -1 when the row was not stored, so a non-negative row
			// id means success.
			if (insertId >= 0) {
				result = true;
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed; callers only see false.
			Logger.e(e, null);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * 查询所有的胎动记录
	 */
	@SuppressWarnings("unchecked")
	private List<TaidongHistory> queryHistory(ParamMap params) {
		// Newest first: the zero-padded, largest-unit-first text format sorts in time order. The
		// raw double cast turns the mapper's untyped list into typed records.
		List<TaidongHistory> result = (List<TaidongHistory>) (List) queryList(new TaidongHistoryCursorMapper(), TABLE_TAIDONG, null, null, null, TaidongHistory.COLUMN_BEGIN_TIME + " DESC", -1, -1);
		return result;
	}

	/**
	 * 查询所有的历史纪录并且根据天进行分组列表
	 */
	public List<?> loadHistoryGroups(ParamMap params) {
		// Grouping relies on the descending order above, so records from the same day arrive next
		// to each other.
		List<TaidongHistory> items = queryHistory(params);
		List<TaidongHistoryGroup> groups = new ArrayList<TaidongHistoryGroup>();
		if (items != null) {
			TaidongHistoryGroup group = null;
			for (int i = 0; i < items.size(); i++) {
				TaidongHistory item = items.get(i);
				if (group == null) {
					group = new TaidongHistoryGroup();
					group.items = new ArrayList<TaidongHistory>();
					group.items.add(item);
					group.beginTime = item.beginTime;
					groups.add(group);
				} else if (DateUtils.isSameDay(group.beginTime, item.beginTime)) {
					group.items.add(item);
				} else {
					group = new TaidongHistoryGroup();
					group.items = new ArrayList<TaidongHistory>();
					group.items.add(item);
					group.beginTime = item.beginTime;
					groups.add(group);
				}
			}
			// Calling getTitle and getItemCount here fills each group's cache during loading. Both
			// cache on first call, so later passes of the outer loop only read the stored values.
			int size = groups.size();
			for (int n = 0; n < 10 && n < size; n++) {
				for (TaidongHistoryGroup g : groups) {
					g.getTitle();
					g.getItemCount();
				}
			}
		}
		return groups;
	}

	public List<?> loadDaichanbaoList(ParamMap params) {
		// Rows come back ordered by category_id and are mapped by DaichanbaoStateMapper.
		return queryList(new DaichanbaoStateMapper(), TABLE_DAICHANBAO, null, null, null, "category_id ASC", -1, -1);
	}

	public Map<Long, DaichanbaoState> loadDaichanbaoMap() {
		List<?> list = loadDaichanbaoList(null);
		// Entries are keyed by stateId; if two rows share an id, the later one in category order
		// replaces the earlier.
		Map<Long, DaichanbaoState> map = CacheTypeMaps.newMap();
		if (list != null) {
			for (Object item : list) {
				DaichanbaoState state = (DaichanbaoState) item;
				map.put(state.stateId, state);
			}
		}
		return map;
	}

	/**
	 * 插入一条待产包记录
	 */
	public synchronized boolean insertDaichanbao(DaichanbaoEntry item) {
		SQLiteDatabase db = null;
		boolean result = false;
		try {
			db = openWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("dcb_id", item.entryId);
			values.put("category_id", item.categoryId);
			values.put("num", item.number);
			values.put("name", item.name);
			// Every newly added entry starts as not ready.
			values.put("is_ready", "N");
			long insertId = db.insert(TABLE_DAICHANBAO, null, values);
			if (insertId >= 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.e(e, null);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * 把待产包条目加入我的清单，成功返回true；已在清单中的条目不能再加入
	 */
	public boolean canAdd(DaichanbaoEntry item) {
		// This is not a pure check: when it returns true, the row has already been stored.
		return insertDaichanbao(item);
	}

	/**
	 * 更新准备状态
	 */
	public synchronized boolean updateReady(long dcbId, boolean isReady) {
		SQLiteDatabase db = null;
		boolean result = false;
		try {
			db = openWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("is_ready", isReady ? "Y" : "N");
			SelectionBuilder builder = new SelectionBuilder();
			builder.and("dcb_id = ?", new Long[] { dcbId });
			// The count of updated rows is not inspected, so the result is true even when no row
			// has this dcbId; only an exception gives false.
			db.update(TABLE_DAICHANBAO, values, builder.getSelection(), builder.getSelectionArgs());
			result = true;
		} catch (Exception e) {
			Logger.e(e, null);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * 根据ID删除待产包的记录
	 */
	public synchronized boolean deleteDaichanbao(long dcbId) {
		SQLiteDatabase db = null;
		boolean result = false;
		try {
			db = openWritableDatabase();
			SelectionBuilder builder = new SelectionBuilder();
			builder.and("dcb_id = ?", new Long[] { dcbId });
			long resultId = db.delete(TABLE_DAICHANBAO, builder.getSelection(), builder.getSelectionArgs());
			// delete returns the number of rows removed, so an id that is not present gives 0 and
			// false.
			if (resultId > 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.e(e, null);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

}
