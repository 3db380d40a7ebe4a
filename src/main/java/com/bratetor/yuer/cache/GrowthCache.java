package com.bratetor.yuer.cache;

import com.bratetor.yuer.model.GrowthStandard;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存生长曲线数据
 */
public final class GrowthCache {

    /**
     * Keys are "h-" or "w-" plus sex, so sex "1" gives "h-1" and "w-1". ConcurrentHashMap rejects
     * null values, so putting a null list throws NullPointerException.
     */
    private ConcurrentHashMap<String, List<GrowthStandard>> cache = new ConcurrentHashMap<String, List<GrowthStandard>>();

    private static GrowthCache instance;

    private GrowthCache() {
    }

    /**
     * 获取实例
     *
     * @return instance;
     */
    public static GrowthCache getInstance() {
        // The whole check runs under the class lock, so only one instance is created; every call
        // takes the lock.
        synchronized (GrowthCache.class) {
            if (instance == null) {
                instance = new GrowthCache();
            }
        }
        return instance;
    }

    /**
     * 获取身高P曲线列表
     *
     * @param sex sex;
     * @return list;
     */
    public List<GrowthStandard> getHeightList(String sex) {
        // Returns null when no list has been cached for this sex.
        return cache.get("h-" + sex);
    }

    /**
     * 置身高P曲线列表
     *
     * @param sex  sex;
     * @param list list;
     */
    public void putHeightList(String sex, List<GrowthStandard> list) {
        cache.put("h-" + sex, list);
    }

    /**
     * 获取体重P曲线列表
     *
     * @param sex sex;
     * @return list;
     */
    public List<GrowthStandard> getWeightList(String sex) {
        return cache.get("w-" + sex);
    }

    /**
     * 置体重P曲线列表
     *
     * @param sex  sex;
     * @param list list;
     */
    public void putWeightList(String sex, List<GrowthStandard> list) {
        cache.put("w-" + sex, list);
    }
}
