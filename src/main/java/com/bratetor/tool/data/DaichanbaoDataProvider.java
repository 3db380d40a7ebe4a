/*
 * Reads entries from the daichanbao table of the database given to the SqlDao constructor, either
 * as a list or as a map keyed by entry id. load picks one of the two getters by action string, and
 * both take an optional category id filter, with rows ordered by sort descending.
 */
package com.bratetor.tool.data;

import android.content.Context;
import android.drarazo.template.db.SqlDao;
import android.drarazo.template.db.ValueLoader;

import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.tool.daichanbao.db.DaichanbaoEntryMapper;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;

import java.util.List;
import java.util.Map;

public final class DaichanbaoDataProvider extends SqlDao implements ValueLoader {

    private static final String CLASS_NAME = DaichanbaoDataProvider.class.getName();

    /**
     * Action names carry the class name as prefix, e.g. the list action ends in
     * ".getDaichanbaoList".
     */
    public static final String DAICHANBAO_LIST_ACTION = CLASS_NAME + ".getDaichanbaoList";
    public static final String DAICHANBAO_MAP_ACTION = CLASS_NAME + ".getDaichanbaoMap";

    public static final String CATEGORY_ID_KEY = "category_id";

    private static final String TABLE_NAME = "daichanbao";

    public DaichanbaoDataProvider(Context context) {
        super(context, "tool/data/tool.aac");
    }

    @Override
    public Object load(String action, ParamMap params) {
        // An empty or unrecognised action returns null rather than throwing.
        Object result = null;
        if (!StringUtils.isEmpty(action)) {
            if (StringUtils.equals(DAICHANBAO_LIST_ACTION, action)) {
                result = getDaichanbaoList(params);
            } else if (StringUtils.equals(DAICHANBAO_MAP_ACTION, action)) {
                result = getDaichanbaoMap(params);
            }
        }
        return result;
    }

    public List<DaichanbaoEntry> getDaichanbaoList(ParamMap params) {
        
        // -1 means no filter: null params or a missing key keep it, which adds no selection, so
        // every row is returned, and a parsed value of -1 does the same.
        int categoryId = -1;
        if (params != null && params.hasParam(CATEGORY_ID_KEY)) {
            categoryId = NumberUtils.parseInt(params.getParam(CATEGORY_ID_KEY), -1);
        }

        SelectionBuilder builder = new SelectionBuilder();
        if (categoryId != -1) {
            // The id is passed as a selection argument, not spliced into the SQL text.
            builder.and("category_id=?", new String[]{String.valueOf(categoryId)});
        }

        return queryList(new DaichanbaoEntryMapper(), TABLE_NAME,
                null, builder.getSelection(), builder.getSelectionArgs(),
                "sort DESC", -1, -1);
    }

    public Map<Long, DaichanbaoEntry> getDaichanbaoMap(ParamMap params){
        List<DaichanbaoEntry> list = getDaichanbaoList(params);
        // Entries sharing an entryId overwrite each other, so the later row in sort order wins,
        // and a null list yields an empty map.
        Map<Long, DaichanbaoEntry> map = CacheTypeMaps.newMap();
        if(list != null){
            for(DaichanbaoEntry i : list){
                map.put(i.entryId, i);
            }
        }
        return map;
    }
}
