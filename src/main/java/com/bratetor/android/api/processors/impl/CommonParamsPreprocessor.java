/*
 * Fills a request's query params with authentication and device fields before the request runs,
 * choosing which fields by the request's auth level. preprocess creates or clears the query params
 * and maps the requested level to an effective one. It then adds an access token at levels above
 * 1, and a signature block plus device details at levels above 0. The signer and app id are fixed
 * at construction and shared by every request, and the channel value is read from manifest
 * meta-data and cached in a static field.
 */
package com.bratetor.android.api.processors.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.HttpConstants;
import com.bratetor.android.api.Params;
import com.bratetor.android.api.processors.Preprocessor;
import com.bratetor.android.device.AppUtils;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.JsonUtils;
import com.bratetor.android.device.RandomUtil;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.android.security.signature.SignException;
import com.bratetor.android.security.signature.SignResult;
import com.bratetor.android.security.signature.Signer;
import com.misalia.android.logger.Logger;

public class CommonParamsPreprocessor implements Preprocessor, HttpConstants {

	private static final String KEY_ACCESS_TOKEN = "_access_token";

	private static final String KEY_APPID = "_appid";
	
	private static final String KEY_DATA = "_data";
	
	private static final String KEY_NONCE = "_nonce";
	
	private static final String KEY_TIMESTAMP = "_timestamp";
	
	private static final String KEY_SIGNATURE = "_signature";
	
	private static final String KEY_PACKAGE_NAME = "_pn";

	private static final String KEY_IMEI = "_imei";
	
	private static final String KEY_CHANNEL = "_channel";
	
	private static final String KEY_MODEL = "_model";
	
	private static final String KEY_CVER = "_cver";
	
	private static final String KEY_SDK = "_sdk";
	
	private static final String KEY_LOCALE = "_locale";
	
	private static final String KEY_DPI = "_dpi";

	private static final String KEY_WIDTH = "_w";

	private static final String KEY_HEIGHT = "_h";

	private Signer signer;
	
	private String appId;

	public CommonParamsPreprocessor(String appId, String appKey, String salt) {
		this.appId = appId;
		try {
			signer = new Signer(appId, appKey, salt);
		} catch (SignException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void preprocess(Context context, ApiRequest request) {
		addParams(context, request);
	}
	
	private void addParams(Context context, ApiRequest request) {
		// Any query params already on the request are discarded, so a value a caller set here
		// before this step does not survive it.
		if (request.queryParams == null) {
			request.queryParams = new Params();
		} else {
			request.queryParams.clear();
		}
		
		// negative levels count as 0, level 3 counts as 1, levels above 3 stay 3
		int authLevel = 3;
		int requestedLevel = request.authLevel;
		if (requestedLevel < 0) {
			authLevel = 0;
		} else if (requestedLevel <= 3) {
			authLevel = request.authLevel == 3 ? 1 : requestedLevel;
		}
		
		// Traced: requested 2 stays 2 and gets token, signature and device params; requested 3
		// becomes 1 and gets only signature and device params; requested 7 becomes 3 and gets all
		// of them; requested -1 becomes 0 and leaves the query params empty.
		if (authLevel > 1) {
			addExtras(context, request.queryParams);
		}
		
		if (authLevel > 0) {
			addSignature(context, request.url, request.postParams, request.queryParams);
			addDeviceParams(context, request.queryParams);
		}
	}
	
	private void addSignature(Context context, String url, Params postParams, Params queryParams) {
		// The signed data is the post params as JSON, or an empty string when there are no post
		// params or they are empty.
		String data = postParams == null || postParams.size() <= 0 ? null : JsonUtils.toJson(postParams.getParams());
		data = StringUtils.nullToEmpty(data);
		try {
			String timestamp = Long.toString(System.currentTimeMillis());
			String nonce = RandomUtil.randomUuid();
			// The same timestamp and nonce given to the signer are sent alongside the signer's
			// data and signature output.
			SignResult sr = signer.sign(data, timestamp, nonce);
			queryParams.addParam(KEY_DATA, sr.getData());
			queryParams.addParam(KEY_SIGNATURE, sr.getSignature());
			queryParams.addParam(KEY_TIMESTAMP, timestamp);
			queryParams.addParam(KEY_NONCE, nonce);
		} catch (Exception e) {
			Logger.e(e, null);
		}
		// Added outside the try, so the app id is still sent when signing throws and the four
		// signing keys are left out.
		queryParams.addParam(KEY_APPID, appId);
	}

	private void addExtras(Context context, Params queryParams) {
		if (StringUtils.isNotEmpty(EnvironmentConfig.getAccessToken())) {
			queryParams.addParam(KEY_ACCESS_TOKEN, EnvironmentConfig.getAccessToken());
		}
	}

	private void addDeviceParams(Context context, Params queryParams) {
		
		Rect r = DeviceInfo.getScreenRect(context);
		// Width and height come from the screen rect's right and bottom edges.
		queryParams.addParam(KEY_WIDTH, String.valueOf(r.right));
		queryParams.addParam(KEY_HEIGHT, String.valueOf(r.bottom));
		
		queryParams.addParam(KEY_DPI, String.valueOf(DeviceInfo.getScreenDensityDpi(context)));
		
		queryParams.addParam(KEY_SDK, DeviceInfo.getSdkVersion());
		queryParams.addParam(KEY_LOCALE, String.valueOf(context.getResources().getConfiguration().locale));
		queryParams.addParam(KEY_CVER, String.valueOf(AppUtils.getVersion(context)));
		queryParams.addParam(KEY_CHANNEL, StringUtils.nullToEmpty(getChannel(context)));
		
		queryParams.addParam(KEY_IMEI, StringUtils.nullToEmpty(DeviceInfo.getDeviceId(context)));
		queryParams.addParam(KEY_PACKAGE_NAME, context.getPackageName());
		String brand = DeviceInfo.getBrand();
		String model = DeviceInfo.getModel();
		// Avoids repeating the brand: brand "Foo" with model "Foo X1" sends "Foo X1", and with
		// model "X1" sends "Foo X1".
		if (StringUtils.startsWithIgnoreCase(model, brand)) {
			queryParams.addParam(KEY_MODEL, model);
		} else {
			queryParams.addParam(KEY_MODEL, brand + " " + model);
		}
	}
	
	private static String channelCache;
	public static String getChannel(Context ctx) {
		// Only a non-null read is cached; when the meta-data key is absent, the manifest is read
		// again on every call.
		if (channelCache == null) {
			channelCache = (String) readMetaData(ctx, "UMENG_CHANNEL");
		}
		return channelCache;
	}

	/**
	 * Returns null when the application has no meta-data, when the key is missing, or when the
	 * lookup throws.
	 */
	private static Object readMetaData(Context context, String k) {
		Object result = null;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				result = ai.metaData.get(k);
			}
		} catch (Exception e) {
		}
		return result;
	}
}
