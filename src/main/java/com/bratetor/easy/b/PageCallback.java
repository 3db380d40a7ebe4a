/*
 * Runs one page load for a PagedListTask on a background thread and passes the PageData to
 * task.postResult with its request id and mode. Template and JSON asset sources return the page
 * inside run; an API source returns null there, and the page arrives later in onResult because the
 * constructor registers this object as the source's listener.
 */
package com.bratetor.easy.b;

import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.model.PageData;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.c.DataSource;
import com.bratetor.easy.c.JsonAssetDataSource;
import com.bratetor.easy.c.ResultListener;
import com.bratetor.easy.c.TemplateDataSource;
import com.misalia.android.logger.Logger;

/**
 * requestId holds the id from PagedListTask.nextRequestId().
 */
class PageCallback implements ResultListener, Runnable {

    final PagedListTask task;

    DataSource source;

    int mode;

    int requestId;

    PageCallback(PagedListTask task, int requestId, DataSource source, int mode) {
        this.task = task;
        this.requestId = requestId;
        this.source = source;
        this.mode = mode;
        // Registering replaces any earlier listener on the same source, so only the newest
        // callback receives API results.
        if (source instanceof ApiDataSource) {
            ((ApiDataSource) source).setListener(this);
        }
    }

    @Override
    public void run() {
        // Api来源的结果由onResult()回调提交
        PageData pageData = null;
        try {
            if (source instanceof ApiDataSource) {
                pageData = ((ApiDataSource) source)
                        .loadPage(task.getPageNumber(), task.getPageSize());
            } else if (source instanceof TemplateDataSource) {
                pageData = ((TemplateDataSource) source).loadPage(task
                        .getPageNumber(), task.getPageSize());
                task.postResult(pageData, requestId, mode);
            } else if (source instanceof JsonAssetDataSource) {
                pageData = ((JsonAssetDataSource) source).loadPage(task.getPageNumber(), task.getPageSize());
                task.postResult(pageData, requestId, mode);
            }
            // For an API source pageData is always null here, so this branch only logs.
            if(pageData == null) {
                Logger.debug("pageData is empty");
            } else {
                Logger.debug("pageData item size is " + pageData.totalCount);    
            }
        } catch (Exception e) {
            Logger.e(e, null);
            // A thrown load still calls postResult, with a null page, so the task hears back for
            // this request.
            task.postResult(null, requestId, mode);
        }
    }

    @Override
    public void onResult(Object data) {
        // Anything that is not an ApiException, including null from a failed JSON parse, is posted
        // as a page result.
        if (data == null || (!(data instanceof ApiException))) {
            task.postResult((PageData) data, requestId, mode);
        } else {
            // 只处理最新一次发起的请求的失败
            if (requestId == task.getRequestId()) {
                // Turns loading more back on, since loadMore turned it off before starting this
                // request.
                task.setLoadMoreEnabled(true);
                task.handler.post(new PageErrorReporter(this, data));
            }
        }
    }
}
