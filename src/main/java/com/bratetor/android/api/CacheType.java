package com.bratetor.android.api;

/**
 * Every type needs an entry in CacheExecutor.PRIORITY_MAP, or unboxing a missing priority throws
 * when tasks are compared.
 */
public enum CacheType {

	/**
	 * API cache.
	 */
	api,

	/**
	 * Image cache.
	 */
	image,

	/**
	 * Raw cache.
	 */
	raw,

	/**
	 * Unknown cache.
	 */
	unknow

}
