/*
 * Receives the update-check result for a SettingFragment and always dismisses its loading dialog
 * first, then shows one of two toasts unless an update was found.
 */
package com.bratetor.ui.fragment;

import com.bratetor.mama.common.util.ToastUtils;
import com.misalia.android.easyupdate.UpdateCallback;
import com.misalia.android.easyupdate.UpdateStatus;

class CheckUpdateListener
  implements UpdateCallback
{
  final SettingFragment fragment;

  CheckUpdateListener(SettingFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(UpdateStatus status, Object result)
  {
    this.fragment.loadingDialog.dismiss();
    // HasUpdate shows nothing here; NoUpdate gets one message, and every other status gets a
    // second one.
    if (status != UpdateStatus.HasUpdate)
    {
      if (status == UpdateStatus.NoUpdate)
        ToastUtils.showToast(this.fragment.getActivity(), 2131100128);
      else
        ToastUtils.showToast(this.fragment.getActivity(), 2131100127);
    }
  }
}
