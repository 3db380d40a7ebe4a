package com.bratetor.android.model;

import java.util.List;

/**
 * 一页列表数据。errorCode 大于 0 表示出错，此时 errorMessage 为原因。
 * JSON 字段与成员名相同（data、totalCount、errorCode、errorMessage）。
 */
public class PageData<T> {

    /** 本页条目 */
    public List<T> data;

    /** 全部条目数 */
    public int totalCount;

    public int errorCode;

    public String errorMessage;

    public PageData() {
    }
}
