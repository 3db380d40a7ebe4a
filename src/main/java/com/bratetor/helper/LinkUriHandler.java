/*
 * Handles URL callbacks by passing each non-empty URL, together with the stored context, to
 * LinkRouter.openUri and returning its result. A null or empty URL is reported as not handled.
 */
package com.bratetor.helper;

import android.content.Context;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.webview.callback.UrlCallback;
import com.misalia.android.linkrouter.LinkRouter;

/**
 * 通过LinkRouter打开链接
 */
final public class LinkUriHandler implements UrlCallback {

	private Context context;

	public LinkUriHandler(Context context) {
		this.context = context;
	}

	@Override
	public boolean handleUrl(String url) {
		if(StringUtils.isNotEmpty(url)){
			return LinkRouter.openUri(context, url);
		}

		return false;
	}
}
