/*
 * Answers growth-standard lookups from the database asset passed to SqlDao. load picks one of
 * three queries from an action string. Each query reads the height, weight or bmi table, filters
 * by sex when the ParamMap carries one, orders rows by month ascending and maps each row with
 * GrowthCursorMapper.
 */
package com.bratetor.yuer.data;

import android.content.Context;
import android.drarazo.template.db.SqlDao;
import android.drarazo.template.db.ValueLoader;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.easy.params.ParamMap;

import java.util.List;

public class GrowthDataProvider extends SqlDao implements ValueLoader {

    private static final String CLASS_NAME = GrowthDataProvider.class.getName();

    /**
     * Action names are prefixed with the full class name, for example
     * com.bratetor.yuer.data.GrowthDataProvider.getHeightList, and callers must pass these exact
     * strings.
     */
    public static final String HEIGHT_LIST_ACTION = CLASS_NAME + ".getHeightList";
    public static final String WEIGHT_LIST_ACTION = CLASS_NAME + ".getWeightList";
    public static final String BMI_LIST_ACTION = CLASS_NAME + ".getBmiList";

    /**
     * These are table names, passed to queryList as its second argument.
     */
    private static final String HEIGHT = "height";
    private static final String WEIGHT = "weight";
    private static final String BMI = "bmi";

    public GrowthDataProvider(Context context) {
        // The asset path is handed to SqlDao, which opens the database.
        super(context, "yuer/data/growth.aac");
    }

    @Override
    public Object load(String action, ParamMap paramMap) {
        Object result = null;
        // A null or empty action returns null without running a query.
        if (StringUtils.isEmpty(action)) {
            return result;
        }
        if (action.equals(HEIGHT_LIST_ACTION)) {
            result = queryHeightList(paramMap);
        } else if (action.equals(WEIGHT_LIST_ACTION)) {
            result = queryWeightList(paramMap);
        } else if (action.equals(BMI_LIST_ACTION)) {
            result = queryBmiList(paramMap);
        }
        // An action that matches none of the three constants also yields null.
        return result;
    }

    public List<?> queryHeightList(ParamMap paramMap) {
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        // A null map, or one without "sex", adds no sex condition, so rows for every sex come
        // back.
        if (paramMap != null && paramMap.hasParam("sex")) {
            selectionBuilder.and("sex=?", new String[]{paramMap.getParam("sex")});
        }
        // Sorting by "month ASC" returns the rows in order of month, lowest first.
        return queryList(new GrowthCursorMapper(), HEIGHT, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs(), "month ASC", -1, -1);
    }

    public List<?> queryWeightList(ParamMap paramMap) {
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        if (paramMap != null && paramMap.hasParam("sex")) {
            selectionBuilder.and("sex=?", new String[]{paramMap.getParam("sex")});
        }
        // The same query as queryHeightList, run against the weight table.
        return queryList(new GrowthCursorMapper(), WEIGHT, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs(), "month ASC", -1, -1);
    }

    public List<?> queryBmiList(ParamMap paramMap) {
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        if (paramMap != null && paramMap.hasParam("sex")) {
            selectionBuilder.and("sex=?", new String[]{paramMap.getParam("sex")});
        }
        // The same query again, run against the bmi table.
        return queryList(new GrowthCursorMapper(), BMI, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs(), "month ASC", -1, -1);
    }
}
