package com.bratetor.android.easyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetor.android.easyrecyclerview.adapter.HeaderFooterAdapter;
import com.bratetor.android.easyrecyclerview.layoutmanager.CustomLayoutManager;
import com.bratetor.android.easyrecyclerview.layoutmanager.grid.GridSpanSizeLookup;
import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;
import com.bratetor.android.easyrecyclerview.log.EasyLog;
import com.bratetor.android.easyrecyclerview.view.DefaultEmptyView;
import com.bratetor.android.easyrecyclerview.view.DefaultErrorView;
import com.bratetor.android.easyrecyclerview.view.DefaultMoreProgressView;
import com.bratetor.android.easyrecyclerview.view.DefaultProgressView;
import com.bratetor.android.easyrecyclerview.view.EasyEmptyViewWrapper;
import com.bratetor.android.easyrecyclerview.view.EasyErrorViewWrapper;
import com.bratetor.android.easyrecyclerview.view.EasyMoreProgressView;
import com.bratetor.android.easyrecyclerview.view.EasyMoreProgressViewWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优化了数据/状态/滚动监听，以及主题配置等系列构建操作。
 */

public final class EasyRecyclerView extends FrameLayout {

    private static final int TYPE_PROGRESS = -1;
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_ERROR = -3;
    private static final int TYPE_MORE_PROGRESS = -4;
    private static final int TYPE_BACK_TOP = -5;
    /** 默认的 Header View 个数 */
    public static final int HEADER_COUNT = 2;
    /** 默认分页大小 */
    private static final int DEFAULT_PAGE_SIZE = 20;
    /** 默认的加载更多临界值 */
    private static final int DEFAULT_LOAD_MORE_THRESHOLD = 5;

    /**
     * 全局配置日志
     *
     * @param logSettings 日志配置
     */
    public synchronized static void initLogger(LogSettings logSettings) {
        // The debug flag is always applied, while a null log config leaves the logger's current
        // config in place. A null logSettings throws.
        EasyLog.setDebug(logSettings.isDebug());

        if (logSettings.getLogConfig() != null) {
            EasyLog.setLogConfig(logSettings.getLogConfig());
        }
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance after the FrameLayout
     * superclass is set up.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EasyRecyclerView(Context context) {
        // Chains to the two-argument form with null attrs, which in turn passes defStyleAttr 0.
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // RecyclerView 的包装适配器
    HeaderFooterAdapter wrapperAdapter;
    // 下拉刷新的容器
    SwipeRefreshLayout swipeRefreshLayout;
    // 实际用来显示数据的View
    RecyclerView recyclerView;
    // 一些必要调优组件
    OnLoadMoreListener onLoadMoreListener;
    /**
     * Like onLoadMoreListener, these are package-visible so that helper classes built with a
     * reference to this view can read them.
     */
    OnRefreshListener onRefreshListener;
    OnErrorRetryListener onErrorRetryListener;

    // 可自定义的界面
    private View progressView;
    private View emptyView;
    /**
     * Built once, on the first setAdapter, from emptyView and reused by every later setAdapter
     * call.
     */
    EasyEmptyViewWrapper emptyViewWrapper;
    private View errorView;
    EasyErrorViewWrapper errorViewWrapper;
    private EasyMoreProgressView moreProgressView;
    EasyMoreProgressViewWrapper moreProgressViewWrapper;
    /**
     * Added as a child of this FrameLayout in initBackTop. It stays GONE until something else
     * makes it visible.
     */
    ImageView backTopView;

    /**
     * Kept in fields so that the single listener slots on the RecyclerView stay owned by this
     * class. Caller listeners go into the lists below instead.
     */
    private RecyclerView.OnScrollListener internalScrollListener;
    private RecyclerView.RecyclerListener internalRecyclerListener;
    /**
     * The grid manager's lookup as it was before GridSpanSizeLookup replaced it, handed on to that
     * wrapper.
     */
    private GridLayoutManager.SpanSizeLookup baseSpanSizeLookup;

    // 主题配置器
    HelperRegistry appearance;
    // 用来记录不同的布局管理，在不同布局管理下的表现是不同的
    volatile LayoutType layoutType;

    // 需要从 Attr 中获取的Layout
    private int emptyLayoutRes;
    /**
     * A value of 0 means the attribute was absent. The matching init*View method then uses a
     * default view.
     */
    private int errorLayoutRes;
    private int progressLayoutRes;
    private int moreProgressLayoutRes;

    /**
     * Read only by initProgressView during setAdapter, so changing it afterwards has no effect
     * until the next setAdapter.
     */
    private boolean showProgress = true;
    boolean showEmpty = true;
    boolean moreProgressEnabled = true;
    /**
     * Stays true unless disableLoadMore is called. It is separate from moreProgressEnabled, which
     * only controls the footer view.
     */
    boolean loadMoreEnabled = true;
    // 加载更多回调的临界值，默认是最后5条，小于等于零则无效
    int loadMoreThreshold = DEFAULT_LOAD_MORE_THRESHOLD;
    // 当前刷新加载状态
    volatile boolean refreshLoading = false;
    // 当前是否为加载更多
    volatile boolean isLoadingMore = false;
    // 是否启用上拉回到顶部
    boolean backTopEnabled = true;

    // 分页大小
    int pageSize = DEFAULT_PAGE_SIZE;
    // RecyclerView 的滚动监听列表
    List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    // 回收监听列表
    List<RecyclerView.RecyclerListener> recyclerListeners = new ArrayList<>();
    // Header views
    private List<View> headerViews = new ArrayList<>();
    // Footer views
    private List<View> footerViews = new ArrayList<>();

    // 消息处理器
    private Handler handler = new MessageHandler(this);

    /**
     * Reads attributes, then builds the view tree. The recyclerView must exist before
     * wrapWithRefresh places it, and the handler must exist before initAppearance, which passes it
     * to the registry.
     */
    private void init(Context context, AttributeSet attrs) {
        // 编辑模式下不进行组件初始化
        if (isInEditMode()) return;

        // Defaults that remain in effect if the TypedArray lookups below fail.
        boolean refreshable = false;
        int recyclerId = 0;

        // 获取 xml 属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        // With null attrs the styled-attribute lookup yields the defaults given below.
        try {
            refreshable = typedArray.getBoolean(R.styleable.EasyRecyclerView_easy_refreshable, false);
            errorLayoutRes = typedArray.getResourceId(R.styleable.EasyRecyclerView_easy_layout_error, 0);
            emptyLayoutRes = typedArray.getResourceId(R.styleable.EasyRecyclerView_easy_layout_empty, 0);
            progressLayoutRes = typedArray.getResourceId(R.styleable.EasyRecyclerView_easy_layout_progress, 0);
            moreProgressLayoutRes = typedArray.getResourceId(R.styleable.EasyRecyclerView_easy_layout_moreProgress, 0);
            recyclerId = typedArray.getResourceId(R.styleable.EasyRecyclerView_easy_layout_recyclerView, 0);

        } finally {
            // Recycled in finally so the array goes back to the pool even when a lookup throws.
            typedArray.recycle();
        }

        // A custom RecyclerView layout resource is inflated with no parent. Its root must be a
        // RecyclerView or the cast throws ClassCastException.
        if (recyclerId == 0) {
            recyclerView = new RecyclerView(getContext());
        } else {
            recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(recyclerId, null);
        }

        // 装载刷新layout
        wrapWithRefresh(refreshable);
        // 注册 RecyclerView 监听
        registerRecyclerListeners();
        // 初始化回到顶部入口
        initBackTop();
        // 初始化主题配置
        initAppearance();
    }

    /**
     * When refreshable, the tree is this > SwipeRefreshLayout > RecyclerView. Otherwise the
     * RecyclerView is a direct child and swipeRefreshLayout stays null, which makes every refresh
     * method below a no-op.
     */
    private void wrapWithRefresh(boolean refreshable) {
        if (refreshable) {
            swipeRefreshLayout = new SwipeRefreshLayout(getContext());
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
            swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(swipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Uses the RecyclerView's single listener slots, so replacing them directly through
     * getRecyclerView() would detach these internal listeners.
     */
    private void registerRecyclerListeners() {
        // 注册 Scroll 监听
        internalScrollListener = new ScrollListener(this);
        recyclerView.setOnScrollListener(internalScrollListener);
        // 注册 Recycle 监听
        internalRecyclerListener = new ViewRecycledListener(this);
        recyclerView.setRecyclerListener(internalRecyclerListener);
    }

    /**
     * Added after the content view so it sits above it in the FrameLayout. Its size, image and
     * position are only set later by updateBackTop.
     */
    private void initBackTop() {
        backTopView = new ImageView(getContext());
        ViewUtils.setVisibility(GONE, backTopView);
        addView(backTopView);
        backTopView.setOnClickListener(new ScrollToTopListener(this));
    }

    private void initAppearance() {
        // The registry receives the message handler created in the field initializer, which is
        // bound to this view.
        appearance = new HelperRegistry(getContext(), handler);
    }

    /**
     * 获取主题配置中心
     *
     * @return the Appearance
     */
    public HelperRegistry getAppearance() {
        return appearance;
    }

    /**
     * 设置加载更多数据的回调
     *
     * @param loadMoreListener 接口
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        setOnLoadMoreListener(loadMoreListener, DEFAULT_LOAD_MORE_THRESHOLD);
    }

    /**
     * 设置加载更多数据的回调
     *
     * @param loadMoreListener 接口
     * @param threshold        加载更多临界值
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener, int threshold) {
        // The threshold is clamped: 0, negatives and anything above 50 fall back to 5, so 60
        // becomes 5 and 10 stays 10.
        this.onLoadMoreListener = loadMoreListener;

        if (threshold <= 0 || threshold > 50) {
            this.loadMoreThreshold = DEFAULT_LOAD_MORE_THRESHOLD;
        } else {
            this.loadMoreThreshold = threshold;
        }
    }

    /**
     * 获取加载更多数据回调
     *
     * @return 接口
     */
    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    /**
     * 设置下拉刷新回调，
     * 只有在启用了 easy_refreshable 时才有效
     *
     * @param refreshListener 接口
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        // Only reached through the SwipeRefreshLayout, so it never fires unless easy_refreshable
        // was set.
        this.onRefreshListener = refreshListener;
    }

    /**
     * 获取刷新数据回调
     *
     * @return 接口
     */
    public OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    /**
     * 设置错误视图重试回调
     *
     * @param errorRetryListener 接口
     */
    public void setOnErrorRetryListener(OnErrorRetryListener errorRetryListener) {
        this.onErrorRetryListener = errorRetryListener;
    }

    /**
     * 添加一个常规滚动监听器
     *
     * @param listener scroll listener
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Null is ignored. Duplicates are allowed, and remove() drops only the first match.
        if (listener != null) {
            this.scrollListeners.add(listener);
        }
    }

    /**
     * 移除一个常规滚动监听器
     *
     * @param listener scroll listener
     */
    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener != null) {
            this.scrollListeners.remove(listener);
        }
    }

    /**
     * 清空常规滚动监听器列表
     */
    public void clearOnScrollListeners() {
        this.scrollListeners.clear();
    }

    /**
     * 添加一个 RecyclerListener
     *
     * @param listener
     */
    public void addRecyclerListener(RecyclerView.RecyclerListener listener) {
        if (listener != null) {
            this.recyclerListeners.add(listener);
        }
    }

    /**
     * 移除一个 RecyclerListener
     *
     * @param listener recycler listener
     */
    public void removeRecyclerListener(RecyclerView.RecyclerListener listener) {
        if (listener != null) {
            this.recyclerListeners.remove(listener);
        }
    }

    /**
     * 清空 RecyclerListener 列表
     */
    public void clearRecyclerListeners() {
        this.recyclerListeners.clear();
    }

    /**
     * 设置数据是否为刷新数据(下拉刷新时使用到)
     *
     * @param refreshing 是否为刷新数据
     */
    public void setRefreshing(boolean refreshing) {
        // Without a SwipeRefreshLayout this does nothing, and isRefreshing then always returns
        // false.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * 是否正处于刷新中
     *
     * @return true表示刷新中...
     */
    public boolean isRefreshing() {
        return (swipeRefreshLayout != null) && swipeRefreshLayout.isRefreshing();
    }

    /**
     * 手动触发下拉刷新
     */
    public void startRefresh() {
        // Switches to the content layout first so the spinner shows over the list rather than over
        // the progress view.
        showContentLayout();
        if (swipeRefreshLayout != null) {
            // Moves the spinner so it starts at 0 and ends 30 pixels from the top, making it
            // visible without a pull gesture.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 30);
            swipeRefreshLayout.setRefreshing(true);

            // The callback is only invoked when a SwipeRefreshLayout exists, so on a
            // non-refreshable view this only shows content.
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
    }

    /**
     * 启用加载更多
     */
    public void enableLoadMore() {
        this.loadMoreEnabled = true;
    }

    /**
     * 关闭加载更多
     */
    public void disableLoadMore() {
        this.loadMoreEnabled = false;
    }

    /**
     * 设置是否启用加载更多视图
     */
    public void setMoreProgressEnabled(boolean enabled) {
        // The flag is stored for a later setAdapter and also pushed to the current wrapper if one
        // exists.
        this.moreProgressEnabled = enabled;
        if (wrapperAdapter != null) {
            wrapperAdapter.setLoadMoreEnabled(enabled);
        }
    }

    /**
     * 加载更多视图是否已经启用
     *
     * @return true 表示启用
     */
    public boolean isMoreProgressEnabled() {
        return this.moreProgressEnabled;
    }

    /**
     * 重置分页大小
     */
    public void resetPageSize() {
        setPageSize(DEFAULT_PAGE_SIZE);
    }

    /**
     * 设置分页大小
     *
     * @param pageSize 分页大小，默认 20
     */
    public void setPageSize(int pageSize) {
        // Zero or negative sizes fall back to 20, so the stored page size is always positive.
        if (pageSize <= 0) {
            this.pageSize = DEFAULT_PAGE_SIZE;
        } else {
            this.pageSize = pageSize;
        }
    }

    /**
     * 禁用回到顶部
     */
    public void disableBackTop() {
        // Hides the button now and stops setAdapter from running updateBackTop.
        backTopEnabled = false;
        ViewUtils.setVisibility(GONE, backTopView);
    }

    /**
     * 是否展示加载数据进度框
     *
     * @param showProgress 是否展示
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 是否展示数据为空视图
     *
     * @param showEmpty 是否展示
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /**
     * 设置RecyclerView的LayoutManager，
     * <b>注意：RecyclerView 必须在 setAdapter 之前进行 setLayoutManager()</b>
     *
     * @param manager LayoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        // The manager is installed before its type is checked, so an unsupported manager is
        // already on the RecyclerView when detectLayoutType throws.
        recyclerView.setLayoutManager(manager);
        detectLayoutType(manager);

        // 处理GridLayoutManager的SpanSizeLookup
        if (layoutType == LayoutType.GRID) {
            // Captures the grid's own lookup before it is wrapped. If no adapter exists yet,
            // setAdapter applies the wrapper later.
            baseSpanSizeLookup = ((GridLayoutManager) getRecyclerLayoutManager()).getSpanSizeLookup();
            if (wrapperAdapter != null) applySpanSizeLookup();
        }
    }

    /**
     * Requires a GridLayoutManager and a non-null wrapperAdapter. Both call sites check these
     * before calling.
     */
    private void applySpanSizeLookup() {
        GridLayoutManager manager = (GridLayoutManager) getRecyclerLayoutManager();
        manager.setSpanSizeLookup(new GridSpanSizeLookup(manager, wrapperAdapter, baseSpanSizeLookup));
    }

    void detectLayoutType(RecyclerView.LayoutManager manager) {
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it;
        // reversing the order would classify grids as LINEAR.
        if (manager instanceof GridLayoutManager) {
            layoutType = LayoutType.GRID;
        } else if (manager instanceof LinearLayoutManager) {
            layoutType = LayoutType.LINEAR;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            layoutType = LayoutType.STAGGERED_GRID;
        } else if (manager instanceof EasySectionLayoutManager) {
            layoutType = LayoutType.SECTION_STICKY;
        } else if (manager instanceof CustomLayoutManager) {
            layoutType = LayoutType.CUSTOME;
        } else {
            // Any other manager type is rejected with a RuntimeException.
            throw new RuntimeException("Unsupported LayoutManager used. " +
                    "Valid ones are LinearLayoutManager, GridLayoutManager, " +
                    "StaggeredGridLayoutManager, EasySectionLayoutManager and EasyLayoutManager.");
        }
    }

    /**
     * 在指定索引处添加ItemDecoration
     *
     * @param decor ItemDecoration
     * @param index the index at which the specified element is to be inserted.
     */
    public void addItemDecorationAt(RecyclerView.ItemDecoration decor, int index) {
        recyclerView.addItemDecoration(decor, index);
    }

    /**
     * 添加ItemDecoration
     *
     * @param decor ItemDecoration
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * 滚动到指定的Item位置（基于0）
     *
     * @param position 位置（基于0）
     */
    public void scrollToPosition(int position) {
        // Shifts the caller's 0-based index by the fixed HEADER_COUNT of 2, so position 3 scrolls
        // the adapter to position 5.
        recyclerView.scrollToPosition(position + HEADER_COUNT);
    }

    /**
     * 添加一个头部视图
     *
     * @param view 视图
     */
    public final void addHeaderView(View view) {
        // Appends at the current end, for example at index 2 when two headers exist. It renotifies
        // only when an adapter is set; otherwise setAdapter picks up the list.
        addHeaderViewAt(headerViews.size(), view);
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 在指定的位置上添加一个头部视图
     *
     * @param index 位置
     * @param view  视图
     */
    public final void addHeaderViewAt(int index, View view) {
        // Uses List.add(index, view), so the index must be in 0..size or an
        // IndexOutOfBoundsException is thrown. It does not notify the adapter.
        headerViews.add(index, view);
    }

    /**
     * 移除指定的头部视图
     *
     * @param view 视图
     */
    public boolean removeHeaderView(View view) {
        // Returns false when the view was not in the list, but still renotifies the adapter.
        boolean removed = headerViews.remove(view);
        if (wrapperAdapter != null) notifyDataChanged();
        return removed;
    }

    /**
     * 显示本列表的所有头部视图
     */
    public void showHeaderViews() {
        // Header visibility is changed on the views themselves, then the full data-set refresh
        // lets the wrapper adapter lay them out again.
        for (View headerView : headerViews) {
            ViewUtils.setVisibility(VISIBLE, headerView);
        }
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 隐藏本列表的所有头部视图
     */
    public void hideHeaderViews() {
        for (View headerView : headerViews) {
            ViewUtils.setVisibility(GONE, headerView);
        }
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 添加一个尾部视图
     *
     * @param view 视图
     */
    public final void addFooterView(View view) {
        // Same append-and-notify rule as addHeaderView, applied to the footer list.
        addFooterViewAt(footerViews.size(), view);
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 在指定的位置上添加一个尾部视图
     *
     * @param index 位置
     * @param view  视图
     */
    public final void addFooterViewAt(int index, View view) {
        // Same index range rule as addHeaderViewAt, and it likewise does not notify.
        footerViews.add(index, view);
    }

    /**
     * 显示本列表的所有尾部视图
     */
    public void showFooterViews() {
        for (View footerView : footerViews) {
            ViewUtils.setVisibility(VISIBLE, footerView);
        }
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 隐藏本列表的所有尾部视图
     */
    public void hideFooterViews() {
        for (View headerView : footerViews) {
            ViewUtils.setVisibility(GONE, headerView);
        }
        if (wrapperAdapter != null) notifyDataChanged();
    }

    /**
     * 获取头部视图的数量
     *
     * @return 头部视图的数量
     */
    public int getHeaderViewCount() {
        return headerViews.size();
    }

    /**
     * 获取尾部视图的数量
     *
     * @return 尾部视图的数量
     */
    public int getFooterViewCount() {
        return footerViews.size();
    }

    /**
     * 获得RecyclerView的LayoutManager
     *
     * @return LayoutManager
     */
    public RecyclerView.LayoutManager getRecyclerLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * 获得最原始的RecyclerView，
     * 小心操作它
     *
     * @return the RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 获得下拉刷新布局
     *
     * @return the SwipeRefreshLayout
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * 设置进度引导视图，
     * 展示在 {@link #setAdapter(RecyclerView.Adapter)}调用前使用
     *
     * @param progressView ProgressView
     */
    public void setProgressView(View progressView) {
        // Only used if set before the first setAdapter. initProgressView creates a view only when
        // this is still null.
        this.progressView = progressView;
    }

    /**
     * 设置数据为空页面视图，
     * 展示在 {@link #setAdapter(RecyclerView.Adapter)}调用前使用
     *
     * @param emptyView EmptyView
     */
    public void setEmptyView(View emptyView) {
        // The wrapper is built once from this view, so setting it after the first setAdapter does
        // not change what the list shows.
        this.emptyView = emptyView;
    }

    /**
     * 设置Error引导视图，展示在 {@link #setAdapter(RecyclerView.Adapter)}调用前使用
     *
     * @param errorView ErrorView
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * 设置数据加载更多视图
     *
     * @param moreProgressView MoreProgressView
     */
    public void setMoreProgressView(EasyMoreProgressView moreProgressView) {
        this.moreProgressView = moreProgressView;
    }

    /**
     * 设置下拉刷新进度背景色
     *
     * @param colorRes 背景颜色
     */
    public void setRefreshProgressBackgroundColor(int colorRes) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(colorRes);
        }
    }

    /**
     * 设置下拉刷新进度颜色
     *
     * @param colorResIds 颜色
     */
    public void setRefreshProgressColor(int... colorResIds) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(colorResIds);
        }
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter clears both the wrapper and the RecyclerView's adapter but leaves the
        // state views and their wrappers as they were.
        if (adapter == null) {
            wrapperAdapter = null;
            recyclerView.setAdapter(null);
        } else {
            // 将 Adapter 装饰成 HeaderAdapter
            wrapperAdapter = new HeaderFooterAdapter(getContext(), adapter);
            // The wrapper gets this view and the same header/footer list objects that the
            // add/remove methods edit.
            wrapperAdapter.setRecyclerView(this);
            wrapperAdapter.setHeaderViews(headerViews);
            wrapperAdapter.setFooterViews(footerViews);
            // 若开发者没有设置 LayoutManager，此处框架将自动设置为线性垂直布局。
            if (recyclerView.getLayoutManager() == null) {
                setLayoutManager(new LinearLayoutManager(getContext()));
            }
            if (layoutType == LayoutType.GRID) applySpanSizeLookup();

            // The state views are attached to the new wrapper before it is given to the
            // RecyclerView, so the first layout already has them.
            initProgressView();
            initEmptyView();
            initErrorView();
            initMoreProgressView();

            if (backTopEnabled) {
                updateBackTop();
            }

            // A new observer is registered on each new wrapper, since each setAdapter call creates
            // a fresh HeaderFooterAdapter.
            observeAdapterData();

            // 设置给实际 RecyclerView
            recyclerView.setAdapter(wrapperAdapter);
        }

        // 停止刷新
        if (swipeRefreshLayout != null) {
            // Runs for both null and non-null adapters, so a pending pull-to-refresh spinner
            // always stops here.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The view source is chosen in order: a view set through setProgressView, then the
     * easy_layout_progress resource, then DefaultProgressView.
     */
    private void initProgressView() {
        if (showProgress) {
            if (progressView == null) {
                if (progressLayoutRes > 0) {
                    progressView = LayoutInflater.from(getContext()).inflate(progressLayoutRes, null);
                } else {
                    progressView = new DefaultProgressView(getContext());
                }
            }
            // The parent check keeps repeated setAdapter calls from adding the same view twice,
            // which Android rejects.
            if (progressView.getParent() != this) addView(progressView);
            updateProgressAppearance();
            showProgressLayout();
        } else {
            // With progress disabled, the content is shown right away. That also renotifies the
            // RecyclerView's adapter, which is still the previous one here, or none on the first
            // call.
            showContentLayout();
        }
    }

    private void initEmptyView() {
        // The wrapper is created only on the first call. Later calls just reset its layout params
        // and hand it to the new wrapper adapter.
        if (emptyViewWrapper == null) {
            if (emptyView == null) {
                if (emptyLayoutRes > 0) {
                    emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutRes, null);
                } else {
                    emptyView = new DefaultEmptyView(getContext());
                }
            }

            emptyViewWrapper = new EasyEmptyViewWrapper(getContext(), emptyView);
            updateEmptyAppearance();
        }
        // RecyclerView.LayoutParams are needed because the wrapper is placed as an item inside the
        // RecyclerView: full width, content height.
        emptyViewWrapper.setLayoutParams(new RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wrapperAdapter.setEmptyView(emptyViewWrapper);
    }

    private void initErrorView() {
        if (errorViewWrapper == null) {
            if (errorView == null) {
                if (errorLayoutRes > 0) {
                    errorView = LayoutInflater.from(getContext()).inflate(errorLayoutRes, null);
                } else {
                    // Only the default error view gets the retry click listener. A custom or
                    // inflated error view must wire its own retry.
                    errorView = new DefaultErrorView(getContext());
                    ((DefaultErrorView) errorView).setOnRetryClickListener(new ReloadClickListener(this));
                }
            }

            errorViewWrapper = new EasyErrorViewWrapper(getContext(), errorView);
            updateErrorAppearance();
        }
        errorViewWrapper.setLayoutParams(new RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wrapperAdapter.setErrorView(errorViewWrapper);
    }

    /**
     * The source order is the same as for progress: a set view, then the inflated resource, then
     * the default.
     */
    private void initMoreProgressView() {
        if (moreProgressViewWrapper == null) {
            if (moreProgressView == null) {
                if (moreProgressLayoutRes > 0) {
                    View moreProgress = LayoutInflater.from(getContext()).inflate(moreProgressLayoutRes, null);
                    // An inflated root that is not an EasyMoreProgressView is logged and
                    // discarded, and the default view is used instead.
                    if (moreProgress instanceof EasyMoreProgressView) {
                        moreProgressView = (EasyMoreProgressView) moreProgress;
                    } else {
                        EasyLog.error("layout_moreProgress layout root view need to extends EasyMoreProgressView.");
                    }
                }

                if (moreProgressView == null) {
                    moreProgressView = new DefaultMoreProgressView(getContext());
                }
            }

            moreProgressViewWrapper = new EasyMoreProgressViewWrapper(getContext(), moreProgressView);

            updateMoreProgressAppearance();
            // Called only when the wrapper is first built, putting it in its initial state. Later
            // setAdapter calls keep its current state.
            moreProgressViewWrapper.showMoreProgress();
        }

        // moreProgressEnabled is passed on every call so the new wrapper adapter matches the
        // current flag.
        wrapperAdapter.setLoadMoreView(moreProgressViewWrapper, moreProgressEnabled);
    }

    /**
     * 设定进度视图的外观
     */
    final void updateProgressAppearance() {
        // Logs a warning and returns if the progress view is null.
        if (progressView == null) {
            EasyLog.warn("Failed to update the Progress appearance, ProgressView is null.");
            return;
        }

        // Only the built-in DefaultProgressView is styled. Custom progress views are left
        // unchanged.
        if (progressView instanceof DefaultProgressView) {
            ((DefaultProgressView) progressView).applyAppearance(appearance.getLoadMoreHelper());
        }
    }

    /**
     * Both the wrapper and the wrapped view must exist. The wrapper is styled first, then the
     * inner view only if it is the default type.
     */
    private void updateErrorAppearance() {
        if (errorViewWrapper == null) {
            EasyLog.warn("Failed to update the Error appearance, ErrorViewWrapper is null.");
            return;
        }

        if (errorView == null) {
            EasyLog.warn("Failed to update the Error appearance, ErrorView is null.");
            return;
        }

        errorViewWrapper.applyAppearance(appearance.getEmptyHelper());
        if (errorView instanceof DefaultErrorView) {
            ((DefaultErrorView) errorView).applyAppearance(appearance.getEmptyHelper());
        }
    }

    /**
     * 设定空数据界面
     */
    final void updateEmptyAppearance() {
        // Called only when the empty wrapper is first built, so appearance changes after that are
        // not reapplied by this path.
        if (emptyViewWrapper == null) {
            EasyLog.warn("Failed to update the Empty appearance, EmptyViewWrapper is null.");
            return;
        }

        if (emptyView == null) {
            EasyLog.warn("Failed to update the Empty appearance, EmptyView is null.");
            return;
        }

        emptyViewWrapper.applyAppearance(appearance.getRefreshHelper());
        if (emptyView instanceof DefaultEmptyView) {
            ((DefaultEmptyView) emptyView).applyAppearance(appearance.getRefreshHelper());
        }
    }

    /**
     * 设定加载更多视图界面
     */
    final void updateMoreProgressAppearance() {
        // The early returns cover a call made before initMoreProgressView has built the wrapper.
        if (moreProgressViewWrapper == null) {
            EasyLog.warn("Failed to update the MoreProgress appearance, MoreProgressViewWrapper is null.");
            return;
        }

        if (moreProgressView == null) {
            EasyLog.warn("Failed to update the MoreProgress appearance, MoreProgressView is null.");
            return;
        }

        moreProgressViewWrapper.applyAppearance(appearance.getErrorHelper());
        if (moreProgressView instanceof DefaultMoreProgressView) {
            ((DefaultMoreProgressView) moreProgressView).applyAppearance(appearance.getErrorHelper());
        }
    }

    /**
     * 设定回到顶部配置
     */
    final void updateBackTop() {
        // Only called from setAdapter when backTopEnabled is true, so the button has no image or
        // size until an adapter is set.
        if (backTopView == null) {
            EasyLog.warn("Failed to update the BackTop appearance, BackTopView is null.");
            return;
        }

        backTopView.setImageDrawable(appearance.getLoadingHelper().drawable);

        // Width and height come straight from the helper, and the margins are measured from the
        // right and bottom edges to match the gravity set below.
        LayoutParams params = new LayoutParams(appearance.getLoadingHelper().width, appearance.getLoadingHelper().height);
        params.rightMargin = appearance.getLoadingHelper().marginX;
        params.bottomMargin = appearance.getLoadingHelper().marginY;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        backTopView.setLayoutParams(params);
        // Converts a 0..1 fraction to the 0..255 int range: 0.5 gives 127.5, truncated to 127.
        backTopView.setAlpha((int) (appearance.getLoadingHelper().alpha * 255.0F));
    }

    private void observeAdapterData() {
        wrapperAdapter.registerAdapterDataObserver(new AdapterObserver(this));
    }

    /**
     * 设置每个Item大小是否已知
     *
     * @param hasFixedSize true: 大小固定，false: 每次数据变化都要重新计算View高度
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * 通知数据改变
     */
    public void notifyDataChanged() {
        // Reads the adapter from the RecyclerView rather than wrapperAdapter, so it does nothing
        // before setAdapter and after setAdapter(null).
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            if (adapter instanceof HeaderFooterAdapter) {
                ((HeaderFooterAdapter) adapter).notifyAllDataSetChanged();
            } else {
                // Any non-wrapper adapter set directly on the RecyclerView gets the plain
                // notification.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载更多完成
     */
    public void onLoadMoreComplete() {
        // The flag is cleared before the empty-view check, so the loading state always resets even
        // when the footer is left alone.
        isLoadingMore = false;
        if (ViewUtils.isShowing(emptyViewWrapper)) {
            return;
        }

        // Before setAdapter the wrapper is null and only the flag changes.
        if (moreProgressViewWrapper != null) {
            moreProgressViewWrapper.showComplete();
        }
    }

    /**
     * 加载更多出现错误了
     */
    public void onLoadMoreError() {
        // Same order as onLoadMoreComplete: the flag first, then the footer, unless the empty view
        // is visible.
        isLoadingMore = false;
        if (ViewUtils.isShowing(emptyViewWrapper)) {
            return;
        }

        if (moreProgressViewWrapper != null) {
            moreProgressViewWrapper.showError();
        }
    }

    /**
     * 开始加载更多数据
     */
    public void onLoadMoreStart() {
        // Set to true before any early return, so the flag always marks the load as in progress.
        isLoadingMore = true;
        if (ViewUtils.isShowing(emptyViewWrapper)) {
            return;
        }

        if (moreProgressViewWrapper != null) {
            moreProgressViewWrapper.showLoading();
        }
    }

    /**
     * 显示加载更多视图
     */
    public void showMoreProgress() {
        // Requires setAdapter to have run, since moreProgressViewWrapper is only created there.
        moreProgressViewWrapper.showMoreProgress();
    }

    /**
     * 显示进度引导视图
     */
    public void showProgressLayout() {
        // Hides the list, including its refresh container when one exists, and shows the overlay
        // progress child. The adapter is not renotified because no adapter item changes.
        ViewUtils.setVisibility(GONE, swipeRefreshLayout, recyclerView);
        ViewUtils.setVisibility(VISIBLE, progressView);
        ViewUtils.hide(errorViewWrapper);
    }

    /**
     * 显示内容引导视图
     */
    public void showContentLayout() {
        // Renotifies because the error wrapper is an adapter item, so hiding it changes what the
        // list must lay out.
        ViewUtils.setVisibility(VISIBLE, swipeRefreshLayout, recyclerView);
        ViewUtils.setVisibility(GONE, progressView);
        ViewUtils.hide(errorViewWrapper);
        notifyDataChanged();
    }

    /**
     * 显示错误引导视图
     */
    public void showErrorLayout() {
        // The error view is shown as an item inside the list, so the list stays visible and the
        // adapter is refreshed to lay it out.
        ViewUtils.setVisibility(VISIBLE, swipeRefreshLayout, recyclerView);
        ViewUtils.setVisibility(GONE, progressView);
        ViewUtils.show(errorViewWrapper);
        notifyDataChanged();
    }

    /**
     * 显示空数据视图
     */
    public void showEmptyLayout() {
        // Hides the error wrapper so the empty and error items are not shown together, then
        // refreshes the list.
        ViewUtils.show(emptyViewWrapper);
        ViewUtils.hide(errorViewWrapper);
        notifyDataChanged();
    }

    /**
     * 隐藏空数据页面
     */
    public void hideEmptyLayout() {
        // Unlike showEmptyLayout, this does not renotify the adapter.
        ViewUtils.hide(emptyViewWrapper);
    }

    /**
     * 获取空数据视图
     *
     * @return Empty View
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 获取错误视图
     *
     * @return Error View
     */
    public View getErrorView() {
        return errorView;
    }

    /**
     * 获取进度视图
     *
     * @return Progress View
     */
    public View getProgressView() {
        return progressView;
    }

    /**
     * 获取加载更多视图
     *
     * @return MoreProgress View
     */
    public EasyMoreProgressView getMoreProgressView() {
        return moreProgressView;
    }

}
