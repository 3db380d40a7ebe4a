/*
 * Extends EasyFragment for a ListView with id list_view that is filled from the ListPresenter
 * returned by getPresenter. Callbacks whose tag ends in "_GET_LIST" are handled here, and all
 * other tags go to the base class. The list is found in onBindViews and receives the adapter in
 * onFinishViews. When the list is a ListTemplateView, it also gets a template listener, is reset
 * before each load, and is told when loading finishes or a later page fails. The list is the only
 * content view.
 */
package com.bratetor.easy.fragment;

import android.feiben.template.view.ListTemplateView;
import android.feiben.view.ItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.bratetor.common.util.StringUtils;
import com.bratetor.data.ListPresenter;
import com.bratetor.easy.R;
import com.bratetor.easy.event.SessionExpiredEvent;

import de.greenrobot.event.EventBus;

public abstract class EasyListFragment extends EasyFragment {

    private ListView listView;
    @Override
    protected void onBindViews(LayoutInflater inflater, View rootView) {
        super.onBindViews(inflater, rootView);

        this.listView = (ListView) rootView.findViewById(R.id.list_view);

        if (getListView() instanceof ListTemplateView) {
            ((ListTemplateView) getListView()).setTemplateListener(new TemplateListener(this));
        }
    }

    @Override
    protected void onFinishViews(LayoutInflater inflater, View rootView) {
        super.onFinishViews(inflater, rootView);
        if (getAdapter() != null) {
            getListView().setAdapter(getAdapter());
        }
    }

    /**
     * The template list is reset first. A refresh keeps the current content visible without the
     * loading overlay, while a first load shows the overlay before calling load.
     */
    @Override
    protected void loadContent(boolean refresh) {
        if (getPresenter() != null) {
            getPresenter().attach(this);
            if (getListView() instanceof ListTemplateView) {
                ((ListTemplateView) getListView()).reset();
            }
            if (refresh) {
                getListPresenter().refresh();
            } else {
                showLoading();
                getListPresenter().load();
            }
        }
    }


    @Override
    public void onRequestSuccess(String tag) {
        if (StringUtils.endsWith(tag, "_GET_LIST")) {
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
            // After the adapter is notified, an empty item list shows the empty state and any
            // other list shows the content.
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
            if (getListView() instanceof ListTemplateView) {
                ((ListTemplateView) getListView()).onLoadFinished();
            }
        } else {
            super.onRequestFinish(requestTag);
        }
    }

    @Override
    public void onRequestError(String requestTag, int errorCode, String errorMsg) {
        if (StringUtils.endsWith(requestTag, "_GET_LIST")) {
            // Page 0 means the first page failed, so the footer is hidden and the base class shows
            // the full-screen empty or error state. A later page only marks the footer as failed,
            // leaves the visible list in place, and still posts a SessionExpiredEvent for codes
            // 2007 and 2008.
            if (getListPresenter().getPage() == 0) {
                if (getListView() instanceof ListTemplateView) {
                    ((ListTemplateView) getListView()).getFooterView().hide();
                }
                super.onRequestError(requestTag, errorCode, errorMsg);
            } else {
                if (getListView() instanceof ListTemplateView) {
                    ((ListTemplateView) getListView()).onLoadMoreFailed();
                }
                if((errorCode == 2007 || errorCode == 2008)){
                    EventBus.getDefault().post(new SessionExpiredEvent());
                }
            }
        } else {
            super.onRequestError(requestTag, errorCode, errorMsg);
        }
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public View[] getContentViews() {
        return new View[]{listView};
    }

    public abstract ItemAdapter getAdapter();

    public ListPresenter getListPresenter() {
        return (ListPresenter) getPresenter();
    }

    /**
     * The adapter is released before super, so it is released before the presenter is detached.
     */
    @Override
    public void onDestroy() {
        if (getAdapter() != null) {
            getAdapter().release();
        }
        super.onDestroy();
    }
}
