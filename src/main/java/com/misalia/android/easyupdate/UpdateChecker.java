package com.misalia.android.easyupdate;

import android.support.v4.app.FragmentActivity;

import com.bratetor.android.device.NetworkUtils;
import com.misalia.android.easyupdate.plugin.baidu.BaiduPlugin;

/**
 * 版本更新检测入口<br/>
 * Hands the check to the plugin of the current config (the Baidu plugin) and reports the outcome
 * to the callback. Without a network the check reports {@link UpdateStatus#Error}.
 */
public final class UpdateChecker {

	private static UpdateConfig config = UpdateConfig.newBuilder().setPlugin(new BaiduPlugin()).build();

	private UpdateChecker() {
	}

	/**
	 * 静默检测, 结果不回调
	 * */
	public static void check(FragmentActivity activity) {
		check(activity, null);
	}

	/**
	 * 检测版本更新, 结果通过callback返回
	 * */
	public static void check(FragmentActivity activity, UpdateCallback callback) {
		UpdateCallback target = callback != null ? callback : new UpdateCallback() {
			@Override
			public void onResult(UpdateStatus status, Object obj) {
			}
		};
		UpdatePlugin plugin = config.getPlugin();
		if (plugin == null || !NetworkUtils.isNetworkAvailable(activity)) {
			target.onResult(UpdateStatus.Error, null);
			return;
		}
		plugin.checkUpdate(activity.getApplicationContext(), target, config);
	}
}
