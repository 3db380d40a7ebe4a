/*
 * Shows one recipe's details: onCreate reads the recipe id from the arguments and builds a fetch
 * task for that recipe's endpoint, the base fragment runs the task returned by getPresenter, and
 * onLoaded takes the fetched Recipe and fills the ingredients, method, tip and image views.
 */
package com.bratetor.tool.cookbook;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.bratetor.ui.view.ReloadImageView;

public class CookbookDetailFragment extends EasyFragment {

	private long recipeId;
	private Recipe recipe;
	private FetchTask fetchTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// -1 is the fallback when extra_id is missing; in that case no fetch task is created and
		// the screen goes back instead.
		recipeId = getArguments().getLong("extra_id", -1);
		if( recipeId == -1 ) {
			getActivity().onBackPressed();
		} else {
			ApiDataSource source = new ApiDataSource(ApiEndpoints.recipeDetail(recipeId), Recipe.class);
			fetchTask = new FetchTask(source);
		}
	}
	
	@BindView(R.id.tieshi)
	View mTieshiRootView;
	
	@BindView(R.id.yongliao_text)
	TextView mYongliaoTextView;
	
	@BindView(R.id.zuofa_text)
	TextView mZuofaTextView;
	
	@BindView(R.id.tieshi_text)
	TextView mTieshiTextView;
	
	@BindView(R.id.recipe_image)
	ReloadImageView mIconImageView;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_cookbook_detail;
	}

	/**
	 * Only the detail container is named as content, for the base fragment to show or hide by load
	 * state.
	 */
	@Override
	public View[] getContentViews() {
		return new View[] { getRootView().findViewById(R.id.detail_container) };
	}

	@Override
	public MessageTask getPresenter() {
		return fetchTask;
	}

	/**
	 * The result is cast to Recipe because the data source was built with Recipe.class; views are
	 * filled before super.onLoaded so the content already holds data when the base class handles
	 * the load.
	 */
	@Override
	public void onLoaded(String message) {
		recipe = (Recipe) fetchTask.getResult();		

		bindViews();
		
		super.onLoaded(message);
	}

	private void bindViews() {
		mYongliaoTextView.setText(recipe.ingredients);
		mZuofaTextView.setText(recipe.method);
		// The tip section is made visible only when the tip text is non-empty; otherwise it keeps
		// whatever visibility the layout gives it.
		if( StringUtils.isNotEmpty(recipe.tip) ) {
			mTieshiTextView.setText(recipe.tip);
			setViewsVisibility(View.VISIBLE, mTieshiRootView);
		}
		mIconImageView.setImageUrl(recipe.imageUrl);
	}
	
}
