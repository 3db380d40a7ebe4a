/*
 * Template list screen on a LoadMoreListView. create stores a ListController (or a
 * ListTemplateController around a DataModel), a BaseListAdapter and a layout id, and onCreate
 * closes the activity when no adapter is set. initViews binds the list, its load-more listener and
 * the adapter, and loadInitialData resets the list and fetches the first page. "_GET_LIST" results
 * refresh the adapter, finish load-more on completion, and split first-page from later-page
 * failures; other keys go to TemplateFragment. The layout's list view must be a LoadMoreListView
 * because getListController casts it.
 */
package android.feiben.template.fragment;

import android.feiben.controller.ListController;
import android.feiben.template.controller.ListTemplateController;
import android.feiben.template.model.DataModel;
import android.feiben.template.view.LoadMoreListView;
import android.feiben.view.BaseListAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratetor.android.device.StringUtils;

import java.util.List;

/**
 * Set layout with content viewId while the content viewId must be the viewId of a list
 */
public class TemplateListFragment extends TemplateFragment {

    private BaseListAdapter adapter;
    private ListView listView;
    private AdapterView.OnItemClickListener onItemClickListener;

    public static TemplateListFragment create(DataModel model, BaseListAdapter adapter, int layoutId) {
        return create(new ListTemplateController(model), adapter, layoutId);
    }

    public static TemplateListFragment create(ListController presenter, BaseListAdapter adapter, int layoutId) {
        TemplateListFragment fragment = new TemplateListFragment();
        fragment.setController(presenter);
        fragment.setAdapter(adapter);
        fragment.setLayoutId(layoutId);
        return fragment;
    }

    protected void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Subclasses may set layout, controller and adapter here; it runs first in onCreate.
     */
    protected void setupList() {
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupList runs before super.onCreate so a subclass can supply the adapter before the
        // null check below.
        setupList();
        super.onCreate(savedInstanceState);

        // Without an adapter the fragment removes itself and finishes the activity; an exception
        // from the removal is swallowed so finish still runs.
        if (adapter == null) {
            try {
                getFragmentManager().beginTransaction().remove(TemplateListFragment.this).commit();
            } catch (Exception e) {

            }
            getActivity().finish();
        }
    }

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        // Looked up before super.initViews, so the list is already set when the presenter's
        // onInitViews runs.
        listView = (ListView) rootView.findViewById(android.R.id.list);
        super.initViews(inflater, rootView);
        // getListController casts this same list to LoadMoreListView to hook paging.
        getListController().setOnLoadMoreListener(new ListLoadMoreListener(this));
        getListView().setAdapter(adapter);
        if (onItemClickListener != null) {
            getListView().setOnItemClickListener(onItemClickListener);
        }
    }

    protected void loadInitialData() {
        // Replaces the loadData(false) path: the list view is reset before the first page is
        // requested.
        showLoading();
        getListController().reset();
        getListModel().loadFirstPage();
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
            adapter.notifyDataSetChanged();

            // update state
            List list = getListModel().getList();
            if (list.isEmpty()) {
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

    public void onComplete(String key) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // Ends the list's load-more state for every list response.
            getListController().loadMoreComplete();
        } else {
            super.onComplete(key);
        }
    }

    @Override
    public void onFailure(String key, int errorCode, String errorMessage) {
        if (StringUtils.endsWith(key, "_GET_LIST")) {
            // 列表请求失败
            // 第一次加载失败，对content区域显出相应错误
            if (getListModel().getPage() == 0) {
                // Page 0 means the first page failed, so the footer is hidden and BaseFragment
                // shows empty for code 2004 or error otherwise. A later page keeps the list and
                // shows the load-more error.
                getListController().getFooter().hideFooter();
                super.onFailure(key, errorCode, errorMessage);
            } else {
                // 加载更多失败
                getListController().showLoadMoreError();
            }
        } else {
            super.onFailure(key, errorCode, errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The adapter is destroyed before TemplateFragment.onDestroy destroys the controller.
            adapter.destroy();
        }
        super.onDestroy();
    }

    public ListView getListView() {
        return listView;
    }

    public LoadMoreListView getListController() {
        return (LoadMoreListView) getListView();
    }

    @Override
    public View[] getStateViews() {
        // Only the list is toggled by the show methods.
        return new View[]{listView};
    }

    public ListController getListModel() {
        return (ListController) getController();
    }
}
