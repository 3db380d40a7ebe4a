/*
 * Performs a FetchTask's single-item load on a background thread, storing the value in task.result
 * and posting it through task.post. Non-API sources finish inside run; for an API source run only
 * starts the request, and the constructor's listener registration routes the response to onResult,
 * which posts the data or schedules an ErrorReporter on the task handler.
 */
package com.bratetor.easy.b;

import com.bratetor.android.api.errors.ApiException;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.c.DataSource;
import com.bratetor.easy.c.JsonAssetDataSource;
import com.bratetor.easy.c.ResultListener;
import com.bratetor.easy.c.TemplateDataSource;
import com.misalia.android.logger.Logger;

/**
 * 单条数据来源回调。Api来源的结果通过onResult()异步返回，
 * 其他来源在run()中直接取得结果。
 */
class SourceCallback implements ResultListener, Runnable {

    final FetchTask task;

    DataSource source;

    SourceCallback(FetchTask task, DataSource source) {
        this.task = task;
        this.source = source;
        if (source instanceof ApiDataSource) {
            ((ApiDataSource) source).setListener(this);
        }
    }

    @Override
    public void run() {
        // Api来源的结果由onResult()回调提交
        try {
            if (source instanceof ApiDataSource) {
                // Always null for an API source; onResult overwrites it when the response arrives.
                task.result = ((ApiDataSource) source).loadData();
            } else if (source instanceof TemplateDataSource) {
                task.result = ((TemplateDataSource) source).loadData();
                task.post(task.result);
            } else if (source instanceof JsonAssetDataSource) {
                task.result = ((JsonAssetDataSource) source).loadData();
                task.post(task.result);
            }
        } catch (Exception e) {
            // Failures are logged and reported to the listener as an error.
            Logger.e(e, null);
            task.post(null);
        }
    }

    @Override
    public void onResult(Object data) {
        // Null, including a failed JSON parse upstream, counts as a result rather than an error.
        if (data == null || (!(data instanceof ApiException))) {
            task.result = data;
            task.post(data);
        } else {
            task.handler.post(new ErrorReporter(this, data));
        }
    }

}
