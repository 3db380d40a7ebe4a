/*
 * Builds the ApiRequest objects for the store's remote calls and the fastjson Types used to parse
 * their paged replies. Each builder fills a Params with POST fields, sets cache expiry -4 and, for
 * some calls, auth level 3. The category, hot search, query and zdm builders also read the current
 * UserAccount to add role-specific fields. The Type getters return PageData generics that a plain
 * Class could not express.
 */
package com.bratetor.mama.store;

import com.bratetor.android.ABApplication;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.Params;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.mama.common.account.UserAccount;

import java.lang.reflect.Type;

public final class GoodsApi {

	private GoodsApi() {
	}

	/**
	 * Sends shop_type fixed at 1 whatever the item, unlike tbkRequest, which takes it as an
	 * argument; this call requires auth level 3.
	 */
	public static ApiRequest priceHistoryRequest(String itemId) {
		Params params = new Params();
		params.addParam("item_id", itemId);
		params.addParam("shop_type", String.valueOf(1));

		return new ApiRequest(ApiNames.priceHistoryApi, 0)
				.setExpires(-4L)
				.setAuthLevel(3)
				.setPostParams(params);
	}

	/**
	 * Each call creates a fresh TypeReference subclass whose getType yields PageData<PricePoint>.
	 */
	public static Type priceHistoryType() {
		return new PriceHistoryType().getType();
	}

	/**
	 * Same item fields as priceHistoryRequest but with a caller-chosen shop_type and no auth level
	 * set; GoodsListLoader uses it with GoodsLink as the result class.
	 */
	public static ApiRequest tbkRequest(String itemId, int shopType) {
		Params params = new Params();
		params.addParam("item_id", itemId);
		params.addParam("shop_type", String.valueOf(shopType));

		return new ApiRequest(ApiNames.tbkApi, 0)
				.setExpires(-4L)
				.setPostParams(params);
	}

	/**
	 * Role decides the extra fields: role 2 adds the due date and role 3 adds the baby's birthday
	 * and sex, both dates formatted yyyy-MM-dd. Any other role sends only role, so role 3 yields
	 * role=3, date and sex.
	 */
	public static ApiRequest categoryRequest() {
		UserAccount account = UserAccount.getInstance(ABApplication.getInstance().getApplicationContext());
		int role = account.getRole();
		Params params = new Params();
		params.addParam("role", String.valueOf(role));
		if (role == 2) {
			params.addParam("date", DateUtils.format(account.getDueDate(), "yyyy-MM-dd"));
		} else if (role == 3) {
			params.addParam("date", DateUtils.format(account.getBabyBirthday(), "yyyy-MM-dd"));
			params.addParam("sex", account.getBabySex());
		}

		return new ApiRequest(ApiNames.categoryListApi, 0)
				.setExpires(-4L)
				.setAuthLevel(3)
				.setPostParams(params);
	}

	public static Type categoryType() {
		return new CategoryType().getType();
	}

	public static ApiRequest tagsRequest(String tagsId) {
		Params params = new Params();
		params.addParam("tags_id", tagsId);

		return new ApiRequest(ApiNames.tagListApi, 0)
				.setExpires(-4L)
				.setAuthLevel(3)
				.setPostParams(params);
	}

	public static ApiRequest goodsListRequest(int categoryId) {
		Params params = new Params();
		params.addParam("category_id", String.valueOf(categoryId));

		return new ApiRequest(ApiNames.goodsListApi, 0)
				.setExpires(-4L)
				.setAuthLevel(3)
				.setPostParams(params);
	}

	/**
	 * Builds the same role and date fields as categoryRequest but never sends sex and sets no auth
	 * level.
	 */
	public static ApiRequest hotSearchRequest() {
		UserAccount account = UserAccount.getInstance(ABApplication.getInstance().getApplicationContext());
		int role = account.getRole();
		Params params = new Params();
		params.addParam("role", String.valueOf(role));
		if (role == 2) {
			params.addParam("date", DateUtils.format(account.getDueDate(), "yyyy-MM-dd"));
		} else if (role == 3) {
			params.addParam("date", DateUtils.format(account.getBabyBirthday(), "yyyy-MM-dd"));
		}

		return new ApiRequest(ApiNames.searchHotListApi, 0)
				.setExpires(-4L)
				.setPostParams(params);
	}

	public static Type hotSearchType() {
		return new HotSearchType().getType();
	}

	/**
	 * Sends the keyword as q together with the role-based date fields; like hotSearchRequest, it
	 * omits sex and the auth level.
	 */
	public static ApiRequest queryRequest(String keyword) {
		Params params = new Params();
		params.addParam("q", keyword);

		UserAccount account = UserAccount.getInstance(ABApplication.getInstance().getApplicationContext());
		int role = account.getRole();
		params.addParam("role", String.valueOf(role));
		if (role == 2) {
			params.addParam("date", DateUtils.format(account.getDueDate(), "yyyy-MM-dd"));
		} else if (role == 3) {
			params.addParam("date", DateUtils.format(account.getBabyBirthday(), "yyyy-MM-dd"));
		}

		return new ApiRequest(ApiNames.queryApi, 0)
				.setExpires(-4L)
				.setPostParams(params);
	}

	/**
	 * Parameters match categoryRequest exactly, including sex for role 3; only the API name
	 * differs.
	 */
	public static ApiRequest zdmRequest() {
		UserAccount account = UserAccount.getInstance(ABApplication.getInstance().getApplicationContext());
		int role = account.getRole();
		Params params = new Params();
		params.addParam("role", String.valueOf(role));
		if (role == 2) {
			params.addParam("date", DateUtils.format(account.getDueDate(), "yyyy-MM-dd"));
		} else if (role == 3) {
			params.addParam("date", DateUtils.format(account.getBabyBirthday(), "yyyy-MM-dd"));
			params.addParam("sex", account.getBabySex());
		}

		return new ApiRequest(ApiNames.zdmListApi, 0)
				.setExpires(-4L)
				.setAuthLevel(3)
				.setPostParams(params);
	}

	public static Type zdmType() {
		return new ZdmType().getType();
	}
}
