package net.drarazo.mama.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.drarazo.mama.ui.activity.WebActivity;

/**
 * Opens pages of the app.
 */
public final class NavigationUtils {

	private NavigationUtils() {
	}

	/**
	 * Opens url in WebActivity under the given title (none when null), with or without its
	 * operate bar; isGoods marks a goods page. An empty url opens nothing.
	 */
	public static void openUrl(Context context, String title, String url, boolean showOperateBar, boolean isGoods) {
		if (url == null || url.length() == 0) {
			return;
		}
		Intent intent = new Intent(context, WebActivity.class);
		intent.setData(Uri.parse(url));
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_show_operate_bar", showOperateBar);
		intent.putExtra("extra_is_goods", isGoods);
		context.startActivity(intent);
	}
}
