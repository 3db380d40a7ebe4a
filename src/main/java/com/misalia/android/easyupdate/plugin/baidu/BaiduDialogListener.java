package com.misalia.android.easyupdate.plugin.baidu;

import com.baidu.autoupdatesdk.j;

/**
 * Keeps a reference to its checker. The callback body is empty.
 */
class BaiduDialogListener implements j {

	final BaiduUpdateChecker owner;
	
	BaiduDialogListener(BaiduUpdateChecker checker){
		this.owner = checker;
	}
	
	@Override
	public void a() {
	}

}
