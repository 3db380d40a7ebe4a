/*
 * The single int identifier for the bdp_update confirm dialog layout.
 */
package com.misalia.android.easyupdate.plugin.baidu;

public final class R$layout
{
  public static final int bdp_update_activity_confirm_dialog = 2130903052;
}
