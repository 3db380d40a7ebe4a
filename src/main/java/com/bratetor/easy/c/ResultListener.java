package com.bratetor.easy.c;

/**
 * data may also be null, for example when ApiDataSource cannot parse a response.
 */
public interface ResultListener {

    /**
     * 数据加载结束时回调
     * 
     * @param data 加载结果，失败时为ApiException
     */
    public void onResult(Object data);
}
