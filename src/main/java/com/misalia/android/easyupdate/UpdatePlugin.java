package com.misalia.android.easyupdate;

import android.content.Context;

/**
 * 更新插件接口<br/>
 */
public interface UpdatePlugin{
	/**
	 * 安装更新.
	 * @param context context
	 * @param obj 插件提供的更新信息
	 * */
	void installUpdate(Context context, Object obj);
	
	/**
	 * 强制更新.
	 * @param context context
	 * */
	void forceUpdate(Context context);
	
	/**
	 * get plugin name<br/>
	 * */
	String getName();
	
	/**
	 * 检测版本更新情况
	 * @param context application context
	 * @param callback callback object
	 * @param config update config
	 * */
	void checkUpdate(Context context, UpdateCallback callback, UpdateConfig config);
}
