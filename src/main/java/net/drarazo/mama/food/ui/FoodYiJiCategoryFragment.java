/*
 * Fills a fixed screen of seven food categories. The list is built when the fragment is
 * constructed; each entry pairs an id from 1 to 7 with the name CookbookNames gives for that id
 * and a drawable. initViews hands the i-th category to the i-th item view.
 */
package net.drarazo.mama.food.ui;

import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.FoodCategory;
import net.drarazo.mama.food.util.CookbookNames;
import net.drarazo.mama.food.ui.view.item.FoodYiJiCategoryItemView;

public class FoodYiJiCategoryFragment extends BaseFragment {

	private View rootView;
	
	private List<FoodCategory> categories = createCategories();
	
	private List<FoodCategory> createCategories() {
		List<FoodCategory> categories = new ArrayList<FoodCategory>();
		categories.add(new FoodCategory(1, CookbookNames.getName(1), R.drawable.food_category_muzhi));
		categories.add(new FoodCategory(2, CookbookNames.getName(2), R.drawable.food_category_shengzhi));
		categories.add(new FoodCategory(3, CookbookNames.getName(3), R.drawable.food_category_dushu));
		categories.add(new FoodCategory(4, CookbookNames.getName(4), R.drawable.food_category_nengliang));
		categories.add(new FoodCategory(5, CookbookNames.getName(5), R.drawable.food_category_meirong));
		categories.add(new FoodCategory(6, CookbookNames.getName(6), R.drawable.food_category_huaichan));
		categories.add(new FoodCategory(7, CookbookNames.getName(7), R.drawable.food_category_fenmian));
		
		return categories;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.food_yiji_fategory_fragment, null);
		
		initViews(inflater, rootView);
		
		return rootView;
	}
	
	@Override
	protected void initViews(LayoutInflater inflater, View rootView) {
		super.initViews(inflater, rootView);
		
		// ids needs at least as many entries as categories, in the same order. A new category
		// needs a matching view id here and in the layout, or ids[i] throws
		// ArrayIndexOutOfBoundsException.
		int[] ids = new int[] {
			R.id.food_category_1, R.id.food_category_2, R.id.food_category_3, 
			R.id.food_category_4, R.id.food_category_5, R.id.food_category_6, 
			R.id.food_category_7,
		};
		
		for (int i = 0; i < categories.size(); i++) {
			// Each id must resolve to a FoodYiJiCategoryItemView in food_yiji_fategory_fragment,
			// or the cast or the setData call fails.
			FoodYiJiCategoryItemView itemView =  (FoodYiJiCategoryItemView)rootView.findViewById(ids[i]);
			itemView.setData(categories.get(i));
		}
		
	}

}
