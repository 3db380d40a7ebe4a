package android.feiben.template.model;

import android.feiben.template.request.DataRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * A request and the list its results fill (share the list with the adapter).
 */
public class DataModel {

    private final DataRequest request;
    private final List dataList = new ArrayList();

    public DataModel(DataRequest request) {
        this.request = request;
    }

    public DataRequest getRequest() {
        return request;
    }

    public List getDataList() {
        return dataList;
    }
}
