/*
 * Ordered string key-value parameters for an event, with a chained put. A lone label is stored
 * under the key "label".
 */
package com.bratetor.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 事件参数。只给一个字符串时，它作为 "label" 参数。
 */
public class EventParams {

    /**
     * LinkedHashMap keeps insertion order, so toString lists parameters as they were added.
     * Putting an existing key replaces its value and keeps its place.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public EventParams() {
    }

    public EventParams(String label) {
        put("label", label);
    }

    public EventParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public EventParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        // Returns the map itself, so changes made through it show up in this object.
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
