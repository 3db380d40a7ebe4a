package com.bratetor.android.view;

/**
 * 布局类型
 *
 */
public enum LayoutManagerType {
  
  /** 线性布局 */
  LINEAR,
  
  /** 网格布局 */
  GRID,
  
  /** 交错网格布局 */
  STAGGERED_GRID,
  
}
