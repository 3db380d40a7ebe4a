package com.misalia.android.easyupdate;

/**
 * 更新状态常量。<br/>
 */
public enum UpdateStatus {
	/** 存在新版本 */
	HasUpdate,
	/** 已经是最新版本 */
	NoUpdate,
	/** 更新检测过程中, 发生错误 */
	Error
}
