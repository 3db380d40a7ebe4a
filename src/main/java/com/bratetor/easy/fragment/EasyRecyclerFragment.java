/*
 * Extends EasyFragment for an FBRecyclerView with id recycler_view. onBindViews sets the layout
 * manager and the refresh and load-more listeners, and wraps the subclass adapter in a
 * BaseRecyclerAdapter. Callbacks whose tag ends in "_GET_LIST" notify both adapters, choose
 * between the empty state and the content, update the footer and end the list's loading state, and
 * other tags go to the base class. The recycler view is the only content view.
 */
package com.bratetor.easy.fragment;

import android.feiben.view.BaseRecyclerAdapter;
import android.feiben.view.FBRecyclerView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bratetor.common.util.StringUtils;
import com.bratetor.data.ListPresenter;
import com.bratetor.easy.R;
import com.bratetor.easy.event.SessionExpiredEvent;

import de.greenrobot.event.EventBus;

public abstract class EasyRecyclerFragment extends EasyFragment {

    private FBRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    @Override
    protected void onBindViews(LayoutInflater inflater, View rootView) {
        this.recyclerView = (FBRecyclerView) rootView.findViewById(R.id.recycler_view);

        this.recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

        // getAdapter supplies the inner adapter that this wrapper holds, and getActivity must be
        // available because the wrapper is built during onCreateView.
        this.adapter = new BaseRecyclerAdapter(getActivity(), getAdapter());

        this.recyclerView.setAdapter(adapter);

        // super runs after the recycler view is fully set up, so overrides between this class and
        // EasyFragment already see it configured.
        super.onBindViews(inflater, rootView);
    }

    @Override
    public void loadContent(boolean refresh) {
        // attach is called before the null check, so getPresenter must not return null here,
        // unlike in the other fragment classes.
        getPresenter().attach(this);
        if (getListPresenter() != null) {

            if (refresh) {
                getListPresenter().refresh();
            } else {
                showLoading();
                getListPresenter().load();
            }
        }
    }

    public void refresh() {
        // The refresh indicator is turned on before the request starts, and onRequestError turns
        // it off again after a list failure.
        recyclerView.setRefreshing(true);
        getListPresenter().refresh();
    }

    public void notifyDataChanged() {
        // Both the wrapper and the inner adapter are notified, so each of them sees the new data.
        this.adapter.notifyDataSetChanged();
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(String tag) {
        if (StringUtils.endsWith(tag, "_GET_LIST")) {

            notifyDataChanged();

            if (getListPresenter().getItems().isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        } else {
            super.onRequestSuccess(tag);
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {
        if (StringUtils.endsWith(requestTag, "_GET_LIST")) {
            // A footer, when present, shows more or no more according to hasMore, and then the
            // recycler view is told loading is complete.
            if(adapter.getFooter() != null){
                if(adapter.getFooter().hasMore()){
                    adapter.getFooter().showMore();
                } else {
                    adapter.getFooter().showNoMore();
                }
            }
            recyclerView.onLoadComplete();
        } else {
            super.onRequestFinish(requestTag);
        }
    }

    @Override
    public void onRequestError(String requestTag, int errorCode, String errorMsg) {
        if (StringUtils.endsWith(requestTag, "_GET_LIST")) {
            // A failed first page falls back to the base class's full-screen handling. A failed
            // later page shows the error in the footer, or shows a short toast when there is no
            // footer.
            if (getListPresenter().getPage() == 0) {
                super.onRequestError(requestTag, errorCode, errorMsg);
            } else {
                if (adapter.getFooter() != null) {
                    adapter.getFooter().showError();
                } else {
                    Toast.makeText(getActivity(), "内容加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                if ((errorCode == 2007 || errorCode == 2008))
                {
                    EventBus.getDefault().post(new SessionExpiredEvent());
                }
            }
            // The refresh indicator is cleared after any list failure, whichever page failed.
            if (recyclerView.isRefreshing()) {
                recyclerView.setRefreshing(false);
            }
        } else {
            super.onRequestError(requestTag, errorCode, errorMsg);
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
    public View[] getContentViews() {
        return new View[]{recyclerView};
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerView.Adapter getAdapter();

    public ListPresenter getListPresenter() {
        return (ListPresenter) getPresenter();
    }

}
