/*
 * Schedules paged loads from a DataSource on top of PagedTask: loadMore and refresh each take a
 * fresh request id, start a PageCallback on a BackgroundTask, then call the listener's onSuccess
 * with the task key. loadMore does nothing new while load-more is disabled or everything is
 * loaded; refresh always starts a new request, and PageCallback uses the request id to tell older
 * requests apart.
 */
package com.bratetor.easy.b;

import com.bratetor.android.async.LoadMode;
import com.bratetor.android.async.PagedTask;
import com.bratetor.android.task.BackgroundTask;
import com.bratetor.easy.c.DataSource;

/**
 * 分页列表的任务调度
 */
public class PagedListTask extends PagedTask {

    private DataSource source;
    private String key;

    /**
     * 使用 {@link LoadMode#TotalCount} 和默认任务标识
     */
    public PagedListTask(DataSource source) {
        this(source, LoadMode.TotalCount, "_GET_LIST");
    }

    /**
     * 使用默认任务标识
     */
    public PagedListTask(DataSource source, LoadMode mode) {
        this(source, mode, "_GET_LIST");
    }

    /**
     * 使用 {@link LoadMode#TotalCount}
     */
    public PagedListTask(DataSource source, String key) {
        this(source, LoadMode.TotalCount, key);
    }

    public PagedListTask(DataSource source, LoadMode mode, String key) {
        super(mode);
        setSource(source);
        this.key = key;
    }

    /**
     * 设置数据来源
     */
    public void setSource(DataSource source) {
        this.source = source;
        // A positive source total count becomes the page size, e.g. a source reporting 20 gives
        // pages of 20; zero leaves the current page size.
        if (this.source != null && this.source.getTotalCount() > 0) {
            this.setPageSize(this.source.getTotalCount());
        }
    }

    /**
     * 获取数据来源
     */
    public DataSource getSource() {
        return this.source;
    }

    /**
     * 在子线程中加载下一页数据，并通知监听器；否则通知监听器更新
     */
    @Override
    public void loadMore() {
        if (!this.isAllLoaded() && this.isLoadMoreEnabled()) {
            // Cleared before the request starts so a second loadMore call cannot start a
            // duplicate; PageCallback turns it back on when the latest request fails.
            this.setLoadMoreEnabled(false);
            new BackgroundTask(new PageCallback(this,
                    this.nextRequestId(), source, PAGE_APPEND), 1).start();
            if (getListener() != null) {
                getListener().onSuccess(getKey());
            }
        } else if (isAllLoaded() && getListener() != null) {
            getListener().onUpdated(getKey());
        }
    }

    /**
     * 从第0页重新加载数据，并通知监听器
     */
    @Override
    public void refresh() {
        // Unlike loadMore, this starts a request even while one is running.
        setLoadMoreEnabled(false);
        setPageNumber(0);
        // 重置总数
        this.totalCount = 0;
        new BackgroundTask(new PageCallback(this,
                this.nextRequestId(), source, PAGE_REFRESH), 1).start();
        if (getListener() != null) {
            getListener().onSuccess(getKey());
        }
    }

    @Override
    protected String getKey() {
        return key;
    }
}
