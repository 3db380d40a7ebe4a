/*
 * Thin wrappers around fastjson for turning objects into JSON and parsing JSON back, including
 * parsing straight from an app asset file. Parse failures are caught, logged through Logger, and
 * turned into a null return instead of propagating. readAssetJson opens a UTF-8 reader with
 * openAssetReader, reads through readJson, and closes the reader afterwards.
 */
package com.bratetor.android.device;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.misalia.android.logger.Logger;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> String toJson(T model) {
        return JSON.toJSONString(model);
    }

    public static String toJson(Map<String, ?> map) {
        return JSON.toJSONString(map);
    }

    public static <T> String toJson(List<T> list) {
        return JSON.toJSONString(list);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T result;
        try {
            // Any parse or conversion exception is logged with the target class name, and the
            // method returns null.
            result = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.error(e, "json can not convert to " + clazz.getName());
            result = null;
        }
        return result;
    }

    public static <T> T fromJson(String json, Type type) {
        T result;
        try {
            result = JSON.parseObject(json, type);
        } catch (Exception e) {
            Logger.error(e, "json can not convert to " + type.getClass().getName());
            result = null;
        }
        return result;
    }


    public static <T> List<T> fromJsonList(String json, Type type) {
        List<T> list;
        try {
            // The given type should describe a list; the parsed value is assigned to a List, and
            // any failure inside the try yields null.
            list = JSON.parseObject(json, type);
        } catch (Exception e) {
            Logger.error(e, "json can not convert to " + type.getClass().getName());
            list = null;
        }
        return list;
    }

    public static <T> T readJson(JSONReader reader, Type type) {
        T result;
        try {
            // Reads one value from the reader's current position; the caller keeps ownership of
            // the reader and must close it.
            result = reader.readObject(type);
        } catch (Exception e) {
            Logger.error(e, "json can not convert to " + type.getClass().getName());
            result = null;
        }
        return result;
    }

    public static <T> T readAssetJson(Context context, String assetFilePath, Type type) {
        JSONReader r = openAssetReader(context, assetFilePath);
        try {
            // If the asset could not be opened, r is null and readJson's call on it throws, which
            // readJson catches and turns into a null result.
            return readJson(r, type);
        } finally {
            // The reader is closed whether the read succeeds or fails; errors during closing are
            // ignored.
            if (r != null) {
                try {
                    r.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static JSONReader openAssetReader(Context context, String assetFilePath) {
        JSONReader r;
        try {
            // The asset bytes are decoded as UTF-8. On success the caller owns the reader and must
            // close it; any failure, such as a missing asset, is logged and returns null.
            r = new JSONReader(new InputStreamReader(context.getAssets().open(assetFilePath), Charset.forName("UTF-8")));
        } catch (Exception e) {
            Logger.error(e, null);
            r = null;
        }
        return r;
    }

}
