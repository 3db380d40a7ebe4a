/*
 * Selects how PagedTask judges the end: by total count or an empty page.
 */
package com.bratetor.android.async;

/**
 * 分页加载模式
 */
public enum LoadMode {

	TotalCount, HasData

}
