package com.bratetor.android.api.processors;

import android.content.Context;

import com.bratetor.android.api.ApiRequest;

/**
 * Preprocessor will be called before a request is executed.
 * <p>
 * 
 * Usually, a pre-processor will add some common params to the request, like app/system info ,timestamp, token or others.
 */
public interface Preprocessor {
	/**
	 * be called right before any request object will be processed.
	 * 
	 * @param context
	 * @param request Api request info, should not be null
	 */
	void preprocess(Context context, ApiRequest request);
}
