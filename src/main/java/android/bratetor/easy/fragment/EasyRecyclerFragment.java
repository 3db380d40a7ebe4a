/*
 * Turns the item fragment into a paged list on an FBRecyclerView. initViews wires the layout
 * manager, refresh and load-more listeners, and a LoadMoreAdapterWrapper around the subclass
 * adapter; loadData then refreshes or fetches the first page. Keys ending in "_GET_LIST" are
 * handled here: success picks empty or content, completion updates the footer, and failure splits
 * first-page from later-page errors. Other keys go to EasyFragment. getPresenter must return a
 * ListController, because getRecyclerModel casts it.
 */
package android.bratetor.easy.fragment;

import android.feiben.controller.ListController;
import android.feiben.template.R;
import android.feiben.util.StringUtils;
import android.feiben.view.FBRecyclerView;
import android.feiben.view.LoadMoreAdapterWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.List;

public abstract class EasyRecyclerFragment extends EasyFragment {

    private FBRecyclerView recyclerView;
    private LoadMoreAdapterWrapper adapterWrapper;

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        recyclerView = (FBRecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setOnRefreshListener(new EasyRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new EasyLoadMoreListener(this));

        // The wrapper adds the load-more footer around the subclass adapter; onComplete and
        // onFailure read that footer back through getFooter.
        adapterWrapper = new LoadMoreAdapterWrapper(getActivity(), createAdapter());
        recyclerView.setAdapter(adapterWrapper);
        // Runs last; BaseFragment only rebinds the state views when rootView differs from the view
        // it inflated.
        super.initViews(inflater, rootView);
    }

    @Override
    public void loadData(boolean forceLoad) {
        // init controller and load data
        getPresenter().setListener(this);
        if (getRecyclerModel() != null) {
            // A forced load is a refresh that leaves the list visible, while the first load hides
            // it behind the full-screen loading view.
            if (forceLoad) {
                getRecyclerModel().refresh();
            } else {
                showLoading();
                getRecyclerModel().loadFirstPage();
            }
        }
    }

    public void refreshView() {

        // Starts the refresh indicator before reloading; onFailure clears it again if the request
        // fails.
        recyclerView.setRefreshing(true);
        // 重置页码, 初始化
        getRecyclerModel().refresh();
    }

    public void notifyDataChanged() {
        adapterWrapper.notifyDataSetChanged();
        createAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String key) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // 列表获取成功
            notifyDataChanged();

            // update state
            List list = getRecyclerModel().getList();
            // An empty result shows the empty view rather than a blank list.
            if (list.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }

        } else {
            super.onSuccess(key);
        }
    }

    @Override
    public void onComplete(String key) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // The footer is optional; without one only loadMoreComplete runs.
            if (adapterWrapper.getFooter() != null) {
                if (adapterWrapper.getFooter().hasMore()) {
                    adapterWrapper.getFooter().showLoadMore();
                } else {
                    adapterWrapper.getFooter().showNoMore();
                }
            }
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
                // Page 0 means nothing has loaded yet, so BaseFragment's full-screen state
                // replaces the list: empty for code 2004, error otherwise. A later page keeps the
                // list visible and reports the error in the footer, or by a toast when there is no
                // footer.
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
                // Runs for first-page and later-page failures alike, so a failed pull-to-refresh
                // does not leave the indicator spinning.
                recyclerView.setRefreshing(false);
            }
        } else {
            super.onFailure(key, errorCode, errorMessage);
        }
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public FBRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View[] getStateViews() {
        // Only the recycler view is toggled by BaseFragment's showLoading, showContent, showEmpty
        // and showError.
        return new View[]{recyclerView};
    }

    public ListController getRecyclerModel() {
        // Throws ClassCastException if getPresenter does not return a ListController.
        return (ListController) getPresenter();
    }
}
