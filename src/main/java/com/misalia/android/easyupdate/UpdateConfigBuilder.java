/*
 * Mutable builder whose package-visible fields are read directly by the UpdateConfig constructor.
 * Each setter returns this so calls can be chained, and each build call takes a separate snapshot
 * of the current values.
 */
package com.misalia.android.easyupdate;

/**
 * Update config's builder.<br/>
 */
public class UpdateConfigBuilder{
	/** 是否显示更新提示对话框, 默认true */
	boolean showDialog = true;
	/** 当前是否静默更新 */
	boolean silent = false;
	/** 当前是否wifi网络下更新 */
	boolean wifiOnly = true;
	/** 设置更新插件对象 */
	UpdatePlugin plugin;
	
	/**
	 * 设置是否显示更新提示对话框
	 * */
	public UpdateConfigBuilder setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
		return this;
	}

	/**
	 * 当前版本是否为静默更新, 默认为false(非静默).
	 * */
	public UpdateConfigBuilder setSilent(boolean silent) {
		this.silent = silent;
		return this;
	}
	
	/**
	 * 是否只在wifi下更新, 默认为true
	 * */
	public UpdateConfigBuilder setWifiOnly(boolean wifiOnly) {
		this.wifiOnly = wifiOnly;
		return this;
	}
	
	/**
	 * 设置更新插件
	 * */
	public UpdateConfigBuilder setPlugin(UpdatePlugin plugin) {
		this.plugin = plugin;
		return this;
	}

	/**
	 * build update config.
	 * */
	public UpdateConfig build(){
		// No validation happens here, so a plugin that was never set passes into the config as
		// null.
		return new UpdateConfig(this);
	}
	
}
