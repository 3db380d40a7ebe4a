/*
 * Runs DataRequest.loadItem through a LoadTask and reports start, success or failure, and
 * completion to the ItemController listener under one key. load() cancels any running task before
 * starting another, and onLoaded ignores results from tasks that are no longer current, so only
 * the latest load is reported. The listResult flag picks both the key and what getData returns;
 * once a List result arrives it stays true.
 */
package android.feiben.template.loader;

import android.feiben.controller.ControllerListener;
import android.feiben.controller.ItemController;
import android.feiben.template.request.DataRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one result through a DataRequest. A List result is copied into a list this loader keeps
 * (getData() returns it, also before loading) and is reported with key "_GET_LIST"; any other
 * result becomes the item, key "_GET_ITEM".
 */
public class DataLoader extends ItemController<Object> {

    public static final String KEY_ITEM = "_GET_ITEM";
    public static final String KEY_LIST = "_GET_LIST";

    private final DataRequest request;
    private final List<Object> list = new ArrayList<Object>();
    private Object item;
    private boolean listResult;
    private LoadTask task;

    public DataLoader(DataRequest request) {
        this.request = request;
    }

    /**
     * Fixes the kind of result this loader reports, before any result arrives.
     */
    protected void setListResult(boolean listResult) {
        this.listResult = listResult;
    }

    public void setCallback(ControllerListener listener) {
        setListener(listener);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // Returns the kept list in list mode or while no item has arrived, so a caller gets a
        // possibly empty list instead of null before the first load.
        return (T) (listResult || item == null ? list : item);
    }

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public void loadItem() {
        load();
    }

    public void load() {
        if (task != null) {
            task.cancel();
        }
        task = new ItemTask(this);
        notifyStart(getKey());
        task.start();
    }

    private String getKey() {
        return listResult ? KEY_LIST : KEY_ITEM;
    }

    void onLoaded(LoadTask loaded, Object result, Exception error) {
        // Drops the result of any task other than the current one, such as one replaced by a later
        // load().
        if (loaded != task) {
            return;
        }
        task = null;
        if (error != null) {
            // An exception from the request fails with code -1, a null result with ERROR_NO_DATA;
            // notifyComplete follows in every case.
            notifyFailure(getKey(), -1, error.getMessage());
        } else if (result == null) {
            notifyFailure(getKey(), DataRequest.ERROR_NO_DATA, "no data");
        } else {
            if (result instanceof List) {
                // A List result switches to list mode and replaces the kept list's contents in
                // place, so holders of getData's list see the new rows.
                listResult = true;
                list.clear();
                list.addAll((List) result);
            } else {
                item = result;
            }
            notifySuccess(getKey());
        }
        notifyComplete(getKey());
    }

    public void release() {
        destroy();
    }

    @Override
    public void destroy() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.destroy();
    }

    static final class ItemTask extends LoadTask {

        final DataLoader loader;

        ItemTask(DataLoader loader) {
            this.loader = loader;
        }

        @Override
        protected Object doLoad() throws Exception {
            return loader.request.loadItem();
        }

        @Override
        protected void onResult(Object result, Exception error) {
            loader.onLoaded(this, result, error);
        }
    }
}
