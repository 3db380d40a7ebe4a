package com.bratetor.ui.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.feiben.h.ResourceUtil;
import android.feiben.h.ViewUtil;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetor.R;

/**
 * Action bar inflated from titlebar. Back and more clicks pass through the OnClick handlers below,
 * so the listeners set here replace the default behaviour rather than the buttons' own listeners.
 */
public class FBActionBar extends FrameLayout {

    @InjectView(R.id.title_bar)
    private View titleBar;

    @InjectView(R.id.back_button)
    private FBActionBarImageButton backButton;

    @InjectView(R.id.more_button)
    private View moreButton;

    @InjectView(R.id.actionbar_title_text)
    private TextView titleText;

    @InjectView(R.id.custom_view_container)
    private ViewGroup customViewContainer;

    @InjectView(R.id.search_container)
    private View searchContainer;

    @InjectView(R.id.search_view)
    private EditText searchView;

    private OnClickListener backClickListener;
    private OnClickListener moreClickListener;

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View v) {
        // With no listener set, this falls back to the activity's back handling. The cast requires
        // the bar to live in an Activity context.
        if (backClickListener == null) {
            ((Activity)getContext()).onBackPressed();
        } else {
            backClickListener.onClick(v);
        }
    }

    @OnClick(R.id.more_button)
    public void onMoreButtonClick(View v) {
        // Without a listener the more button does nothing.
        if (moreClickListener != null) {
            moreClickListener.onClick(v);
        }
    }

    public FBActionBar(Context context) {
        super(context);

        initView();
    }

    public FBActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public FBActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.titlebar, this);

        // Injection must follow inflation, and the back icon can only be set once backButton is
        // injected.
        ViewInjector.inject(this);

        backButton.setImageResource(R.drawable.icon_back);
    }

    public void hideTitleBar() {
        ViewUtil.setVisibility(titleBar, GONE);
    }

    public void showTitleBar() {
        ViewUtil.setVisibility(titleBar, VISIBLE);
    }

    public boolean isTitleBarShown() {
        return titleBar.getVisibility() == VISIBLE;
    }

    public void setTitle(int resid) {
        // Resolves the string and reuses setTitle(CharSequence), so the title is made visible
        // either way.
        setTitle(ResourceUtil.getString(getContext(), resid));
    }

    public void setTitle(CharSequence title) {
        ViewUtil.setText(titleText, title);
        ViewUtil.setVisibility(titleText, VISIBLE);
    }

    public void setDisplayBackButton(boolean display) {
        ViewUtil.setVisibility(backButton, display ? VISIBLE : GONE);
    }

    public void setBackButtonClickListener(OnClickListener listener) {
        backClickListener = listener;
    }

    public void setDisplayMoreButton(boolean display) {
        ViewUtil.setVisibility(moreButton, display ? VISIBLE : GONE);
    }

    public void setMoreButtonClickListener(OnClickListener listener) {
        moreClickListener = listener;
    }

    public void setDisplaySearchView(boolean display) {
        ViewUtil.setVisibility(searchContainer, display ? VISIBLE : GONE);
    }

    public void setSearchViewClickListener(OnClickListener listener) {
        searchView.setOnClickListener(listener);
    }

    public EditText getSearchView() {
        return searchView;
    }

    /**
     * Views are appended, not replaced: each call adds another child. Null is ignored.
     */
    public void setCustomView(View view) {
        if (view != null) {
            customViewContainer.addView(view);
        }
    }

    public TextView getTitleText() {
        return titleText;
    }
}
