/*
 * Opens store screens through LinkRouter by packing arguments into a Bundle under fixed keys and
 * passing the matching abmm URI. The receiving screens must read the same keys, so renaming a key
 * here breaks them.
 */
package com.bratetor.mama.store;

import android.content.Context;
import android.os.Bundle;

import com.bratetor.mama.store.model.PricePoint;
import com.misalia.android.linkrouter.LinkRouter;

import java.util.ArrayList;

public final class StoreRouter {

	private StoreRouter() {
	}

	/**
	 * The title is stored with putSerializable, unlike in the other two methods; a String value
	 * stored this way still reads back with getString.
	 */
	public static void openGoodsTag(Context context, String title, String tagsId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_title", title);
		bundle.putString("tags", tagsId);

		LinkRouter.openUri(context, "abmm://store/goodstag", bundle);
	}

	public static void openPriceHistory(Context context, String title, ArrayList<PricePoint> priceList) {
		Bundle bundle = new Bundle();
		bundle.putString("extra_title", title);
		bundle.putSerializable("extra_data", priceList);

		LinkRouter.openUri(context, "abmm://store/goodspricehistory", bundle);
	}

	/**
	 * Passes the url as extra_data, along with the conversion flag and the same item_id and
	 * shop_type pair that tbkRequest takes.
	 */
	public static void openBrowser(Context context, String title, String url, boolean needConvertUrl, String itemId, int shopType) {
		Bundle bundle = new Bundle();
		bundle.putString("extra_title", title);
		bundle.putString("extra_data", url);
		bundle.putBoolean("need_convert_url", needConvertUrl);
		bundle.putString("item_id", itemId);
		bundle.putInt("shop_type", shopType);

		LinkRouter.openUri(context, "abmm://store/browser", bundle);
	}
}
