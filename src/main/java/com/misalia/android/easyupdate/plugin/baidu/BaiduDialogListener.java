/*
 * Listener that BaiduUpdateChecker passes to the Baidu update dialog. It keeps the checker as
 * owner and ignores the completion event.
 */
package com.misalia.android.easyupdate.plugin.baidu;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;

class BaiduDialogListener implements UICheckUpdateCallback {

	final BaiduUpdateChecker owner;
	
	BaiduDialogListener(BaiduUpdateChecker checker){
		this.owner = checker;
	}
	
	@Override
	public void onCheckComplete() {
	}

}
