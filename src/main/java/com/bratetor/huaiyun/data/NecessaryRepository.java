package com.bratetor.huaiyun.data;

import android.content.Context;
import android.drarazo.template.db.ValueLoader;

import com.alibaba.fastjson.JSON;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.huaiyun.model.CategoryData;
import com.bratetor.huaiyun.model.ItemData;
import com.bratetor.huaiyun.model.NecessaryItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
        List<CategoryData> categories;
        try {
            categories = JSON.parseArray(readAsset(), CategoryData.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + ASSET, e);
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

    private String readAsset() throws IOException {
        InputStream in = context.getAssets().open(ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
