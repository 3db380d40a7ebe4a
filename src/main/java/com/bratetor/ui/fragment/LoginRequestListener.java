/*
 * Handles the outcome of a login FetchTask for LoginFragment. Both the error and loaded paths
 * dismiss the loading dialog first. A usable result is saved to UserAccount, posted on the default
 * EventBus, and then the hosting activity is finished.
 */
package com.bratetor.ui.fragment;

import com.bratetor.android.async.ResultListener;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.ArticleHolder;
import com.bratetor.mama.common.model.LoginUser;
import com.bratetor.mama.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class LoginRequestListener implements ResultListener
{
  final LoginFragment fragment;
  final FetchTask request;

  LoginRequestListener(LoginFragment fragment, FetchTask task)
  {
    this.fragment = fragment;
    this.request = task;
  }

  @Override
  public void onError(String url, int errorCode, String errorMessage)
  {
    this.fragment.loadingDialog.dismiss();
    // Error code 2005 gets its own long toast; any other code gets a second, shared failure
    // message.
    if (errorCode == 2005)
      ToastUtils.showLongToast(this.fragment.getActivity(), 2131099996);
    else
      ToastUtils.showLongToast(this.fragment.getActivity(), 2131099990);
  }

  @Override
  public void onLoaded(String url)
  {
    this.fragment.loadingDialog.dismiss();
    LoginUser userInfo = (LoginUser)this.request.getResult();
    // A null result or an empty access token counts as failure and shows the same string resource
    // as a non-2005 error, but as a short toast.
    if ((userInfo == null) || (StringUtils.isEmpty(userInfo.accessToken)))
    {
      ToastUtils.showToast(this.fragment.getActivity(), 2131099990);
      return;
    }
    UserAccount account = UserAccount.getInstance(this.fragment.getActivity());
    // The login is stored before the event is posted, so any subscriber that reads UserAccount
    // while handling it finds the new values.
    account.saveLogin(userInfo.userId, userInfo.accessToken, userInfo.expiresIn, userInfo.nickname, userInfo.sex, userInfo.birthday, userInfo.thirdUid);
    EventBus.getDefault().post(new ArticleHolder(userInfo));
    this.fragment.getActivity().finish();
  }

  /**
   * onSuccess and onUpdated do nothing; only onLoaded and onError act on the request.
   */
  @Override
  public void onSuccess(String url)
  {
  }

  @Override
  public void onUpdated(String url)
  {
  }
}
