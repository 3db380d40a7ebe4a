package android.feiben.template.parser;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * Parses JSON text into the given type with fastjson.
 */
public class ItemParser {

    public Object parse(String text, Type type) {
        return JSON.parseObject(text, type);
    }
}
