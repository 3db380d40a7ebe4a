/*
 * Adapts the static XiaomiUpdateAgent of the Xiaomi market SDK to UpdatePlugin. Each of the three
 * operations first installs a new XiaomiUpdateListener tagged with a mode and sets the agent's
 * wifi-only and auto-popup flags, then calls update. When the result arrives, the listener reacts
 * according to its mode. The listener and flags must be set before update, so the check that
 * update starts can see them.
 */
package com.misalia.android.easyupdate.plugin.xiaomi;

import android.content.Context;

import com.misalia.android.easyupdate.UpdateCallback;
import com.misalia.android.easyupdate.UpdateConfig;
import com.misalia.android.easyupdate.UpdatePlugin;

/**
 * 小米更新插件<br/>
 */
public class XiaomiPlugin implements UpdatePlugin {
	/** checkUpdate 使用的模式 */
	private final int modeCallback = 0;
	/** installUpdate 使用的模式 */
	private final int modeBackground = 1;
	/** forceUpdate 使用的模式 */
	private final int modeSilent = 2;
	
	@Override
	public String getName() {
		return "Xiaomi";
	}

	@Override
	public void checkUpdate(Context context, UpdateCallback callback, UpdateConfig config) {
		// Passes modeCallback with the caller's callback and config. The check is not limited to
		// wifi, and the agent's own popup is off, which leaves the whole reaction to the listener.
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener(this, context, modeCallback, callback, config));
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateAutoPopup(false);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.update(context);
	}

	@Override
	public void installUpdate(Context context, Object obj) {
		// This listener gets no callback or config, so it reports nothing back to a caller. obj is
		// ignored, and a new check runs with the popup enabled.
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener(this, context, modeBackground));
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateAutoPopup(true);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.update(context);
	}
	
	@Override
	public void forceUpdate(Context context) {
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener(this, context, modeSilent));
		// Unlike the other two operations, this one limits the check to wifi.
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setCheckUpdateOnlyWifi(true);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateAutoPopup(true);
		com.xiaomi.market.sdk.XiaomiUpdateAgent.update(context);
	}
}
