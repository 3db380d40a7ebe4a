/*
 * Maps each bdp_update drawable name to a fixed int resource identifier. The values are opaque and
 * change only together with the resources.
 */
package com.misalia.android.easyupdate.plugin.baidu;

public final class R$drawable
{
  public static final int bdp_update_bg_dialog_btn = 2130837510;
  public static final int bdp_update_bg_dialog_content = 2130837511;
  public static final int bdp_update_bg_dialog_title = 2130837512;
  public static final int bdp_update_logo = 2130837513;
  public static final int bdp_update_progress_download = 2130837514;
}
