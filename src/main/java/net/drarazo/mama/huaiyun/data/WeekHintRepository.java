/*
 * Reads advice rows from a SQLite database shipped in the app's assets and maps each row to an
 * AdviceData through AdviceMapper. Rows are sorted by week and then by _id, so all entries of one
 * week stand together in a fixed order.
 */
package net.drarazo.mama.huaiyun.data;

import android.content.Context;
import android.database.Cursor;
import android.drarazo.template.db.SqlDao;
import android.drarazo.template.db.ValueLoader;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.easy.params.ParamMap;

import net.drarazo.mama.huaiyun.model.AdviceData;

/**
 * Serves the advice list from the huaiyun asset database, ordered by week so each week's entries
 * stand together.
 */
public class WeekHintRepository extends SqlDao implements ValueLoader {

	/**
	 * The key is built from the class name, so it stays distinct from the keys of other loaders.
	 */
	public static final String CACHE_KEY = WeekHintRepository.class.getName() + ".getAdviceList";

	/**
	 * The asset path of the database, handed to SqlDao.
	 */
	private static final String DB_PATH = "huaiyun/data/huaiyun.aac";

	private static final String ADVICE_TABLE = "advice";

	public WeekHintRepository(Context context) {
		super(context, DB_PATH);
	}

	/**
	 * Only CACHE_KEY is served: every advice row, unpaged. Other keys give null.
	 */
	@Override
	public Object load(String key, ParamMap params) {
		if (!CACHE_KEY.equals(key)) {
			return null;
		}
		return queryList(new AdviceMapper(), ADVICE_TABLE, null, null, null, "week ASC, _id ASC", -1, -1);
	}

	static class AdviceMapper implements CursorMapper<AdviceData> {

		@Override
		public AdviceData map(Cursor cursor) {
			AdviceData advice = new AdviceData();
			// getColumnIndexOrThrow throws if the table lacks a column, so a database without one
			// of these columns fails the whole load.
			advice.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			advice.week = cursor.getInt(cursor.getColumnIndexOrThrow("week"));
			advice.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
			// Only a stored 1 marks a row as recommended, and any other value, 0 or 2, leaves the
			// mark off.
			advice.showMark = cursor.getInt(cursor.getColumnIndexOrThrow("recommend")) == 1;
			advice.buttonText = cursor.getString(cursor.getColumnIndexOrThrow("ext_title"));
			advice.url = cursor.getString(cursor.getColumnIndexOrThrow("ext_url"));
			return advice;
		}
	}
}
