/*
 * Switches a fragment between loading, empty, error and content states in response to controller
 * callbacks. onCreateView inflates getLayoutId, and bindViews injects views and finds the optional
 * fullscreen loading, empty and error views. onActivityCreated then starts the first load through
 * loadInitialData and loadData(false). Each show method makes one of these visible and sets the
 * rest, plus getStateViews, accordingly. getStateViews resolves by default through getContentViews
 * to getTargetViews, which returns null. onFailure maps error code 2004 to the empty state and any
 * other code to the error state.
 */
package android.feiben.template.fragment;

import android.feiben.controller.ControllerListener;
import android.feiben.inject.ViewInjector;
import android.feiben.template.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;

public abstract class BaseFragment extends Fragment implements ControllerListener {

    private View contentView;

    private View loadingView;
    private ViewStub emptyStub;
    private View emptyView;
    private View errorView;
    private String emptyText;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root is not attached to the container here.
        contentView = inflater.inflate(getLayoutId(), null);
        // Binding comes before initViews so subclass setup can already rely on the state views.
        bindViews(inflater, contentView);
        initViews(inflater, contentView);
        return contentView;
    }

    protected void initViews(LayoutInflater inflater, View rootView) {
        // A subclass whose own onCreateView calls initViews gets its views bound here.
        if (rootView != contentView) {
            // Taken only when a subclass passes a different root, so each root is bound once; the
            // default onCreateView passes the same root and nothing happens.
            contentView = rootView;
            bindViews(inflater, rootView);
        }
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        ViewInjector.inject(this, rootView);
        loadingView = rootView.findViewById(R.id.fullscreen_loading);
        View tempEmptyView = rootView.findViewById(R.id.fullscreen_empty);
        if (tempEmptyView != null) {
            // The empty view may be a ViewStub; it stays uninflated until showEmpty first needs
            // it.
            if (tempEmptyView instanceof ViewStub) {
                emptyStub = (ViewStub) tempEmptyView;
            } else {
                emptyView = tempEmptyView;
            }
        }
        errorView = rootView.findViewById(R.id.fullscreen_error);
        if (errorView != null) {
            // The whole error view is clickable and handled by a RetryClickListener for this
            // fragment.
            errorView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitialData();
    }

    protected void loadInitialData() {
        // The first load is never forced; subclasses treat forceLoad true as a refresh.
        loadData(false);
    }

    protected void loadData(boolean forceLoad) {
        // 子类重写执行
    }

    /**
     * For subclasses that start loading themselves, e.g. from onActivityCreated.
     */
    protected void loadData() {
    }

    /**
     * Used by the default onCreateView; subclasses that inflate in their own onCreateView need not
     * override it.
     */
    protected int getLayoutId() {
        // Returns 0, which TemplateFragment treats as an unset layout.
        return 0;
    }

    public View[] getStateViews() {
        // 子类重写此函数，返回加载完成时需要显示的view
        return getContentViews();
    }

    public View[] getContentViews() {
        return getTargetViews();
    }

    public View[] getTargetViews() {
        return null;
    }

    public void setViewsVisibility(int visibility, View... view) {
        // A null array and null entries are skipped, so missing optional views and the default
        // null state views are tolerated.
        if (view != null) {
            for (View v : view) {
                if (v != null) {
                    v.setVisibility(visibility);
                }
            }
        }
    }

    public void showLoading() {
        setViewsVisibility(View.VISIBLE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.GONE, getStateViews());
    }

    public void showContent() {
        setViewsVisibility(View.GONE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.VISIBLE, getStateViews());
    }

    public void showError() {
        setViewsVisibility(View.GONE, loadingView);
        setViewsVisibility(View.GONE, emptyView);
        setViewsVisibility(View.VISIBLE, errorView);
        setViewsVisibility(View.GONE, getStateViews());
    }

    /**
     * true shows the content, false the loading view.
     */
    public void setContentShown(boolean shown) {
        if (shown) {
            showContent();
        } else {
            showLoading();
        }
    }

    public void showEmpty() {
        setViewsVisibility(View.GONE, loadingView);
        if (emptyStub != null) {
            // Inflation swaps the stub for the real view; clearing emptyStub makes later calls
            // reuse emptyView instead of inflating again.
            emptyView = emptyStub.inflate();
            emptyStub = null;
            // Text stored by setEmptyText before the stub was inflated is applied here.
            if (StringUtils.isNotEmpty(emptyText)) {
                TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
                textView.setText(emptyText);
            }
        }
        setViewsVisibility(View.VISIBLE, emptyView);
        setViewsVisibility(View.GONE, errorView);
        setViewsVisibility(View.GONE, getStateViews());
    }

    public void setEmptyTextRes(int stringRes) {
        setEmptyText(StringResources.getString(getActivity(), stringRes));
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        // Applies immediately when the empty view already exists; otherwise the text waits for
        // showEmpty's inflation.
        if (emptyView != null) {
            TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
            textView.setText(this.emptyText);
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onSuccess(String key) {
        onRequestSuccess(key);
    }

    public void onRequestSuccess(String key) {

    }

    @Override
    public void onFailure(String key, int errorCode, String errorMessage) {
        onRequestError(key, errorCode, errorMessage);
    }

    public void onRequestError(String key, int errorCode, String errorMessage) {
        // Error code 2004 is shown as the empty state instead of the error state.
        if (errorCode == 2004) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    public void onComplete(String key) {

    }

    @Override
    public void onStart(String key) {

    }

    protected void clearBackStack(FragmentManager fragmentManager) {
        popAllBackStack(fragmentManager);
    }

    protected void popAllBackStack(FragmentManager fragmentManager) {
        // popBackStackImmediate returns false once nothing is left to pop, ending the loop.
        while (fragmentManager.popBackStackImmediate()) {
        }
    }
}
