/*
 * Holds fixed layout constants for the taidong views and derives two pixel sizes from screen
 * density and display metrics; getDialogSize builds on getCellWidthPx.
 */
package com.bratetor.tool.taidong.view;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bratetor.android.device.DeviceInfo;

public class ViewSizes {

  public static final int GRID_SPACING = 10;

  public static final int MIN_COLUMNS = 1;
  public static final int DEFAULT_COLUMNS = 1;

  public static final int COLUMN_COUNT = 4;

  public static final int ITEM_PADDING = 8;
  
  public static final int TEXT_SIZE = 18;

  /**
   * Scales 54 by the screen density and truncates to int; at density 3.0 this gives 162 px.
   */
  public static int getCellWidthPx(Context context) {
    return (int) (54.0f * DeviceInfo.getScreenDensity(context));
  }

  public static Point getDialogSize(Context context) {
    if (context == null) {
      return new Point();
    }
    DisplayMetrics dm = new DisplayMetrics();
    dm = context.getResources().getDisplayMetrics();
    int cellWidth = getCellWidthPx(context);
    int screenWidth = dm.widthPixels;
    // Half of the width left after one cell; e.g. a 1080 px screen at density 3.0 gives (1080 -
    // 162) / 2 = 459, while the height stays the full screen height. A null context yields a (0,
    // 0) point.
    int width = (screenWidth - cellWidth) / 2;
    return new Point(width, dm.heightPixels);
  }
}
