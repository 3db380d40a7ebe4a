package android.drarazo.template.db;

import com.bratetor.easy.params.ParamMap;

/**
 * Implementations resolve a value for key from data. The result is typed only as Object, so
 * callers must know what to expect.
 */
public interface ValueLoader {
    /**
     * 加载值
     * @param key 键
     * @param data 数据
     * @return 返回值
     */
    public Object load(final String key, final ParamMap data);
}
