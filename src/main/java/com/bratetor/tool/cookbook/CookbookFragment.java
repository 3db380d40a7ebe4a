/*
 * Shows one recipe category as a paged, two-column staggered grid: the adapter renders
 * CookbookItemView rows over the list presenter's item list, and createPresenter builds a paged
 * list task against the category's cookbook endpoint.
 */
package com.bratetor.tool.cookbook;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.bratetor.tool.cookbook.view.CookbookItemView;

import java.util.Map;

public class CookbookFragment extends EasyRecyclerFragment {

	private long categoryId;
	private EasyRecyclerAdapter<Recipe> adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The adapter shares the presenter's item list, so pages the task loads appear in the grid
		// without copying; the category id goes to the adapter as extra data under category_id.
		adapter = new EasyRecyclerAdapter<Recipe>(getActivity(), getListPresenter().getItems(), CookbookItemView.class);
		Map<String, Object> map = CacheTypeMaps.newMap();
		map.put("category_id", categoryId);
		adapter.setExtraData(map);
	}
	
	@Override
	public void initViews(LayoutInflater inflater, View rootView) {
		super.initViews(inflater, rootView);
		
		// Two columns laid out vertically; cards of different heights pack into whichever column
		// is shorter.
		getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_cookbook;
	}

	@Override
	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public float getTopOffset() {
	    // The card top margin resource, in pixels, returned as a float.
	    return getResources().getDimensionPixelSize(R.dimen.card_margin_top);
	}

	/**
	 * Reads extra_id only from a saved state; when the resulting id is zero or negative, the host
	 * activity finishes and no presenter is returned.
	 */
	@Override
	public MessageTask createPresenter(Bundle savedInstanceState) {
		if( savedInstanceState != null ) {
			categoryId = savedInstanceState.getLong("extra_id");
		}
		if( categoryId <= 0 ) {
			getActivity().finish();
			return null;
		}

		ApiDataSource source = new ApiDataSource(ApiEndpoints.cookbookList(categoryId), ApiEndpoints.cookbookListType());
		return new PagedListTask(source);
	}
	

}
