package net.drarazo.mama.food.api;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bratetor.android.api.HttpClientHolder;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drarazo.mama.food.model.CookbookSection;

/**
 * Cookbook lists from the app's server: the sections of a category and the recipes of a category
 * (and section). Pages as the server answers them, {"data":[...],"totalCount":n}.
 */
public class CookbookDataSource implements ValueLoader {

	/**
	 * Sections of the category in the "category_id" parameter.
	 */
	public static final String SECTION_LIST = "cookbook_section_list";

	/**
	 * Recipes of the "category_id" (and "section_id") parameters.
	 */
	public static final String COOKBOOK_LIST = "recipe_list";

	private final Context context;

	public CookbookDataSource(Context context) {
		this.context = context;
	}

	/**
	 * Runs off the main thread. Null (no data) for an unknown key; a failed request or an error
	 * answer of the server throws.
	 */
	@Override
	public Object load(String key, ParamMap data) {
		Class<?> itemClass;
		if (SECTION_LIST.equals(key)) {
			itemClass = CookbookSection.class;
		} else if (COOKBOOK_LIST.equals(key)) {
			itemClass = Recipe.class;
		} else {
			return null;
		}
		JSONObject page = JSON.parseObject(get(key, data));
		if (page.containsKey("error_code")) {
			throw new IllegalStateException(page.getString("message"));
		}
		// The server leaves "data" out past the last page.
		List<?> items = page.containsKey("data") ? page.getJSONArray("data").toJavaList(itemClass) : null;
		return items == null ? new ArrayList<Object>() : items;
	}

	private String get(String method, ParamMap data) {
		HttpUrl.Builder url = HttpUrl.parse(EnvironmentConfig.getServerUrl() + "/api/" + method + ".jsp").newBuilder();
		if (data != null) {
			for (Object entry : data.getEntries()) {
				Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
				url.addQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
			}
		}
		try {
			Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(url.build()).build()).execute();
			return response.body().string();
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
