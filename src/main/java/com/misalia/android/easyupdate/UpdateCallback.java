package com.misalia.android.easyupdate;

/**
 * 版本更新回调接口<br/>
 */
public interface UpdateCallback {
	/**
	 * callback
	 * @param status {@link UpdateStatus#HasUpdate}: 表示存在新版本，<br/>
	 * {@link UpdateStatus#NoUpdate}: 表示不存在新版本, <br/>
	 * {@link UpdateStatus#Error}: 表示更新检测过程中出现错误
	 * 
	 * @param obj 当status现新版本时,提供的额外数据信息,不同的插件提供不同的数据
	 * */
	void onResult(UpdateStatus status, Object obj);
}
