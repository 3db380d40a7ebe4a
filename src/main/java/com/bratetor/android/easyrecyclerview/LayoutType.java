/*
 * Layout manager kinds that ScrollListener switches on to cast the manager and find its last
 * visible position.
 */
package com.bratetor.android.easyrecyclerview;

/**
 * 布局类型
 */
enum LayoutType {
    LINEAR,
    GRID,
    STAGGERED_GRID,
    SECTION_STICKY,
    CUSTOME
}
