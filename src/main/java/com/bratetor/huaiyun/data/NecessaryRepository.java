package com.bratetor.huaiyun.data;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.huaiyun.model.CategoryData;
import com.bratetor.huaiyun.model.ItemData;
import com.bratetor.huaiyun.model.NecessaryItem;

import java.util.List;

/**
 * The necessary goods by pregnancy stage, from the asset huaiyun/data/necessary.json: a list of
 * stages, each with titled groups of goods kinds (id = store goods tag, name, picture).
 */
public class NecessaryRepository implements ValueLoader {

    private static final String CLASS_NAME = NecessaryRepository.class.getName();

    /** Loads the List of CategoryData, in stage order (备孕, 孕早期, 孕中期, 孕晚期). */
    public static final String QUERY = CLASS_NAME + ".query";

    private static final String ASSET = "huaiyun/data/necessary.json";

    private final Context context;

    public NecessaryRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Object load(String key, ParamMap params) {
        if (StringUtils.equals(QUERY, key)) {
            return query();
        }
        return null;
    }

    private List<CategoryData> query() {
        List<CategoryData> categories = JsonUtils.readAssetJson(context, ASSET,
                new TypeReference<List<CategoryData>>() {}.getType());
        if (categories == null) {
            throw new IllegalStateException("Cannot read " + ASSET);
        }
        // Pictures named by a path ("/img/...") are served by the app's server.
        String server = EnvironmentConfig.getServerUrl();
        for (CategoryData category : categories) {
            if (category.items == null) {
                continue;
            }
            for (NecessaryItem group : category.items) {
                if (group.items == null) {
                    continue;
                }
                for (ItemData item : group.items) {
                    if (item.imageUrl != null && item.imageUrl.startsWith("/") && server != null) {
                        item.imageUrl = server + item.imageUrl;
                    }
                }
            }
        }
        return categories;
    }
}
