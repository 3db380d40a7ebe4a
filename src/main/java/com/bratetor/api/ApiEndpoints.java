package com.bratetor.api;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.Params;
import com.bratetor.android.model.PageData;
import com.bratetor.model.ContentItem;
import com.bratetor.model.SocialLoginInfo;
import com.bratetor.tool.babygame.model.BabyGame;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.bratetor.tool.foodyiji.model.FoodInfo;
import com.bratetor.tool.foodyiji.model.FoodYiJiCategory;

import java.lang.reflect.Type;

/**
 * Static request factories for the account, food, cookbook, confinement diet and baby game
 * methods of the app's API. Account requests are never cached and use auth level 2, like BabyApi;
 * content requests use expires -4 and auth level 3, like GoodsApi.
 */
public final class ApiEndpoints {

    private ApiEndpoints() {
    }

    /**
     * Phone and password login; the answer parses into a user with its access token.
     */
    public static ApiRequest login(String phone, String password) {
        Params params = new Params();
        params.addParam("phone", phone)
                .addParam("password", password);
        return new ApiRequest("login", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * Registers a phone and password; an already used phone answers error 2003.
     */
    public static ApiRequest register(String phone, String password) {
        Params params = new Params();
        params.addParam("phone", phone)
                .addParam("password", password);
        return new ApiRequest("register", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    /**
     * Sends what the social platform returned; the platform token goes as "third_token".
     */
    public static ApiRequest getUserInfo(SocialLoginInfo info) {
        Params params = new Params();
        params.addParam("platform", String.valueOf(info.platform))
                .addParam("open_id", info.openId)
                .addParam("third_token", info.accessToken)
                .addParam("expires_in", String.valueOf(info.expiresIn))
                .addParam("nickname", info.nickname)
                .addParam("avatar", info.avatarUrl)
                .addParam("gender", String.valueOf(info.gender))
                .addParam("province", info.province)
                .addParam("city", info.city);
        return new ApiRequest("user_info", 0)
                .setExpires(-3L)
                .setUseCache(false)
                .setAuthLevel(2)
                .setPostParams(params);
    }

    public static ApiRequest getCategoryRequest() {
        return new ApiRequest("food_category_list", 0)
                .setExpires(-4L)
                .setAuthLevel(3);
    }

    public static Type getCategoryType() {
        return new FoodCategoryListType().getType();
    }

    public static ApiRequest getFoodListRequest(int categoryId) {
        Params params = new Params();
        params.addParam("category_id", String.valueOf(categoryId));
        return new ApiRequest("food_list", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    /**
     * The keyword goes out as "q", as in GoodsApi.queryRequest.
     */
    public static ApiRequest getSearchRequest(String keyword) {
        Params params = new Params();
        params.addParam("q", keyword);
        return new ApiRequest("food_search", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    /**
     * Type of food_list and food_search pages.
     */
    public static Type getFoodType() {
        return new FoodListType().getType();
    }

    public static ApiRequest getFoodDetailRequest(int foodId) {
        Params params = new Params();
        params.addParam("id", String.valueOf(foodId));
        return new ApiRequest("food_detail", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    public static ApiRequest cookbookList(long categoryId) {
        Params params = new Params();
        params.addParam("category_id", String.valueOf(categoryId));
        return new ApiRequest("recipe_list", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    public static Type cookbookListType() {
        return new RecipeListType().getType();
    }

    public static ApiRequest recipeDetail(long recipeId) {
        Params params = new Params();
        params.addParam("id", String.valueOf(recipeId));
        return new ApiRequest("recipe_detail", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    /**
     * Menu of one confinement day (1 to 42); type 0 is for the mother, 1 for the baby.
     */
    public static ApiRequest getDietUrl(int day, int type) {
        Params params = new Params();
        params.addParam("day", String.valueOf(day))
                .addParam("type", String.valueOf(type));
        return new ApiRequest("yuezican_diet", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    /**
     * Games whose age range in months overlaps monthBegin to monthEnd.
     */
    public static ApiRequest babyGameList(int monthBegin, int monthEnd) {
        Params params = new Params();
        params.addParam("month_begin", String.valueOf(monthBegin))
                .addParam("month_end", String.valueOf(monthEnd));
        return new ApiRequest("baby_game_list", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    public static Type babyGameListType() {
        return new BabyGameListType().getType();
    }

    public static ApiRequest babyGameDetail(long gameId) {
        Params params = new Params();
        params.addParam("id", String.valueOf(gameId));
        return new ApiRequest("baby_game_detail", 0)
                .setExpires(-4L)
                .setAuthLevel(3)
                .setPostParams(params);
    }

    /**
     * Type of the help lists read from JSON assets.
     */
    public static Type getEndpoint() {
        return new ContentListType().getType();
    }

    /**
     * Each subclass keeps its PageData element type at runtime for fastjson.
     */
    private static final class FoodCategoryListType extends TypeReference<PageData<FoodYiJiCategory>> {
    }

    private static final class FoodListType extends TypeReference<PageData<FoodInfo>> {
    }

    private static final class RecipeListType extends TypeReference<PageData<Recipe>> {
    }

    private static final class BabyGameListType extends TypeReference<PageData<BabyGame>> {
    }

    private static final class ContentListType extends TypeReference<PageData<ContentItem>> {
    }
}
