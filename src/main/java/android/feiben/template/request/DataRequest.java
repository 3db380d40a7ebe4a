package android.feiben.template.request;

import android.drarazo.template.db.ValueLoader;

import com.bratetor.android.model.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an item or a page of a list through a ValueLoader, off the main thread. For a page the
 * params get "page_num" (0-based) and "page_size"; with a countKey, load(countKey, params) gives
 * the total as an Integer.
 */
public class DataRequest {

    public static final int ERROR_NO_DATA = 2004;

    private final ValueLoader loader;
    private final String key;
    private final String countKey;
    private RequestParams params;
    private int pageSize = 20;

    public DataRequest(ValueLoader loader, String key, RequestParams params) {
        this(loader, key, null, params);
    }

    public DataRequest(ValueLoader loader, String key, String countKey, RequestParams params) {
        this.loader = loader;
        this.key = key;
        this.countKey = countKey;
        this.params = params;
    }

    public RequestParams getParams() {
        if (params == null) {
            params = new RequestParams();
        }
        return params;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getKey() {
        return key;
    }

    /**
     * Runs on a background thread.
     */
    public Object loadItem() throws Exception {
        return loader.load(key, getParams());
    }

    /**
     * Runs on a background thread.
     */
    public PageData loadPage(int pageNumber) throws Exception {
        RequestParams requestParams = getParams();
        Integer total = null;
        if (countKey != null) {
            total = (Integer) loader.load(countKey, requestParams);
            if (total != null && total <= 0) {
                return toPage(null, null);
            }
        }
        requestParams.put("page_num", String.valueOf(pageNumber));
        requestParams.put("page_size", String.valueOf(pageSize));
        return toPage(loader.load(key, requestParams), total);
    }

    /**
     * A null result is error 2004. Without a total the list is the last page.
     */
    protected static PageData toPage(Object result, Integer total) {
        PageData page;
        if (result instanceof PageData) {
            page = (PageData) result;
            if (page.data == null) {
                page.data = new ArrayList();
            }
        } else if (result instanceof List) {
            page = new PageData();
            page.data = (List) result;
            page.totalCount = total != null ? total : -1;
        } else {
            page = new PageData();
            page.errorCode = ERROR_NO_DATA;
            page.errorMessage = "no data";
        }
        return page;
    }
}
