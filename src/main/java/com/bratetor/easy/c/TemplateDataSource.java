/*
 * Loads data through a ValueLoader template: loadData loads the key with the source params, and
 * loadPage adds paging params, optionally queries a count key, and wraps the returned list in a
 * PageData.
 */
package com.bratetor.easy.c;

import android.drarazo.template.db.ValueLoader;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.model.PageData;
import com.bratetor.easy.params.ParamMap;

import java.util.ArrayList;
import java.util.List;

public class TemplateDataSource extends DataSource {

    private ValueLoader template;

    private String key;

    private String countKey;

    public TemplateDataSource(ValueLoader template, String key, ParamMap params) {
        super(params);
        this.template = template;
        this.key = key;
    }

    public TemplateDataSource(ValueLoader template, String key,
                              String countKey, ParamMap params) {
        super(params);
        this.template = template;
        this.key = key;
        this.countKey = countKey;
    }

    @Override
    public Object loadData() {
        return template.load(key, this.getParams());
    }

    @Override
    public PageData loadPage(int pageNumber, int pageSize) {
        Integer itemCount = null;
        // The count query runs only when a count key was given; otherwise totalCount falls back to
        // the size of the returned list.
        if (StringUtils.isNotEmpty(countKey)) {
            itemCount = (Integer) template.load(countKey, this.getParams());
        }
        PageData pageData = null;
        if (itemCount != null) {
            // A count of zero or less returns a PageData with error code 2004 without loading the
            // list.
            if (itemCount <= 0) {
                pageData = new PageData();
                pageData.errorCode = 2004;
                return pageData;
            }
        }
        ParamMap params = this.getParams();
        // Params are created and stored on first use, so later pages reuse the same map.
        if (params == null) {
            params = new ParamMap();
            this.setParams(params);
        }
        params.putParam("page_num", String.valueOf(pageNumber));
        params.putParam("page_size", String.valueOf(pageSize));
        List pageList = (List) template.load(key, params);
        if (pageList != null) {
            pageData = new PageData();
            // Example: a count key giving 57 with a 20-item list yields totalCount 57; with no
            // count key it would be 20.
            pageData.totalCount = itemCount == null ? pageList.size() : itemCount;
            pageData.data = new ArrayList();
            pageData.data.addAll(pageList);
        } else {
            pageData = new PageData();
            pageData.errorCode = 2004;
        }
        return pageData;
    }
}
