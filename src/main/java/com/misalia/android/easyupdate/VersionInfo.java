package com.misalia.android.easyupdate;

/**
 * 版本信息
 */
public final class VersionInfo {
	/** 版本号 */
	public static String version = "1.0.3";
	/** 发布时间 */
	public static String releaseDate = "2016-04-13";
}
