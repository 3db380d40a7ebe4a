package net.drarazo.mama.food.ui.view.item;

import android.content.Context;

import com.bratetor.easy.adapter.TemplateItemView;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.bratetor.tool.cookbook.view.CookbookItemView;

/**
 * A grid cell for one recipe: holds the app's CookbookItemView (a RecyclerView holder), so list
 * adapters can show it. A click on it opens the recipe.
 */
public class CookbookGridItemView extends TemplateItemView<Recipe> {

    private final CookbookItemView holder;

    public CookbookGridItemView(Context context) {
        super(context);
        holder = new CookbookItemView(context);
        addView(holder.itemView);
    }

    @Override
    public void setData(Recipe data, int position) {
        holder.bindData(position, data);
    }
}
