/*
 * Loads the content behind a URI through the content resolver, choosing the form by the request's
 * cache type: a Drawable for images and the text for api data. load is the only entry point.
 * Failures are logged and give null, while a missing context, request, cache type or URI returns
 * the URI unchanged.
 */
package com.bratetor.android.api.processors.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.CacheType;
import com.bratetor.android.api.processors.ContentLoader;
import com.misalia.android.logger.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UriContentLoader implements ContentLoader {

	private Drawable loadDrawable(Context context, Uri imageUri) {
		Drawable ret = null;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and drops alpha, which halves memory against the
		// default ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		InputStream is = null;
		try {
			is = context.getContentResolver().openInputStream(imageUri);
			Bitmap bm = BitmapFactory.decodeStream(is, null, options);
			ret = new BitmapDrawable(bm);
		} catch (FileNotFoundException e) {
			Logger.e("file not found error when create Drawable from URI=" + imageUri, e);
		} catch (Exception e) {
			// Errors other than a missing file get one retry on a freshly opened stream, after the
			// first stream is closed.
			Logger.e("Do retry, after unknow error when create Drawable from URI=" + imageUri, e);
			try {
				if (is != null) {
					try {
						is.close();
					} catch (Exception ex) {}
				}
				is = context.getContentResolver().openInputStream(imageUri);
				Bitmap bm = BitmapFactory.decodeStream(is, null, options);
				ret = new BitmapDrawable(bm);
			} catch (Exception e2) {
				Logger.e("Failed. Unknow error when create Drawable from URI=" + imageUri, e);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {} 
			}
		}
		return ret;
	}

	private String loadString(Context mContext, Uri imageUri) {
		String ret = null;
		InputStream is = null;
		BufferedReader reader = null;
		try {
			StringBuffer sb = new StringBuffer();
			is = mContext.getContentResolver().openInputStream(imageUri);
			reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			// readLine strips line terminators, so multi-line content comes back joined with no
			// separators.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			ret = sb.toString();
		} catch (FileNotFoundException e) {
			Logger.e("file not found error when get api data from URI=" + imageUri, e);
		} catch (Exception e) {
			Logger.e("Translate to JSONObject failed.", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {} 
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex) {} 
			}
		}
		return ret;
	}
	
	@Override
	public Object load(Context context, ApiRequest request, Uri uri) {
		// Starting from the URI means an unmatched cache type, or any null input, returns the URI
		// itself rather than loaded content.
		Object ret = uri;
		CacheType t = request == null ? null : request.cacheType;
		if (null != context && null != t && null != uri) {
			switch (t) {
			case image: {
				ret = loadDrawable(context, uri);
				break;
			}
			// There is no break here, but the default case only breaks, so the string result is
			// kept.
			case api :
				ret = loadString(context, uri);
			default: {
				break;
			}
			}
		}
		return ret;
	}

}
