/*
 * Adapts the Baidu auto-update SDK to UpdatePlugin. checkUpdate starts an SDK check whose result
 * arrives later in a BaiduUpdateChecker, forceUpdate triggers the SDK's silent update, and
 * installUpdate opens the SDK's update UI.
 */
package com.misalia.android.easyupdate.plugin.baidu;

import android.content.Context;

import com.misalia.android.easyupdate.UpdateCallback;
import com.misalia.android.easyupdate.UpdateConfig;
import com.misalia.android.easyupdate.UpdatePlugin;

/**
 * 百度更新插件<br/>
 */
public class BaiduPlugin implements UpdatePlugin {
	@Override
	public String getName() {
		return "Baidu";
	}

	@Override
	public void checkUpdate(Context context, UpdateCallback callback, UpdateConfig config) {
		com.baidu.autoupdatesdk.BDAutoUpdateSDK.cpUpdateCheck(context, new BaiduUpdateChecker(this, callback, config, context));
	}

	@Override
	public void forceUpdate(Context context) {
		com.baidu.autoupdatesdk.BDAutoUpdateSDK.silenceUpdateAction(context);
	}
	
	@Override
	public void installUpdate(Context context, Object obj) {
		// obj is ignored here.
		com.baidu.autoupdatesdk.BDAutoUpdateSDK.uiUpdateAction(context, new BaiduCheckListener(this));
	}
}
