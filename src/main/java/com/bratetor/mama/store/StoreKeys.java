/*
 * Holds a single string key constant for the store module.
 */
package com.bratetor.mama.store;

public final class StoreKeys {
	public static final String latestWebBuyTipTime = "store_latest_web_buy_tip_time";
}
