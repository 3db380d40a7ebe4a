/*
 * Answers ValueLoader requests for cookbook data by reading the JSON asset and filtering it. The
 * key picks either sections or recipes, and the params carry the ids as strings. The asset is read
 * and parsed again on every load call. An unreadable asset throws IllegalStateException rather
 * than giving empty data.
 */
package com.bratetor.tool.cookbook.data;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.tool.cookbook.model.CookbookCategory;
import com.bratetor.tool.cookbook.recipe.Recipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookbook sections and their recipes, from the asset tool/data/cookbook.json. The recipe ids are
 * the server's, so a recipe opens its detail from the API.
 */
public class CookbookRepository implements ValueLoader {

    /**
     * Both mode keys start with the full class name, so they read like
     * "...CookbookRepository.section".
     */
    private static final String CLASS_NAME = CookbookRepository.class.getName();

    /** Recipes of "category_id" and "section_id": a List of Recipe. */
    public static final String MODE_CATEGORY = CLASS_NAME + ".category";

    /** Sections of "category_id": a List of CookbookCategory. */
    public static final String MODE_SECTION = CLASS_NAME + ".section";

    private static final String ASSET = "tool/data/cookbook.json";

    private final Context context;

    public CookbookRepository(Context context) {
        // Holding the application context keeps the repository from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Object load(String key, ParamMap params) {
        // A missing param map or a non-numeric id becomes -1, which finds only entries whose id is
        // -1; otherwise the result is an empty list.
        int categoryId = getInt(params, "category_id");
        if (StringUtils.equals(MODE_SECTION, key)) {
            return getSections(categoryId);
        } else if (StringUtils.equals(MODE_CATEGORY, key)) {
            return getRecipes(categoryId, getInt(params, "section_id"));
        }
        // Any key other than the two modes gives null, not an empty list.
        return null;
    }

    private static int getInt(ParamMap params, String name) {
        return params == null ? -1 : NumberUtils.toInt(params.getParam(name), -1);
    }

    private List<CookbookCategory> getSections(int categoryId) {
        List<CookbookCategory> sections = new ArrayList<>();
        // Sections are filtered by categoryId alone and keep their asset order; for example,
        // category 2 gives every section whose categoryId is 2.
        for (CookbookCategory section : readAsset().getJSONArray("sections").toJavaList(CookbookCategory.class)) {
            if (section.categoryId == categoryId) {
                sections.add(section);
            }
        }
        return sections;
    }

    private List<Recipe> getRecipes(int categoryId, int sectionId) {
        List<Recipe> recipes = new ArrayList<>();
        // The server URL is read once, so every recipe in one call gets the same prefix.
        String server = EnvironmentConfig.getServerUrl();
        JSONArray array = readAsset().getJSONArray("recipes");
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            // getIntValue gives 0 for an absent field, so an entry lacking either id matches only
            // a request for id 0.
            if (object.getIntValue("categoryId") == categoryId && object.getIntValue("sectionId") == sectionId) {
                Recipe recipe = object.toJavaObject(Recipe.class);
                // Pictures named by a path ("/img/...") are served by the app's server.
                if (recipe.imageUrl != null && recipe.imageUrl.startsWith("/") && server != null) {
                    // The server URL is prepended as it is. Absolute image URLs, and any URL when
                    // the server is null, stay unchanged.
                    recipe.imageUrl = server + recipe.imageUrl;
                }
                recipes.add(recipe);
            }
        }
        return recipes;
    }

    private JSONObject readAsset() {
        JSONObject data = JsonUtils.readAssetJson(context, ASSET, JSONObject.class);
        if (data == null) {
            throw new IllegalStateException("Cannot read " + ASSET);
        }
        return data;
    }
}
