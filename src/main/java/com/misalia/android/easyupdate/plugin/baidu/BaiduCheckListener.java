/*
 * Listener that BaiduPlugin.installUpdate hands to the Baidu SDK. It ignores the completion event
 * and only stores its owner.
 */
package com.misalia.android.easyupdate.plugin.baidu;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;

class BaiduCheckListener implements UICheckUpdateCallback {

	final BaiduPlugin owner;
	
	BaiduCheckListener(BaiduPlugin plugin){
		this.owner = plugin;
	}

	@Override
	public void onCheckComplete() {
	}

}
