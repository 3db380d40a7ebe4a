/*
 * Fixed int identifiers for the Xiaomi plugin strings: size units, the download manager and
 * external storage failure texts, and the update dialog title and messages.
 */
package com.misalia.android.easyupdate.plugin.xiaomi;

public final class R$string
{
  public static final int xiaomi_bytes_unit = 2131099648;
  public static final int xiaomi_connect_download_manager_fail = 2131099649;
  public static final int xiaomi_external_storage_unavailable = 2131099650;
  public static final int xiaomi_kilobytes_unit = 2131099651;
  public static final int xiaomi_megabytes_unit = 2131099652;
  public static final int xiaomi_update_dialog_message = 2131099653;
  public static final int xiaomi_update_dialog_message_diff = 2131099654;
  public static final int xiaomi_update_dialog_title = 2131099655;
}
