/*
 * Base for the data sources the tasks use: subclasses implement loadData for a single item and
 * loadPage for a page, and share optional query parameters and a total count that PagedListTask
 * takes as its page size when positive.
 */
package com.bratetor.easy.c;

import com.bratetor.android.model.PageData;
import com.bratetor.easy.params.ParamMap;

/**
 * 数据来源基类
 */
public abstract class DataSource {

    public static final String PAGE_SIZE_KEY = "pageSize";

    private int totalCount;

    private ParamMap params;

    public DataSource(ParamMap params) {
        this.params = params;
    }

    public ParamMap getParams() {
        return params;
    }

    public void setParams(ParamMap params) {
        this.params = params;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * 加载下一页的目标数据, <b>默认在子线程中被调用</b>
     */
    public abstract PageData loadPage(int pageNumber, int pageSize);

    /**
     * 加载单项数据, <b>默认在子线程中被调用</b>
     */
    public abstract Object loadData();

}
