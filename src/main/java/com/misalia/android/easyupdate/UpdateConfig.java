/*
 * Immutable set of update options built only from an UpdateConfigBuilder: the constructor copies
 * the builder's four fields once, so later changes to the builder do not reach a config already
 * built.
 */
package com.misalia.android.easyupdate;

/**
 * 更新设置参数类<br/>
 */
public final class UpdateConfig {
	private final boolean showDialog;
	private final boolean silent;
	/**
	 * Null unless setPlugin was called on the builder, since nothing here checks it.
	 */
	private final UpdatePlugin plugin;
	private final boolean wifiOnly;

	UpdateConfig(UpdateConfigBuilder builder) {
		this.showDialog = builder.showDialog;
		this.silent = builder.silent;
		this.plugin = builder.plugin;
		this.wifiOnly = builder.wifiOnly;
	}
	
	/**
	 * 获取更新插件实例
	 * @return 更新插件
	 * */
	public UpdatePlugin getPlugin() {
		return plugin;
	}
	

	/**
	 * 是否显示更新提示对话框
	 * */
	public boolean isShowDialog() {
		return showDialog;
	}

	/**
	 * 当前版本是否为静默更新, 默认为false(非静默).
	 * */
	public boolean isSilent() {
		return silent;
	}
	
	/**
	 * 是否只在wifi下更新, 默认为true
	 * */
	public boolean isWifiOnly(){
		return wifiOnly;
	}
	
	/**
	 * config builder
	 * */
	public static UpdateConfigBuilder newBuilder(){
		return new UpdateConfigBuilder();
	}
}
