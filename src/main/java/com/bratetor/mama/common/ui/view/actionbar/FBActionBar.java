/*
 * Builds the top bar from the titlebar layout: back and more buttons, a title, a search box and a
 * slot for extra views. initView caches every child and gives both buttons an
 * ActionBarButtonClickListener built with this bar. onBackButtonClick and onMoreButtonClick then
 * choose between the stored listener and the default. Callers shape the bar only through setters
 * that toggle GONE or VISIBLE, set text or add views, all of which need initView to have run.
 */
package com.bratetor.mama.common.ui.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetor.R;

/**
 * Action bar inflated from titlebar. Back and more clicks pass through the handlers below,
 * so the listeners set here replace the default behaviour rather than the buttons' own listeners.
 */
public class FBActionBar extends FrameLayout {

    private View titleBar;

    private FBActionBarImageButton backButton;

    private View moreButton;

    private TextView titleText;

    private ViewGroup customViewContainer;

    private View searchContainer;

    private EditText searchView;

    /**
     * Null means default behaviour: back falls back to onBackPressed and more does nothing.
     */
    private OnClickListener backClickListener;
    private OnClickListener moreClickListener;

    /**
     * Without a listener the context must be an Activity, since it is cast to call onBackPressed.
     */
    public void onBackButtonClick(View v) {
        if (backClickListener == null) {
            ((Activity)getContext()).onBackPressed();
        } else {
            backClickListener.onClick(v);
        }
    }

    /**
     * With no listener the click is ignored.
     */
    public void onMoreButtonClick(View v) {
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

        // The lookups must follow inflation, and the back icon can only be set once backButton is
        // found.
        titleBar = findViewById(R.id.title_bar);
        backButton = (FBActionBarImageButton) findViewById(R.id.back_button);
        moreButton = findViewById(R.id.more_button);
        titleText = (TextView) findViewById(R.id.actionbar_title_text);
        customViewContainer = (ViewGroup) findViewById(R.id.custom_view_container);
        searchContainer = findViewById(R.id.search_container);
        searchView = (EditText) findViewById(R.id.search_view);
        backButton.setOnClickListener(new ActionBarButtonClickListener(this));
        moreButton.setOnClickListener(new ActionBarButtonClickListener(this));

        backButton.setImageResource(R.drawable.icon_back);
    }

    /**
     * Hides only the inner title_bar view, so this frame itself stays visible; isTitleBarShown
     * reads the same inner view.
     */
    public void hide() {
        titleBar.setVisibility(GONE);
    }

    public void show() {
        titleBar.setVisibility(VISIBLE);
    }

    public boolean isTitleBarShown() {
        return titleBar.getVisibility() == VISIBLE;
    }

    /**
     * Resolves the id and delegates, so this overload also makes the title visible.
     */
    public void setTitle(int resid) {
        setTitle(getContext().getString(resid));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
        // Forces the title visible on every call, even if the layout or earlier code hid it.
        titleText.setVisibility(VISIBLE);
    }

    public void setDisplayBackButton(boolean display) {
        backButton.setVisibility(display ? VISIBLE : GONE);
    }

    public void setBackButtonClickListener(OnClickListener listener) {
        backClickListener = listener;
    }

    public void setDisplayMoreButton(boolean display) {
        moreButton.setVisibility(display ? VISIBLE : GONE);
    }

    /**
     * Setting a listener also shows the more button, which the layout hides by default.
     */
    public void setMoreButtonClickListener(OnClickListener listener) {
        moreClickListener = listener;
        // Passing null both clears the listener and hides the button.
        setDisplayMoreButton(listener != null);
    }

    public void setDisplaySearchView(boolean display) {
        searchContainer.setVisibility(display ? VISIBLE : GONE);
    }

    public void setSearchViewClickListener(OnClickListener listener) {
        // The listener goes straight onto the EditText, so search clicks do not pass through this
        // bar's handlers.
        searchView.setOnClickListener(listener);
    }

    public EditText getSearchEditText() {
        return searchView;
    }

    /**
     * Views are appended, not replaced: each call adds another child to the container, and null is
     * ignored.
     */
    public void setCustomView(View view) {
        if (view != null) {
            customViewContainer.addView(view);
        }
    }

    public TextView getTitleView() {
        return titleText;
    }
}
