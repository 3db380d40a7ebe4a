/*
 * Wraps a string-to-string map of request parameters with chainable adding, copying constructors
 * and a key=value text form. getParams and the key and value views hand out the live map, so
 * changes through them alter this object. The order of toString's output follows the map's
 * iteration order.
 */
package com.bratetor.android.api;

import com.bratetor.android.util.collection.CacheTypeMaps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Params implements java.io.Serializable {
    private static final long serialVersionUID = 8644424263004826484L;

    private HashMap<String, String> params = CacheTypeMaps.newHashMap();

    public Params() {
    }

    /**
     * Copies the other object's entries into this instance's own map, so later changes to either
     * stay separate.
     */
    public Params(Params params) {
        HashMap<String, String> p = params.getParams();
        if (p != null) {
            this.params.putAll(p);
        }
    }

    public Params(final HashMap<String, String> parameters) {
        params.putAll(parameters);
    }

    public Params addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public int size() {
        return this.params.size();
    }

    public String getParam(String key) {
        return this.params.get(key);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public Collection<String> getValues() {
        return params.values();
    }

    public Set<String> getKeys() {
        return params.keySet();
    }

    public void clear() {
        params.clear();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, String>> paramsSet = params.entrySet();
        for (Map.Entry<String, String> entry : paramsSet) {
            // Every pair ends with a comma, e.g. a=1 and b=2 give "a=1,b=2,"; an empty map gives
            // "".
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append(",");
        }

        return sb.toString();
    }
}
