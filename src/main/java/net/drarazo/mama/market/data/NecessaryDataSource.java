package net.drarazo.mama.market.data;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.JSON;
import com.bratetor.easy.params.ParamMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
		try {
			return JSON.parseArray(readAsset(ASSET_PATH), CategoryInfo.class);
		} catch (IOException e) {
			return null;
		}
	}

	private String readAsset(String path) throws IOException {
		InputStream in = context.getAssets().open(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
