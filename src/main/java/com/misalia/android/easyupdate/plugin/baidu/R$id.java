/*
 * View identifiers keyed by name: the title, the main and minor tips, the action button and texts,
 * and the other-buttons container. The values are opaque ints.
 */
package com.misalia.android.easyupdate.plugin.baidu;

public final class R$id
{
  public static final int btn_action_1 = 2131427419;
  public static final int lin_other_btns = 2131427420;
  public static final int txt_action_2 = 2131427421;
  public static final int txt_action_3 = 2131427422;
  public static final int txt_main_tip = 2131427417;
  public static final int txt_minor_tip = 2131427418;
  public static final int txt_title = 2131427416;
}
