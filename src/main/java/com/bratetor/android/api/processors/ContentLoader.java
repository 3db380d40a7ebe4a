package com.bratetor.android.api.processors;

import android.content.Context;
import android.net.Uri;

import com.bratetor.android.api.ApiRequest;

/**
 * Implementers of this interface load the content behind a URI for an api request.
 * <ul>
 * <li>{@link com.bratetor.android.api.processors.impl.UriContentLoader} reads the content through the content resolver, as a string for api requests or as a drawable for images
 * </ul>
 */
public interface ContentLoader {
	
	/**
	 * Handle the content itself.
	 * @param context
	 * @param request Api request info
	 * @param uri URI info of a content
	 * @return the loaded content
	 */
	Object load(Context context, ApiRequest request, Uri uri);
}
