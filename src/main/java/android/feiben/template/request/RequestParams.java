package android.feiben.template.request;

import com.bratetor.easy.params.ParamMap;

/**
 * Request parameters; a ValueLoader receives them as its ParamMap.
 */
public class RequestParams extends ParamMap {

    public RequestParams() {
    }

    /**
     * A null key or value is dropped.
     */
    public void put(String key, String value) {
        putParam(key, value);
    }
}
