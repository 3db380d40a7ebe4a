/*
 * Receives the result of the Baidu SDK check and turns it into an UpdateStatus for the caller's
 * callback. It carries the plugin, callback, config and context that BaiduPlugin.checkUpdate
 * supplied.
 */
package com.misalia.android.easyupdate.plugin.baidu;

import android.content.Context;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.bratetor.android.device.NetworkUtils;
import com.misalia.android.easyupdate.UpdateCallback;
import com.misalia.android.easyupdate.UpdateConfig;
import com.misalia.android.easyupdate.UpdateStatus;

class BaiduUpdateChecker implements com.baidu.autoupdatesdk.CPCheckUpdateCallback {
	
	final BaiduPlugin plugin;
	final UpdateCallback callback;
	final UpdateConfig config;
	final Context context;

	BaiduUpdateChecker(BaiduPlugin plugin, UpdateCallback callback, UpdateConfig config, Context context) {
		this.plugin = plugin;
		this.callback = callback;
		this.config = config;
		this.context = context;
	}

	@Override
	public void onCheckUpdateCallback(AppUpdateInfo info, com.baidu.autoupdatesdk.AppUpdateInfoForInstall extraInfo) {
		// 没有返回任何更新信息
		if (info == null && extraInfo == null) {
			if (callback != null) {
				// 网络可用时视为无更新, 否则视为检测出错
				if(NetworkUtils.isNetworkAvailable(context)){
					callback.onResult(UpdateStatus.NoUpdate, null);
				}else{
					callback.onResult(UpdateStatus.Error, null);
				}
			}
		}
		// 有更新
		else {
			if(callback!=null){
				// Only info is passed on and extraInfo is dropped, so the value can be null when
				// extraInfo alone arrived.
				callback.onResult(UpdateStatus.HasUpdate, info);
			}
			
			// Unlike callback, config must be non-null here. A wifiOnly config opens the SDK
			// update dialog right after the callback has run.
			if(config.isWifiOnly()){
				com.baidu.autoupdatesdk.BDAutoUpdateSDK.uiUpdateAction(context, new BaiduDialogListener(this));
			}
		}
	}
}
