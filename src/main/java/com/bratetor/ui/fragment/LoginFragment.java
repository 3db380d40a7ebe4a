/*
 * Drives the login screen: phone and password login through a FetchTask, social authorization
 * through SocialAuthManager, and, after a successful login, an upload of the locally stored baby
 * profile. onLoaded and onError tell the results apart by key, reading "_GET_ITEM" as the login
 * result and "add_baby" as the upload. The fragment stays registered on the default EventBus while
 * it lives and posts an ArticleHolder carrying the logged-in user. Its own onLoginEvent finishes
 * the activity unless babyUploadPending says the upload still has to run.
 */
package com.bratetor.ui.fragment;

import android.drarazo.social.auth.Platform;
import android.drarazo.social.auth.SocialAuthManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.event.ChangeType;
import com.bratetor.helper.InputValidator;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.ArticleHolder;
import com.bratetor.mama.common.model.LoginUser;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.model.SocialLoginInfo;
import com.bratetor.ui.activity.RegisterActivity;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;

public class LoginFragment extends EasyFragment {


    @BindView(R.id.login_username_edit)
    EditText    mUsernameEditText;

    @BindView(R.id.login_password_edit)
    EditText    mPassowrdEditText;

    /**
     * Read by requestUserInfo to build the user-info request.
     */
    SocialLoginInfo userSession;

    LoadingDialogHelper loadingDialog;

    private FetchTask loginRequest;
    private FetchTask addBabyRequest;

    private static final String ADD_BABY_TAG = "add_baby";

    /**
     * True only when a login succeeded while baby info was present and not yet synced, which is
     * exactly the case in which the add-baby upload starts.
     */
    private boolean babyUploadPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogHelper(getActivity());
        // Registered here and unregistered in onDestroy, so onLoginEvent can fire for the whole
        // fragment lifetime, including for events this fragment posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.login_qq_btn)
    public void onQQClick(View view){
        SocialAuthManager.getInstance(getActivity()).authorize(getActivity(), Platform.QQ, new QQLoginListener(this));
    }

    @OnClick(R.id.login_weixin_btn)
    public void onWeixinClick(View view){
        SocialAuthManager.getInstance(getActivity()).authorize(getActivity(), Platform.Weixin, new WeixinLoginListener(this));
    }

    @OnClick(R.id.login_sina_btn)
    public void onSinaWeiboClick(View view){
        SocialAuthManager.getInstance(getActivity()).authorize(getActivity(), Platform.SinaWeibo, new SinaWeiboLoginListener(this));
    }

    @OnClick(R.id.login_register_btn)
    public void onRegisterClick(View view){
        RegisterActivity.launch(view.getContext());
    }

    @OnClick(R.id.login_login_btn)
    public void onLoginClick(View view){
        // Only the phone number is trimmed, and the password is sent exactly as typed. A failed
        // validation returns before any dialog or request is created.
        String phoneNum = StringUtils.trim(mUsernameEditText.getText().toString());
        String password = mPassowrdEditText.getText().toString();
        if(!InputValidator.validatePhoneAndCode(getActivity(), phoneNum, password)){
            return;
        }
        loadingDialog.showDefaultLoading();
        ApiDataSource dataSource = new ApiDataSource(ApiEndpoints.login(phoneNum, password), LoginUser.class);
        // A new FetchTask is built on each click and replaces loginRequest, so onLoaded reads the
        // result from whichever task was assigned last.
        loginRequest = new FetchTask(dataSource);

        loginRequest.setListener(this);
        loginRequest.execute();
    }

    @Override
    public void onLoaded(String key) {
        if(StringUtils.isEqual("_GET_ITEM", key)){
            // A null result or an empty access token falls through to the generic failure toast
            // below.
            LoginUser userInfo = (LoginUser) loginRequest.getResult();
            if(userInfo != null){
                if(!StringUtils.isEmpty(userInfo.accessToken)){
                    UserAccount userAcount = UserAccount.getInstance(getActivity());
                    userAcount.saveLogin(userInfo.userId, userInfo.accessToken, userInfo.expiresIn, userInfo.nickname, userInfo.sex,
                            userInfo.birthday, userInfo.thirdUid);
                    // This fragment is subscribed too. Its own onLoginEvent calls finish() unless
                    // the baby upload below still has to run.
                    babyUploadPending = !userAcount.isBabyInfoMissing() && !userAcount.isBabyInfoSync();
                    // The flag must be set before posting. A plain @Subscribe handler runs
                    // synchronously on the posting thread, so onLoginEvent reads the flag during
                    // post().
                    EventBus.getDefault().post(new ArticleHolder(userInfo));
                    // When baby info is missing, or is already synced, there is nothing to upload,
                    // so the dialog closes and the activity finishes here.
                    if(userAcount.isBabyInfoMissing() || userAcount.isBabyInfoSync()){
                        loadingDialog.dismissLoading();
                        getActivity().finish();
                        return;
                    }
                    // Upload the locally stored baby profile to the freshly logged-in account
                    ApiDataSource dataSource = new ApiDataSource(BabyApi.addBabyRequest(userAcount.getBabyName(), userAcount.getBabySex(),
                            DateUtils.format(userAcount.getBabyBirthday(), "yyyy-MM-dd"), userAcount.getBabyTailing()), Baby.class);
                    // The upload gets its own tag so that its result comes back under ADD_BABY_TAG
                    // rather than the login key. The birthday is sent formatted as yyyy-MM-dd.
                    addBabyRequest = new FetchTask(dataSource, ADD_BABY_TAG);
                    addBabyRequest.setListener(this);
                    addBabyRequest.execute();
                    return;
                }
            }
            loadingDialog.dismissLoading();
            ToastUtils.showToast(getActivity(), R.string.login_request_failed);
        }
        else if(StringUtils.isEqual(ADD_BABY_TAG, key)){
            // The new Baby is broadcast with ChangeType.Add, and the account is marked as synced
            // before the activity closes.
            loadingDialog.dismissLoading();
            Baby baby = (Baby) addBabyRequest.getResult();
            EventBus.getDefault().post(new BabyItem(baby, ChangeType.Add));
            UserAccount userAcount = UserAccount.getInstance(getActivity());
            userAcount.setBabyInfoSync(true);
            getActivity().finish();
        }
    }

    @Override
    public void onError(String key, int errorCode, String errorMsg) {
        // The dialog is dismissed for every error key before the code-specific handling.
        loadingDialog.dismissLoading();
        if(StringUtils.isEqual("_GET_ITEM", key)){
            // Codes 2011 and 2009 each show their own message, and any other login error code
            // shows the generic request-failed text.
            if (errorCode == 2011){
                ToastUtils.showToast(getActivity(), R.string.login_name_pwd_error);
            }
            else if(errorCode == 2009){
                ToastUtils.showToast(getActivity(), R.string.login_account_locked);
            }
            else {
                ToastUtils.showToast(getActivity(), R.string.login_request_failed);
            }
        }
        else if(StringUtils.isEqual(ADD_BABY_TAG, key)){
            // The server already has this baby, so treat it as synced
            if(errorCode == 2003){
                UserAccount userAcount = UserAccount.getInstance(getActivity());
                userAcount.setBabyInfoSync(true);
            }
            // Any upload error still closes the screen, and only code 2003 also marks the baby
            // info as synced.
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    void loginWithPlatform(Platform platform){
        // Shows the loading dialog, then starts an authorization for the given platform with a
        // UserInfoListener that wraps this fragment.
        loadingDialog.showDefaultLoading();
        SocialAuthManager.getInstance(getActivity()).authorize(platform,new UserInfoListener(this));
    }

    final void requestUserInfo(){
        ApiDataSource dataSource = new ApiDataSource(ApiEndpoints.getUserInfo(userSession), LoginUser.class);
        FetchTask fetchTask = new FetchTask(dataSource);
        // Unlike the login request, this task's listener is a LoginRequestListener that holds both
        // this fragment and the task, not the fragment itself.
        fetchTask.setListener(new LoginRequestListener(this, fetchTask));
        fetchTask.execute();
    }

    @Subscribe
    public void onLoginEvent(ArticleHolder holder){
        // While an upload is pending the event is ignored, and the ADD_BABY_TAG branches of
        // onLoaded or onError finish the activity instead.
        if(babyUploadPending){
            return;
        }
        getActivity().finish();
    }
}
