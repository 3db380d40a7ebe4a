/*
 * Stores string request parameters in a Hashtable keyed by name, and the put methods drop any pair
 * whose key or value is null before it reaches the table. Callers add pairs one at a time or copy
 * them from a map, then read them back by key, as an entry array, or as one concatenated string
 * from toString.
 */
package com.bratetor.easy.params;

import com.misalia.android.logger.Logger;

import java.util.Hashtable;
import java.util.Map;

/**
 * 请求参数
 */
public class ParamMap {

    /**
     * Hashtable itself throws on a null key or value, which is why both put methods filter nulls
     * out first.
     */
    private Hashtable<String, String> params = new Hashtable<String, String>();

    /**
     * 构造函数
     */
    public ParamMap() {
    }

    /**
     * 增加请求参数
     * @param key
     * @param value
     */
    public void putParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        } else {
            Logger.error("putParam() key == null || value == null");
        }
    }
  
    /**
     * 增加请求参数
     * @param params
     */
    public void putParams(Map<String, String> params) {
        // The entries are copied to an array before the loop; a null params map throws a
        // NullPointerException here.
        Object[] pairs = params.entrySet().toArray();
            
        for (int i = 0; i < pairs.length; i++) {
            String key = (String) ((Map.Entry) pairs[i]).getKey();
            String value = (String) ((Map.Entry) pairs[i]).getValue();

            // Entries with a null key or value are skipped silently, without the log putParam
            // writes.
            if (key != null && value != null) {
                this.params.put(key, value);
            }
        }
    }
      
    /**
     * 清空请求参数
     */
    public void clear() {
        params.clear();
    }
    
    /**
     * params: key1value1key2value2...
     */
    @Override
    public String toString() {
        // Hashtable has no defined iteration order, so {a=1, b=2} may give "a1b2" or "b2a1", with
        // no separator between keys and values.
        StringBuilder sb = new StringBuilder();
        Object[] pairs = params.entrySet().toArray();
            
        for (int i = 0; i < pairs.length; i++) {
            sb.append((String) ((Map.Entry) pairs[i]).getKey());
            sb.append((String) ((Map.Entry) pairs[i]).getValue());
        }
        
        return sb.toString();
    }
    
    /**
     * 返回Map.Entry列表
     * @return
     */
    public Object[] getEntries() {
        // Each element is a Map.Entry of String to String, and callers must cast it themselves.
        return params.entrySet().toArray();
    }
    
    /**
     * 返回参数值
     * @param key
     * @return
     */
    public String getParam(String key) {
        // Returns null when the key is absent; a null key throws from Hashtable.
        return params.get(key);
    }
    
    /**
     * 是否存在key参数
     * @param key
     * @return
     */
    public boolean hasParam(String key) {
        return params.containsKey(key);
    }
  
    /**
     * 移除key参数
     * @param key
     */
    public void removeParam(String key) {
        params.remove(key);
    }

}
