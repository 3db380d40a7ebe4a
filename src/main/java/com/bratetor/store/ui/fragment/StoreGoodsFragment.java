/*
 * Lists goods in a two-column staggered grid, either for one store category or for a tag string.
 * The arguments choose the mode: a non-empty "extra_tags" fetches StoreApi.goods(tags), otherwise
 * StoreApi.goods(category.id) is used. reload() applies the same rule to swap the presenter's
 * fetcher. The adapter gets a category listener only when a category was passed.
 */
package com.bratetor.store.ui.fragment;

import android.feiben.view.FBRecyclerView;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.common.util.StringUtils;
import com.bratetor.easy.fetcher.HttpFetcher;
import com.bratetor.easy.fragment.EasyRecyclerFragment;
import com.bratetor.easy.presenter.ListPresenter;
import com.bratetor.loader.DataLoader;
import com.bratetor.loader.LoadState;
import com.bratetor.store.api.StoreApi;
import com.bratetor.store.model.StoreCategory;
import com.bratetor.store.ui.adapter.StoreGoodsAdapter;
import com.bratetor.store.ui.view.GoodsItemView;
import com.bratetor.ui.view.LoadMoreView;

public class StoreGoodsFragment extends EasyRecyclerFragment {
    private ListPresenter presenter;
    private RecyclerView.LayoutManager layoutManager;
    private StoreCategory category;
    String tags;
    public static final String EXTRA_CATEGORY = "extra_category";
    StoreGoodsAdapter adapter2;
    public static final String EXTRA_TAGS = "extra_tags";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.category = (StoreCategory) getArguments().getSerializable("extra_category");
        this.tags = getArguments().getString(EXTRA_TAGS);
        // Category mode starts the presenter in LoadState.HasData, while tag mode uses the
        // presenter's default state.
        if (StringUtils.isEmpty(this.tags)) {
            new HttpFetcher(StoreApi.goods(this.category.id), new InitialGoodsTypeToken(this).getType());
            this.presenter = new ListPresenter(createCategoryDataSource(), LoadState.HasData);
        } else {
            this.presenter = new ListPresenter(createTagDataSource());
        }

        this.adapter2 = new StoreGoodsAdapter(getActivity(), this.presenter.getItems(), GoodsItemView.class);
        // With no category the adapter gets neither a category nor a listener.
        if (this.category == null) {
            this.adapter2.setCategory(this.category, null);
        } else {
            this.adapter2.setCategory(this.category, new GoodsCategoryListener(this));
        }
        // Two columns laid out vertically, with items of differing heights staggered.
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Builds a new fetcher instead of reusing one, with the same tag-versus-category choice as
     * onCreate, where an empty tag string selects category mode.
     */
    final void reload() {
        if (StringUtils.isEmpty(this.tags)) {
            this.presenter.setFetcher(createCategoryDataSource());
        } else {
            this.presenter.setFetcher(createTagDataSource());
        }
    }

    private HttpFetcher createCategoryDataSource() {
        // Reads category.id, so category mode needs the "extra_category" argument.
        return new HttpFetcher(StoreApi.goods(this.category.id), new CategoryGoodsTypeToken(this).getType());
    }

    private HttpFetcher createTagDataSource() {
        return new HttpFetcher(StoreApi.goods(this.tags), new TagGoodsTypeToken(this).getType());
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View view) {
        super.onBindViews(inflater, view);
        FBRecyclerView rcView = getRecyclerView();
        LoadMoreView loadMoreView = new LoadMoreView(getActivity());
        // Adds a LoadMoreView footer to the list and turns off refresh for it.
        rcView.getAdapter().setLoadMoreView(loadMoreView);
        rcView.setRefreshEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_goods;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.adapter2;
    }

    @Override
    public DataLoader getPresenter() {
        return this.presenter;
    }


}
