package com.bratetor.yuer.api;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.Params;

import java.lang.reflect.Type;

/**
 * Static request factories for babies and growth records. Every request here uses expires -3, no
 * cache and auth level 2.
 */
public final class BabyApi {

    private BabyApi() {
    }

    /**
     * 获取宝宝列表的请求
     *
     * @return request;
     */
    public static ApiRequest getBabyListRequest() {
        // The baby list is the only request here with no POST params.
        return new ApiRequest("baby_list", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2);
    }

    /**
     * 用来解析Baby列表的TypeReference
     *
     * @return type;
     */
    public static Type getBabyListType() {
        // The subclass keeps PageData<Baby> as its generic type so a parser can read it at
        // runtime.
        return new BabyListTypeReference().getType();
    }

    /**
     * 新建一个宝宝
     *
     * @param babyName baby name;
     * @param babySex  baby sex;
     * @param birthday birthday;
     * @param tailing  tailing day;
     * @return request;
     */
    public static ApiRequest addBabyRequest(String babyName, String babySex, String birthday, int tailing) {
        Params params = new Params();
        // All values go as strings; tailing is converted with String.valueOf, so 3 becomes "3".
        // The other values are passed on unchanged.
        params.addParam("name", babyName)
                .addParam("sex", babySex)
                .addParam("birthday", birthday)
                .addParam("tailing", String.valueOf(tailing));
        return new ApiRequest("baby_add", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 更新宝宝
     *
     * @param babyId   baby id;
     * @param babyName baby name;
     * @param babySex  baby sex;
     * @param birthday birthday;
     * @param tailing  tailing day;
     * @return request;
     */
    public static ApiRequest updateBabyRequest(long babyId, String babyName, String babySex, String birthday, int tailing) {
        Params params = new Params();
        // "id" selects the baby to update; the other fields use the same keys as addBabyRequest.
        params.addParam("id", String.valueOf(babyId))
                .addParam("name", babyName)
                .addParam("sex", babySex)
                .addParam("birthday", birthday)
                .addParam("tailing", String.valueOf(tailing));
        return new ApiRequest("baby_update", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 删除宝宝
     *
     * @param babyId baby id;
     * @return request;
     */
    public static ApiRequest deleteBabyRequest(long babyId) {
        Params params = new Params();
        // Baby requests key the baby as "id"; growth list and growth add key it as "baby_id".
        params.addParam("id", String.valueOf(babyId));
        return new ApiRequest("baby_delete", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 获取宝宝成长档案
     *
     * @param babyId baby id;
     * @return request;
     */
    public static ApiRequest getGrowthListRequest(long babyId) {
        Params params = new Params();
        // Here the baby is sent as "baby_id", not "id".
        params.addParam("baby_id", String.valueOf(babyId));
        return new ApiRequest("baby_growth_list", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 获得BabyGrowth列表的TypeReference
     *
     * @return type;
     */
    public static Type getGrowthListType() {
        // Same pattern as getBabyListType, for PageData<BabyGrowth>.
        return new BabyGrowthListTypeReference().getType();
    }

    /**
     * 创建一条成长记录
     *
     * @param babyId  baby id;
     * @param date    date;
     * @param height  height;
     * @param weight  weight;
     * @return request;
     */
    public static ApiRequest addGrowthRequest(long babyId, String date, String height, String weight) {
        Params params = new Params();
        // Height and weight are sent exactly as given; nothing here checks or formats them as
        // numbers.
        params.addParam("baby_id", String.valueOf(babyId))
                .addParam("date", date)
                .addParam("height", height)
                .addParam("weight", weight);
        return new ApiRequest("baby_growth_add", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 更新成长记录
     *
     * @param id      id;
     * @param babyId  baby id;
     * @param date    date;
     * @param height  height;
     * @param weight  weight;
     * @return request;
     */
    public static ApiRequest updateGrowthRequest(long id, long babyId, String date, String height, String weight) {
        Params params = new Params();
        // "id" names the growth record and "baby_id" names the baby it belongs to.
        params.addParam("id", String.valueOf(id))
                .addParam("baby_id", String.valueOf(babyId))
                .addParam("date", date)
                .addParam("height", height)
                .addParam("weight", weight);
        return new ApiRequest("baby_growth_update", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * 删除成长记录
     *
     * @param id id;
     * @return request;
     */
    public static ApiRequest deleteGrowthRequest(long id) {
        Params params = new Params();
        // Only the record id is sent; the baby is not named.
        params.addParam("id", String.valueOf(id));
        return new ApiRequest("baby_growth_delete", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

}
