/*
 * Loads data through DownloadManager's asynchronous fetch and returns it through callbacks:
 * loadData and loadPage always return null, and the parsed result or ApiException reaches the
 * single registered ResultListener later. Each request gets a wrapper callback stamped with a
 * sequence number, so a response is passed on only if no newer request was started from this
 * source. Paging writes the page number and size into the request's post parameters under
 * configurable keys.
 */
package com.bratetor.easy.c;

import com.bratetor.android.ABApplication;
import com.bratetor.android.api.ApiCallback;
import com.bratetor.android.api.DownloadManager;
import com.bratetor.android.api.Params;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.android.model.PageData;
import com.misalia.android.logger.Logger;

import java.lang.reflect.Type;

public class ApiDataSource extends DataSource implements ApiCallback {

    private static final int REQUEST_TYPE = 1;

    // 分页加载时，请求的每页数量字段
    private String pageSizeKey = "page_size";

    // 分页加载时，请求的页码字段
    private String pageNumKey = "page_num";

    private Type type;

    private ApiRequest request;

    private ResultListener listener;

    /**
     * Number of the latest request, incremented by newCallback and compared by every wrapper;
     * volatile so callbacks on other threads read the current value.
     */
    private volatile int requestSeq;

    public ApiDataSource(ApiRequest request, Type type) {
        super(null);
        this.request = request;
        this.type = type;
    }

    public void setPageSizeKey(String pageSizeKey) {
        this.pageSizeKey = pageSizeKey;
    }

    public void setPageNumKey(String pageNumKey) {
        this.pageNumKey = pageNumKey;
    }

    public String getPageSizeKey() {
        return this.pageSizeKey;
    }

    public String getPageNumKey() {
        return this.pageNumKey;
    }

    @Override
    public Object loadData() {
        DownloadManager downloadManager = DownloadManager.getInstance(ABApplication.getInstance().getApplicationContext());
        downloadManager.fetchAsync(REQUEST_TYPE, request, newCallback());
        return null;
    }

    private ApiCallback newCallback() {
        // Example: two loads give seq 1 and 2; if the first response arrives after the second
        // request started, 1 != 2 and it is dropped.
        final int seq = ++requestSeq;
        return new ApiCallback() {
            @Override
            public void onSuccess(int type, ApiRequest request, Object data) {
                if (seq == requestSeq) {
                    ApiDataSource.this.onSuccess(type, request, data);
                }
            }

            @Override
            public void onFailure(int type, ApiRequest request, ApiException apiException) {
                if (seq == requestSeq) {
                    ApiDataSource.this.onFailure(type, request, apiException);
                }
            }
        };
    }

    @Override
    public PageData loadPage(int pageNumber, int pageSize) {
        // The same request object is used on every call, so the page parameters are written into
        // its post parameters each time, creating them on first use.
        if (request.postParams == null) {
            request.postParams = new Params();
        }
        request.postParams.addParam(getPageNumKey(), String.valueOf(pageNumber)).addParam(getPageSizeKey(), String.valueOf(pageSize));
        DownloadManager downloadManager = DownloadManager.getInstance(ABApplication.getInstance().getApplicationContext());
        downloadManager.fetchAsync(REQUEST_TYPE, request, newCallback());
        return null;
    }

    public ApiRequest getRequest() {
        return request;
    }

    /**
     * Only one listener is held. Each new SourceCallback or PageCallback replaces the previous
     * one, and only the response to the latest request reaches it.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int type, ApiRequest request, Object data) {
        Object obj = null;
        try {
            // Parse failures are logged and the listener receives null, which the callbacks treat
            // as a result rather than an error.
            obj = JsonUtils.fromJson((String) data, this.type);
        } catch (Throwable e) {
            Logger.e(e, "parse json error:" + (String) data);
        }
        if (listener != null) {
            listener.onResult(obj);
        }
    }

    @Override
    public void onFailure(int type, ApiRequest request, ApiException apiException) {
        // The exception itself is passed as the result; listeners tell it apart with instanceof.
        if (listener != null) {
            listener.onResult(apiException);
        }
    }

}
