/*
 * Fixed int identifiers for the bdp_update string resources, covering titles, tips, download and
 * install actions, and the ignore and not-now choices. Each value is opaque and stays tied to the
 * resource it names.
 */
package com.misalia.android.easyupdate.plugin.baidu;

public final class R$string
{
  public static final int bdp_update_action_download = 2131099701;
  public static final int bdp_update_action_install = 2131099702;
  /**
   * Entries with the bdp_update_as_ prefix form their own set of action, notification and tip
   * strings, separate from the plain bdp_update_ entries.
   */
  public static final int bdp_update_as_action_cancel = 2131099703;
  public static final int bdp_update_as_action_install = 2131099704;
  public static final int bdp_update_as_download_complete = 2131099705;
  public static final int bdp_update_as_install_tip = 2131099706;
  public static final int bdp_update_as_notify_tip = 2131099707;
  public static final int bdp_update_as_notify_title = 2131099708;
  public static final int bdp_update_download_complete = 2131099709;
  public static final int bdp_update_download_main_tip = 2131099710;
  public static final int bdp_update_ignore = 2131099711;
  public static final int bdp_update_install_main_tip = 2131099712;
  public static final int bdp_update_minor_tip = 2131099713;
  public static final int bdp_update_new_download = 2131099714;
  public static final int bdp_update_not_now = 2131099715;
  public static final int bdp_update_request_net_error = 2131099716;
  public static final int bdp_update_title_as = 2131099717;
  public static final int bdp_update_title_download = 2131099718;
  public static final int bdp_update_title_install = 2131099719;
}
