/*
 * Tracks how many pages are loaded in page and the total row count in totalCount; hasMore compares
 * the list size with that total. Each load starts a PageTask for one page number, cancelling any
 * running one, and onPageLoaded ignores replaced tasks, appends the rows (clearing first for page
 * 0), advances page and notifies the listener under KEY.
 */
package android.feiben.template.loader;

import android.feiben.controller.ControllerListener;
import android.feiben.controller.ListController;
import android.feiben.template.request.DataRequest;

import com.bratetor.android.model.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page through a DataRequest into one List that it fills in place, so an
 * adapter can share it. The listener hears key "_GET_LIST".
 */
public class ListDataLoader<T> extends ListController<T> {

    public static final String KEY = "_GET_LIST";

    private final DataRequest request;
    private final List<T> list;
    /**
     * Number of pages loaded so far, which is also the 0-based number of the next page to request.
     */
    private int page;
    /**
     * Stays 0 until a page succeeds, so hasMore is false and loadNextPage does nothing before the
     * first load.
     */
    private int totalCount;
    private PageTask task;

    public ListDataLoader(DataRequest request) {
        this(request, new ArrayList<T>());
    }

    protected ListDataLoader(DataRequest request, List<T> list) {
        this.request = request;
        this.list = list;
    }

    public DataRequest getRequest() {
        return request;
    }

    @Override
    public List<T> getList() {
        return list;
    }

    public List<T> getData() {
        return list;
    }

    public List<T> getItems() {
        return list;
    }

    public void setCallback(ControllerListener listener) {
        setListener(listener);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public boolean hasMore() {
        return list.size() < totalCount;
    }

    /**
     * The first page when none is loaded yet, else the next one.
     */
    public void load() {
        if (page == 0) {
            loadFirstPage();
        } else {
            loadNextPage();
        }
    }

    @Override
    public void loadFirstPage() {
        start(0);
    }

    @Override
    public void refresh() {
        start(0);
    }

    @Override
    public void loadNextPage() {
        // Does nothing while a page is loading or when no rows remain, so repeated scroll
        // callbacks do not start duplicate requests.
        if (task == null && hasMore()) {
            start(page);
        }
    }

    private void start(int pageNumber) {
        if (task != null) {
            task.cancel();
        }
        task = new PageTask(this, pageNumber);
        notifyStart(KEY);
        task.start();
    }

    void onPageLoaded(PageTask loaded, PageData pageData, Exception error) {
        if (loaded != task) {
            return;
        }
        task = null;
        if (error != null) {
            notifyFailure(KEY, -1, error.getMessage());
        } else if (pageData == null) {
            notifyFailure(KEY, DataRequest.ERROR_NO_DATA, "no data");
        } else if (pageData.errorCode > 0) {
            notifyFailure(KEY, pageData.errorCode, pageData.errorMessage);
        } else {
            // Page 0 comes from loadFirstPage or refresh, so the old rows are dropped before the
            // new ones are added.
            if (loaded.pageNumber == 0) {
                list.clear();
            }
            list.addAll(pageData.data);
            // Example: page 0 returns 20 rows with totalCount 45, so page becomes 1 and hasMore is
            // true; pages 1 and 2 add 20 and 5 rows, size reaches 45 and loading stops with page
            // 3.
            page = loaded.pageNumber + 1;
            // Without a known total the loaded rows are all there is.
            totalCount = pageData.totalCount >= 0 ? pageData.totalCount : list.size();
            notifySuccess(KEY);
        }
        notifyComplete(KEY);
    }

    @Override
    public void destroy() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.destroy();
    }

    static final class PageTask extends LoadTask {

        final ListDataLoader loader;
        final int pageNumber;

        PageTask(ListDataLoader loader, int pageNumber) {
            this.loader = loader;
            this.pageNumber = pageNumber;
        }

        @Override
        protected Object doLoad() throws Exception {
            return loader.getRequest().loadPage(pageNumber);
        }

        @Override
        protected void onResult(Object result, Exception error) {
            loader.onPageLoaded(this, (PageData) result, error);
        }
    }
}
