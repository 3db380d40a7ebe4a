/*
 * Registers a new account. onRegisterClick validates the entered name and passwords, shows a
 * loading dialog and starts a FetchTask for the register endpoint. The outcome arrives in onLoaded
 * or onError, and both dismiss the dialog first. On success the returned login data is saved to
 * UserAccount, an ArticleHolder event announces it, and the hosting activity finishes.
 * loadingDialog is created in onCreate, so a click relies on onCreate having run.
 */
package com.bratetor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.helper.InputValidator;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.ArticleHolder;
import com.bratetor.mama.common.model.LoginUser;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends EasyFragment {
    @BindView(R.id.register_username_edittext) EditText mUsernameEdit;
    @BindView(R.id.register_password_edittext) EditText mPasswordEdit;
    @BindView(R.id.register_password_again_edittext) EditText mPasswordAgainEdit;
    @BindView(R.id.register_button) Button mRegisterButton;

    private LoadingDialogHelper loadingDialog;

    @OnClick(R.id.register_button)
    public void onRegisterClick(View v){
        // Only the username is trimmed; passwords are sent exactly as typed, so leading or
        // trailing spaces count.
        String name = StringUtils.trim(mUsernameEdit.getText().toString());
        String password = mPasswordEdit.getText().toString();
        String passwordAgain = mPasswordAgainEdit.getText().toString();

        // On false from validateRegistration nothing is sent and no dialog appears.
        if (InputValidator.validateRegistration(getActivity(), name, password, passwordAgain)) {
            loadingDialog.showDefaultLoading();
            ApiDataSource dataSource = new ApiDataSource(ApiEndpoints.register(name, password), LoginUser.class);
            // Each valid click replaces registerRequest with a new task; onLoaded reads the result
            // from whichever task is stored at that moment.
            registerRequest = new FetchTask(dataSource);
            registerRequest.setListener(this);
            registerRequest.execute();
        }
    }


    private FetchTask registerRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogHelper(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onLoaded(String source) {
        loadingDialog.dismissLoading();
        LoginUser result = (LoginUser)registerRequest.getResult();
        // A missing result and an empty access token both count as failure, so a response without
        // a token never reaches saveLogin.
        if (result == null || StringUtils.isEmpty(result.accessToken)) {
            ToastUtils.showToast(getActivity(), R.string.tip_registration_failed);
        } else {
            UserAccount.getInstance(getActivity()).saveLogin(result.userId, result.accessToken,
                    result.expiresIn, result.nickname, result.sex, result.birthday, result.thirdUid);

            // Subscribers taking ArticleHolder, such as MyFragment's onLoginEvent, refresh their
            // login display from this post.
            EventBus.getDefault().post(new ArticleHolder(result));

            getActivity().finish();
        }
    }

    @Override
    public void onError(String source, int error, String detail) {
        loadingDialog.dismissLoading();
        // Error code 2003 gets the username-taken message; every other code falls back to the
        // generic failure toast, and detail is not shown.
        if (error == 2003) {
            ToastUtils.showToast(getActivity(), R.string.tip_username_reused);
        } else {
            ToastUtils.showToast(getActivity(), R.string.tip_registration_failed);
        }
    }
}
