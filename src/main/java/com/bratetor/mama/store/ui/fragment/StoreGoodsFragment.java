/*
 * A staggered two-column goods list that loads either by category or by tags. createPresenter
 * reads the category and tags arguments and builds a PagedListTask for one of the two requests.
 * The adapter wraps that task's item list, and initViews adds a tag header only when the category
 * has tags. reload rebuilds the task's source from the package-private tags field.
 */
package com.bratetor.mama.store.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.LoadMode;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.StoreCategory;
import com.bratetor.mama.store.ui.activity.StoreGoodsTagActivity;
import com.bratetor.mama.store.ui.view.GoodsItemViewHolder;
import com.bratetor.mama.store.ui.view.StoreGoodsHeaderView;

public class StoreGoodsFragment extends EasyRecyclerFragment {
    public static final String EXTRA_CATEGORY = "extra_category";
    private StoreGoodsHeaderView headerView;
    private RecyclerView.LayoutManager layoutManager;
    private EasyRecyclerAdapter goodsAdapter;
    private StoreCategory category;
    /**
     * Package-private so that classes in this package can set it before calling reload; an empty
     * value means category mode.
     */
    String tags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsAdapter = new EasyRecyclerAdapter(getActivity(), getListPresenter().getItems(), GoodsItemViewHolder.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootContainer) {
        super.initViews(inflater, rootContainer);
        // Two vertical columns whose items may have different heights.
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL));
        // The header is added only for a category with at least one tag; a null category, null
        // tags or empty tags leave no header.
        if (category != null && category.tags != null && category.tags.size() > 0) {
            headerView = new StoreGoodsHeaderView(getActivity());
            headerView.setListener(new GoodsSelectionListener(this));
            headerView.setData(category);
            headerView.show();
            getRecyclerView().addHeaderView(headerView);
        }
    }

    public void setCheckedId(long id) {
        // headerView stays null when no header was added, so this needs a category with tags.
        headerView.setCheckedId(id);
    }

    // 按当前条件切换数据源：没有 tags 时按分类加载，否则按 tags 加载。
    final void reload() {
        if (StringUtils.isEmpty(tags)) {
            ((PagedListTask) getListPresenter()).setSource(createCategoryRequest());
        } else {
            ((PagedListTask) getListPresenter()).setSource(createTagRequest());
        }
    }

    private ApiDataSource createCategoryRequest() {
        // Needs a non-null category, which is set only from the arguments in createPresenter.
        return new ApiDataSource(GoodsApi.goodsListRequest(category.id), GoodsApi.zdmType());
    }

    private ApiDataSource createTagRequest() {
        return new ApiDataSource(GoodsApi.tagsRequest(tags), GoodsApi.zdmType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_easy_recycler;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // category and tags must be read first, because createCategoryRequest and createTagRequest
        // use them.
        category = (StoreCategory) getArguments().getSerializable(EXTRA_CATEGORY);
        tags = getArguments().getString(StoreGoodsTagActivity.EXTRA_TAGS);
        PagedListTask task;
        // Empty tags choose the category request with LoadMode.HasData; any other value chooses
        // the tag request with the task's default mode.
        if (StringUtils.isEmpty(tags)) {
            ApiDataSource source = new ApiDataSource(GoodsApi.goodsListRequest(category.id), GoodsApi.zdmType());
            task = new PagedListTask(createCategoryRequest(), LoadMode.HasData);
        } else {
            task = new PagedListTask(createTagRequest());
        }
        return task;
    }
}
