package android.feiben.template.request;

import android.feiben.template.loader.DataLoader;

import java.util.List;

/**
 * Loads a whole list into a List it fills in place; the listener hears key "_GET_LIST".
 */
public class ListRequester extends DataLoader {

    public ListRequester(DataRequest request) {
        super(request);
        setListResult(true);
    }

    public void requestList() {
        load();
    }

    public List getList() {
        return getData();
    }
}
