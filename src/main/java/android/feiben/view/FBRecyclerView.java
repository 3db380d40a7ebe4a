/*
 * Places a RecyclerView inside a SwipeRefreshLayout within a FrameLayout, with a back-to-top
 * ImageView floating at the bottom right. Pull-to-refresh, scroll, click and adapter-change events
 * go to separate listener classes, and each is constructed with this view. The package-private
 * state pageSize, hasMore, autoLoadEnabled and loadingMore is changed here only through the public
 * methods. Callers set a layout manager and a LoadMoreAdapterWrapper, call loadMoreComplete after
 * each load, and call markHasMore or markNoMore to say whether more pages remain. The decoration
 * helpers build divider and spacing decorations from builders and add them to the inner list.
 */
package android.feiben.view;

import android.content.Context;
import android.feiben.R;
import android.feiben.view.decoration.DividerDecoration;
import android.feiben.view.decoration.DividerStyle;
import android.feiben.view.decoration.GridDecoration;
import android.feiben.view.decoration.GridDividerBuilder;
import android.feiben.view.decoration.LinearDividerBuilder;
import android.feiben.view.decoration.SpacingBuilder;
import android.feiben.view.decoration.SpacingDecoration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.ViewUtils;

public class FBRecyclerView extends FrameLayout {

    SwipeRefreshLayout refreshLayout;
    ImageView backTopView;

    RecyclerView recyclerView;
    LoadMoreAdapterWrapper adapter;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    OnLoadMoreListener onLoadMoreListener;
    OnRefreshListener onRefreshListener;

    /**
     * setOnScrollListener only stores this listener; the inner list keeps the ScrollListener
     * attached in initView.
     */
    RecyclerView.OnScrollListener scrollListener;

    int pageSize = 20;
    boolean hasMore = true;
    boolean autoLoadEnabled = true;
    /**
     * volatile so that a write from one thread is seen by a thread that reads the flag.
     */
    volatile boolean loadingMore = false;

    private final int spanCount = 4;

    public FBRecyclerView(Context context) {
        this(context, null);
    }

    public FBRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FBRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        refreshLayout = new SwipeRefreshLayout(getContext());
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        recyclerView = new RecyclerView(getContext());
        // The list is nested inside the refresh layout so that a pull down at the top of the list
        // reaches SwipeRefreshLayout.
        refreshLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The refresh layout is added before the back-top button, and FrameLayout draws children
        // in order, so the button stays on top of the list.
        this.addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

        backTopView = new ImageView(getContext());
        // Hidden at start; the button appears only when something makes it visible.
        backTopView.setVisibility(View.GONE);
        backTopView.setImageResource(R.drawable.ic_backtop);
        LayoutParams btnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Margins are converted from dp, so the offset from the corner has the same physical size
        // on every screen density.
        btnParams.rightMargin = DensityUtils.dp2px(getContext(), 15f);
        btnParams.bottomMargin = DensityUtils.dp2px(getContext(), 20f);
        addView(backTopView, btnParams);
        backTopView.setOnClickListener(new BackTopClickListener(this));
        // RecyclerView.setOnScrollListener replaces any listener set before, so only this internal
        // one is attached.
        recyclerView.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * 开启自动加载更多
     */
    public void enableAutoLoad() {
        autoLoadEnabled = true;
    }

    /**
     * 关闭自动加载更多
     */
    public void disableAutoLoad() {
        autoLoadEnabled = false;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    protected OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Ends a load-more, so the next scroll near the end can ask for more again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void markHasMore() {
        hasMore = true;
    }

    public void markNoMore() {
        hasMore = false;
        // Having no more pages also hides the back-top button.
        ViewUtils.setViewsVisibility(GONE, new View[]{backTopView});
    }

    public void setBackTopPosition(int position) {

    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setAdapter(LoadMoreAdapterWrapper adapter) {
        // A null adapter is ignored and the current one is kept.
        if (adapter == null) return;
        this.adapter = adapter;
        // The wrapper gets this view before it is attached to the list, and any spinner left
        // running is stopped. Each call registers a new observer on the adapter that was passed
        // in.
        this.adapter.setRecyclerView(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
        this.adapter.registerAdapterDataObserver(new AdapterDataObserver(this));
    }

    public LoadMoreAdapterWrapper getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setRefreshing(boolean refresh) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refresh);
    }

    public boolean isRefreshing() {
        return (refreshLayout != null) && refreshLayout.isRefreshing();
    }

    /**
     * 设置刷新进度的背景颜色
     */
    public void setRefreshProgressBackgroundColor(int colorResId) {
        refreshLayout.setProgressBackgroundColorSchemeColor(colorResId);
    }

    /**
     * 设置刷新进度的颜色
     */
    public void setRefreshProgressColor(int... colorResIds) {
        refreshLayout.setColorSchemeColors(colorResIds);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) refreshLayout.setEnabled(enabled);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addLinearDivider(int dividerColor, int dividerWidth) {
        // Builds a linear divider of the given colour and size and appends it to the list's
        // decorations.
        DividerDecoration itemDecoration = new LinearDividerBuilder(getContext())
                .setColor(dividerColor)
                .setSize(dividerWidth)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addGridDivider(int dividerColor, int dividerWidth) {
        GridDecoration itemDecoration = new GridDividerBuilder(getContext())
                .setColor(dividerColor)
                .setSize(dividerWidth)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addGridDividerWithStyle(int dividerColor, int dividerWidth, DividerStyle style) {
        // Same as addGridDivider, but the style decides how the grid lines are drawn.
        GridDecoration itemDecoration = new GridDividerBuilder(getContext())
                .setColor(dividerColor)
                .setSize(dividerWidth)
                .setStyle(style)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addSpacingDecoration(int color, int size, int horizontalSpacing, int verticalSpacing, DividerStyle style) {
        // Combines divider colour and size with separate horizontal and vertical gaps between
        // items.
        SpacingDecoration itemDecoration = new SpacingBuilder(getContext())
                .setColor(color)
                .setSize(size)
                .setStyle(style)
                .setHorizontalSpacing(horizontalSpacing)
                .setVerticalSpacing(verticalSpacing)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

}
