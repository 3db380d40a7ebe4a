package com.bratetor.tool.cookbook;

import android.content.Context;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.tool.cookbook.model.CookbookCategory;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.bratetor.tool.cookbook.view.CookbookItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recipes of one cookbook section as recipe cards (a tap opens the recipe); the cards learn
 * the category id for their click event.
 */
class CookbookListAdapter extends EasyRecyclerAdapter<Recipe> {

    CookbookListAdapter(Context context, List<Recipe> recipes, CookbookCategory category) {
        super(context, recipes, CookbookItemView.class);
        Map<String, Object> extras = new HashMap<>();
        extras.put("category_id", Long.valueOf(category.categoryId));
        setExtraData(extras);
    }
}
