/*
 * A base fragment that inflates a layout, finds optional full-screen loading, empty and error
 * views by fixed ids, and switches among them and the subclass's content views according to
 * DataCallback results. onCreateView runs findViews and then the setup, bind and finish hooks in
 * that order. onActivityCreated then loads content through getPresenter, which returns null here,
 * so nothing loads unless a subclass supplies a presenter. The presenter is attached before it
 * reloads and is detached in onDestroy.
 */
package com.bratetor.easy.fragment;

import android.feiben.inject.ViewInjector;
import android.feiben.util.ResourceUtil;
import android.feiben.util.ViewUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.bratetor.common.util.StringUtils;
import com.bratetor.data.DataCallback;
import com.bratetor.data.DataLoader;
import com.bratetor.data.ReloadablePresenter;
import com.bratetor.easy.R;
import com.bratetor.easy.event.SessionExpiredEvent;

import de.greenrobot.event.EventBus;

public abstract class EasyFragment extends Fragment implements DataCallback {

    private View rootView;
    private View loadingView;
    private ViewStub emptyStub;
    private View emptyView;
    private View errorView;
    private String emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root parameters are not resolved against
        // container, and the view is not attached here.
        this.rootView = inflater.inflate(getLayoutId(), null);
        // findViews runs first so the later hooks already see the injected fields and state views.
        findViews(inflater, rootView);
        onSetupViews(inflater, rootView);
        onBindViews(inflater, rootView);
        onFinishViews(inflater, rootView);
        return rootView;
    }

    protected void onBindViews(LayoutInflater inflater, View rootView) {

    }

    protected void onSetupViews(LayoutInflater inflater, View rootView) {

    }

    protected void onFinishViews(LayoutInflater inflater, View rootView) {

    }

    private void findViews(LayoutInflater inflater, View rootView) {
        ViewInjector.inject(this, rootView);

        loadingView = rootView.findViewById(R.id.fullscreen_loading);

        // The empty state may be a ViewStub, which is inflated later in showEmpty, or a plain view
        // that is used directly.
        View emptyContainter = rootView.findViewById(R.id.fullscreen_empty);
        if (emptyContainter != null) {
            if (emptyContainter instanceof ViewStub) {
                emptyStub = (ViewStub) emptyContainter;
            } else {
                emptyView = emptyContainter;
            }
        }

        errorView = rootView.findViewById(R.id.fullscreen_error);

        if (errorView != null) {
            errorView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadContent(false);
    }


    /**
     * The refresh flag is not used here. The presenter is cast to ReloadablePresenter, so any
     * other presenter type throws ClassCastException.
     */
    protected void loadContent(boolean refresh) {
        if (getPresenter() != null) {
            getPresenter().attach(this);
            showLoading();
            ((ReloadablePresenter) getPresenter()).reload();
        }
    }


    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().detach();
        }

        super.onDestroy();
    }

    /**
     * Returning null means the show methods here leave content untouched until a subclass names
     * its content views.
     */
    public View[] getContentViews() {
        return null;
    }

    /**
     * A null array and null entries are both skipped, so layouts without some of the state views
     * still work.
     */
    public void setViewsVisibility(int visibility, View... views) {

        if (views != null) {

            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public void showLoading() {
        setViewsVisibility(View.VISIBLE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.GONE, getContentViews());
    }

    public void showContent() {
        setViewsVisibility(View.GONE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.VISIBLE, getContentViews());
    }

    public void showError() {
        setViewsVisibility(View.GONE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.VISIBLE, errorView);
        setViewsVisibility(View.GONE, getContentViews());
    }

    /**
     * On the first call the stub is inflated, its view is kept, and the stub is cleared so it is
     * never inflated twice. Text stored earlier by setEmptyText is applied at that point.
     */
    public void showEmpty() {
        setViewsVisibility(View.GONE, loadingView);
        if (emptyStub != null) {
            emptyView = emptyStub.inflate();
            emptyStub = null;
            if (StringUtils.isNotEmpty(emptyText)) {
                ((TextView) emptyView.findViewById(R.id.empty_text)).setText(emptyText);
            }
        }
        setViewsVisibility(View.VISIBLE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.GONE, getContentViews());
    }

    public void setEmptyTextRes(int textRes) {
        setEmptyText(ResourceUtil.getString(getActivity(), textRes));
    }

    /**
     * If no empty view exists yet, the text is only stored. For example, if setEmptyText("None")
     * runs before the stub is inflated, showEmpty later writes "None" into R.id.empty_text.
     */
    public void setEmptyText(String text) {
        emptyText = text;
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(emptyText);
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onRequestSuccess(String requesTag) {
        // Only tags ending in "_GET_ITEM" switch to content. A tag such as "X_GET_ITEM" shows
        // content, while "X_SAVE" changes nothing.
        if (StringUtils.endsWith(requesTag, "_GET_ITEM")) {
            showContent();
        }
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestError(String requestTag, int errorCode, String errorMsg) {
        // Code 2004 shows the empty state. Codes 2007 and 2008 post a SessionExpiredEvent and then
        // show the error state, and any other code shows the error state.
        if (errorCode == 2004) {
            showEmpty();
        } else if ((errorCode == 2007 || errorCode == 2008)) {
            EventBus.getDefault().post(new SessionExpiredEvent());
            showError();
        } else {
            showError();
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {

    }

    public void showRootView() {
        ViewUtil.setVisibility(View.VISIBLE, new View[]{rootView});
    }

    public void hideRootView() {
        ViewUtil.setVisibility(View.GONE, new View[]{rootView});
    }

    public abstract int getLayoutId();

    public DataLoader getPresenter() {
        return null;
    }

    protected void popAllBackStack(FragmentManager fragmentManager) {
        // popBackStackImmediate returns true while it has popped an entry, so the loop empties the
        // back stack synchronously.
        while (fragmentManager.popBackStackImmediate()) {
            // pop all backStacks
        }
    }


}
