/*
 * Template paged list on an FBRecyclerView. create stores a ListController (or a
 * ListTemplateController around a DataModel), the adapter and a LoadMoreAdapterWrapper around it,
 * a layout manager and a layout id. initViews attaches these along with refresh and load-more
 * listeners. loadData either refreshes when forced or shows loading and fetches the first page.
 * "_GET_LIST" results notify both adapters between the presenter hooks, sync the has-more state on
 * completion, and split first-page from later-page failures; other keys go to TemplateFragment.
 */
package android.feiben.template.fragment;

import android.feiben.controller.ListController;
import android.feiben.template.R;
import android.feiben.template.controller.ListTemplateController;
import android.feiben.template.model.DataModel;
import android.feiben.view.FBRecyclerView;
import android.feiben.view.LoadMoreAdapterWrapper;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bratetor.android.device.StringUtils;

import java.util.List;

public class TemplateRecyclerFragment extends TemplateFragment {

    private FBRecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private LoadMoreAdapterWrapper adapterWrapper;
    /**
     * Stored by setLayoutManager and applied to the recycler view in initViews.
     */
    RecyclerView.LayoutManager layoutManager;

    public static TemplateRecyclerFragment create(DataModel model, RecyclerView.Adapter adapter,
                                                  RecyclerView.LayoutManager layoutManager, int layoutId) {
        return create(new ListTemplateController(model), adapter, layoutManager, layoutId);
    }

    public static TemplateRecyclerFragment create(ListController presenter, RecyclerView.Adapter adapter,
                                                  RecyclerView.LayoutManager layoutManager, int layoutId) {
        TemplateRecyclerFragment fragment = new TemplateRecyclerFragment();
        fragment.setController(presenter);
        fragment.setAdapter(adapter);
        fragment.setLayoutId(layoutId);
        fragment.setLayoutManager(layoutManager);
        return fragment;
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The wrapper is rebuilt on each call, and initViews attaches whichever wrapper exists
        // then, so the adapter must be set first.
        this.adapterWrapper = new LoadMoreAdapterWrapper(getActivity(), adapter);
    }

    protected void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        recyclerView = (FBRecyclerView) rootView.findViewById(R.id.recycler_view);
        // layoutManager must be set through create or setLayoutManager before the views are
        // created.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnRefreshListener(new RecyclerRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new RecyclerLoadMoreListener(this));
        recyclerView.setAdapter(adapterWrapper);
        // super.initViews hands the root to the presenter's onInitViews after the recycler is
        // configured.
        super.initViews(inflater, rootView);
    }

    @Override
    protected void loadData(boolean forceLoad) {
        if (getRecyclerModel() != null) {
            if (forceLoad) {
                // A forced load refreshes without the full-screen loading view, so the current
                // list stays visible.
                getRecyclerModel().refresh();
            } else {
                showLoading();
                getRecyclerModel().loadFirstPage();
            }
        }
    }

    public void refreshView() {

        // Starts the refresh indicator before reloading; onFailure clears it if the reload fails.
        recyclerView.setRefreshing(true);
        // 重置页码, 初始化
        getRecyclerModel().refresh();
    }

    public void notifyDataChanged() {
        // Both the footer wrapper and the inner adapter are notified of the new data.
        adapterWrapper.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String key) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // data got fetched
            if (getPresenter() != null) {
                // List results carry no single item, so both presenter hooks receive null.
                getPresenter().onBeforeDataShown(this, null);
            }

            // notify adapter while data changed
            notifyDataChanged();

            // update state
            List list = getRecyclerModel().getList();
            if (list.isEmpty()) {
                // An empty result shows the empty view rather than a blank list.
                showEmpty();
            } else {
                showContent();
            }

            if (getPresenter() != null) {
                getPresenter().onAfterDataShown(this, null);
            }

        } else {
            super.onSuccess(key);
        }
    }

    @Override
    public void onComplete(String key) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            if (getRecyclerModel().hasMore()) {
                // The recycler's has-more flag follows the controller, while the footer below
                // reads its own hasMore.
                recyclerView.markHasMore();
            } else {
                recyclerView.markNoMore();
            }
            // The footer is optional; without one only the recycler's flags and loadMoreComplete
            // apply.
            if (adapterWrapper.getFooter() != null) {
                if (adapterWrapper.getFooter().hasMore()) {
                    adapterWrapper.getFooter().showLoadMore();
                } else {
                    adapterWrapper.getFooter().showNoMore();
                }
            }
            // Ends the recycler's load-more state once the list request completes.
            recyclerView.loadMoreComplete();
        } else {
            super.onComplete(key);
        }
    }

    @Override
    public void onFailure(String key, int errorCode, String errorMessage) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // 列表请求失败
            // 第一次加载失败，对content区域显出相应错误
            if (getRecyclerModel().getPage() == 0) {
                // Page 0 means nothing is loaded yet, so BaseFragment shows empty for code 2004 or
                // error otherwise. A later page keeps the list and reports in the footer, or by a
                // toast when there is no footer.
                super.onFailure(key, errorCode, errorMessage);
            } else {
                // 加载更多失败
                if (adapterWrapper.getFooter() != null) {
                    adapterWrapper.getFooter().showError();
                } else {
                    Toast.makeText(getActivity(), "内容加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
            // 刷新失败
            if (recyclerView.isRefreshing()) {
                // Runs after every list failure so a failed pull-to-refresh stops its indicator.
                recyclerView.setRefreshing(false);
            }
        } else {
            super.onFailure(key, errorCode, errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public FBRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View[] getStateViews() {
        // Only the recycler view is toggled by the show methods.
        return new View[]{recyclerView};
    }

    public ListController getRecyclerModel() {
        // Throws ClassCastException if the controller passed to create is not a ListController.
        return (ListController) getController();
    }

}
