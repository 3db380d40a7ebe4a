package net.drarazo.mama.market.data;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.easy.params.ParamMap;

import java.util.List;

import net.drarazo.mama.market.model.CategoryInfo;

/**
 * The stages of the necessary list with their items, read from the app's assets
 * (market/necessary.json).
 */
public class NecessaryDataSource implements ValueLoader {

	/**
	 * All stages, in order: 备孕, 孕早期 (week 1-12), 孕中期 (13-27), 孕晚期 (from 28).
	 */
	public static final String LIST_KEY = "necessary_list";

	private static final String ASSET_PATH = "market/necessary.json";

	private final Context context;

	public NecessaryDataSource(Context context) {
		this.context = context;
	}

	/**
	 * Runs off the main thread. Null (no data) for another key or an unreadable file.
	 */
	@Override
	public Object load(String key, ParamMap data) {
		if (!LIST_KEY.equals(key)) {
			return null;
		}
		return JsonUtils.readAssetJson(context, ASSET_PATH, new TypeReference<List<CategoryInfo>>() {}.getType());
	}
}
