/*
 * Reads a JSON document bundled with the app, either a raw resource or an asset file, and
 * deserializes it with fastjson's streaming JSONReader into the given type. loadPage ignores its
 * paging arguments and returns the whole document cast to PageData, so the file has to hold a
 * single page.
 */
package com.bratetor.easy.c;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.android.model.PageData;
import com.bratetor.easy.params.ParamMap;
import com.alibaba.fastjson.JSONReader;
import com.misalia.android.logger.Logger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class JsonAssetDataSource extends DataSource {

    private int resourceId;

    private String assetName;

    private Type type;

    public JsonAssetDataSource(Type type, ParamMap params) {
        super(params);
        this.type = type;
    }

    public JsonAssetDataSource(int resourceId, Type type, ParamMap params) {
        super(params);
        this.resourceId = resourceId;
        this.type = type;
    }

    public JsonAssetDataSource(String assetName, Type type, ParamMap params) {
        super(params);
        this.assetName = assetName;
        this.type = type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public Object loadData() {
        Object result = null;
        InputStream input = null;
        try {
            // A positive resource id takes precedence over the asset name; with zero or less, the
            // asset name is opened.
            if (resourceId > 0) {
                input = ABApplication.getInstance().getApplicationContext().getResources().openRawResource(resourceId);
            }
            else
                input = ABApplication.getInstance().getApplicationContext().getAssets().open(assetName);
            JSONReader reader = new JSONReader(new InputStreamReader(input, Charset.forName("UTF-8")));
            result = JsonUtils.readJson(reader, type);
        } catch (Exception e) {
            // Any read or parse failure is logged and null is returned instead of throwing.
            Logger.e(e, null);
        } finally {
            // Close failures are ignored so they cannot replace the result.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    @Override
    public PageData loadPage(int pageNumber, int pageSize) {
        // If the JSON type does not deserialize to PageData this cast throws; PageCallback catches
        // that and posts a null page.
        return (PageData) loadData();
    }

}
