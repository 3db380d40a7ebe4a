/*
 * Fixed int identifiers for the bdp_update dialog styles and the download progress style.
 */
package com.misalia.android.easyupdate.plugin.baidu;

public final class R$style
{
  public static final int bdp_update_dialog_style = 2131558448;
  public static final int bdp_update_dialog_style_fullscreen = 2131558449;
  public static final int bdp_update_progress_download = 2131558450;
}
