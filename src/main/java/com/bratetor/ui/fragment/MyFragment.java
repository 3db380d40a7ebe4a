/*
 * Shows the account page: login state, chosen role, the due-date row or the baby-info row
 * depending on role, and buttons that open other screens. initViews fills the views once from
 * UserAccount. EventBus events delivered between onCreate and onDestroy then refresh the matching
 * part. The role decides which root view is shown, and showing a root also refreshes its row;
 * otherwise the due-date and baby rows change only on their own events. Entries that need an
 * account send logged-out users to LoginActivity instead.
 */
package com.bratetor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.huaiyun.ui.activity.SetYuchanqiActivity;
import com.bratetor.event.IntChange;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.ArticleHolder;
import com.bratetor.mama.common.holder.DateHolder;
import com.bratetor.mama.common.holder.EmptyHolder;
import com.bratetor.mama.common.holder.UnusedPlaceholder;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.ui.activity.FeedbackActivity;
import com.bratetor.ui.activity.LoginActivity;
import com.bratetor.ui.activity.RegisterActivity;
import com.bratetor.ui.activity.SelectRoleActivity;
import com.bratetor.ui.activity.ShareActivity;
import com.bratetor.yuer.ui.activity.BabyListActivity;
import com.bratetor.yuer.ui.activity.GrowthListActivity;
import com.misalia.android.linkrouter.LinkRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends EasyFragment {
    /**
     * Roots of the pregnancy and parenting sections; updateRoleView shows at most one of them.
     */
    @BindView(R.id.huaiyun_root) View mHuaiyunRootView;
    @BindView(R.id.yuer_root) View mYuerRootView;

    @BindView(R.id.my_nickname_textview) TextView mNicknameTextView;
    @BindView(R.id.my_login_root) View mLoginRootView;
    /**
     * Shown together with mNicknameTextView only while logged in; mLoginRootView takes their place
     * otherwise.
     */
    @BindView(R.id.my_logout_button) View mLogoutButton;
    @BindView(R.id.my_role_textview) TextView mRoleTextView;
    @BindView(R.id.my_yuchanqi_label) TextView mYuchanqiLabel;
    @BindView(R.id.my_yuchanqi_textview) TextView mYuchanqiTextView;
    @BindView(R.id.my_babyinfo_textview) TextView mBabyInfoTextView;


    @OnClick(R.id.mending_feedback_button)
    void onFeedbackClick(View v){
        FeedbackActivity.launch(v.getContext());
    }

    @OnClick(R.id.mending_support_button)
    void onSupportClick(View v){
        ActivityLauncher.launchSupport(v.getContext());
    }

    @OnClick(R.id.mending_share_button)
    void onShareClick(View v){
        ShareActivity.launch(v.getContext());
    }

    @OnClick(R.id.my_logout_button)
    public void onLogoutClick(View v){
        // This only clears the account; the page refreshes when the logout event reaches
        // onLogoutEvent.
        UserAccount.getInstance(v.getContext()).logout();
    }

    @OnClick(R.id.my_login_button)
    public void onLoginClick(View v){
        LoginActivity.launch(v.getContext());
    }

    @OnClick(R.id.register_button)
    public void onRegisterClick(View v){
        RegisterActivity.launch(v.getContext());
    }

    @OnClick(R.id.my_role_item)
    public void onRoleClick(View v) {
        // Uses getActivity() rather than the view's context, so this click relies on the fragment
        // being attached.
        SelectRoleActivity.launch(getActivity(), false);
    }

    @OnClick(R.id.my_yuchanqi_item)
    public void onYuchanqiClick(View v) {
        SetYuchanqiActivity.launch(v.getContext(), false);
    }

    @OnClick(R.id.my_babyinfo_item)
    public void onBabyInfoClick(View v) {
        // Opens the baby-info screen through LinkRouter with a fixed URI instead of launching an
        // activity class directly.
        LinkRouter.openUri(v.getContext(), "abmm://sestbabyinfo");
    }

    @BindView(R.id.my_baby_growth_manage_content) View mBabyGrowthManageContentView;

    @OnClick(R.id.my_baby_growth_manage_item)
    public void onBabyGrowthManageClick(View v) {
        // Flips between VISIBLE and GONE; a panel that is INVISIBLE counts as hidden and becomes
        // VISIBLE.
        if (mBabyGrowthManageContentView.getVisibility() == View.VISIBLE) {
            mBabyGrowthManageContentView.setVisibility(View.GONE);
        } else {
            mBabyGrowthManageContentView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.my_baby_manage_button)
    public void onBabyManageClick(View v) {
        UserAccount account = UserAccount.getInstance(v.getContext());
        // Baby management needs an account, so a logged-out user is sent to login instead of the
        // list.
        if (account.isLoggedIn()) {
            BabyListActivity.open(v.getContext());
        } else {
            LoginActivity.launch(v.getContext());
        }
    }

    @OnClick(R.id.my_growth_manage_button)
    public void onGrowthManageClick(View v) {
        UserAccount account = UserAccount.getInstance(v.getContext());
        if (account.isLoggedIn()) {
            GrowthListActivity.open(v.getContext());
        } else {
            LoginActivity.launch(v.getContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        // Both calls read UserAccount directly, so the first display reflects stored state without
        // waiting for an event.
        updateLoginState();
        updateRoleView();
    }

    // role 2: pregnancy, role 3: parenting
    private void updateRoleView() {
        // Any role value other than 2 or 3 only sets the not-chosen text and leaves both root
        // views with whatever visibility they already had.
        if (UserAccount.getInstance(getActivity()).getRole() == 2) {
            mRoleTextView.setText(StringResources.get(R.string.item_role_huaiyun));
            showHuaiyunView();
        } else if (UserAccount.getInstance(getActivity()).getRole() == 3) {
            mRoleTextView.setText(StringResources.get(R.string.item_role_yuer));
            showYuerView();
        } else {
            mRoleTextView.setText(StringResources.get(R.string.item_role_not_chosen));
        }
    }

    private void updateYuchanqiView() {
        // When pregnancy info is missing, both the label and the value switch to input prompts;
        // otherwise the due date is formatted with the pattern yyyy-MM-dd.
        if (UserAccount.getInstance(getActivity()).isPregnancyInfoMissing()) {
            mYuchanqiLabel.setText(R.string.item_yuchanqi_label_input);
            mYuchanqiTextView.setText(R.string.item_yuchanqi_value_input);
        } else {
            mYuchanqiLabel.setText(R.string.item_yuchanqi_label);
            mYuchanqiTextView.setText(DateUtils.formatDate(UserAccount.getInstance(getActivity()).getDueDate(), "yyyy-MM-dd"));
        }
    }

    private void updateBabyInfoView() {
        // Missing baby info shows the input prompt; otherwise the stored baby name is shown.
        if (UserAccount.getInstance(getActivity()).isBabyInfoMissing()) {
            mBabyInfoTextView.setText(R.string.item_baby_label_input);
        } else {
            mBabyInfoTextView.setText(UserAccount.getInstance(getActivity()).getBabyName());
        }
    }

    private void showHuaiyunView() {
        // Hides the parenting root, shows the pregnancy root, then refreshes the due-date row,
        // which is otherwise updated only by its own event.
        ViewUtils.setViewsVisibility(View.GONE,
            mYuerRootView);
        ViewUtils.setViewsVisibility(View.VISIBLE,
                mHuaiyunRootView);
        updateYuchanqiView();
    }

    private void showYuerView() {
        // Mirror of showHuaiyunView: the parenting root is shown, the pregnancy root is hidden,
        // and the baby-info row is refreshed.
        ViewUtils.setViewsVisibility(View.VISIBLE,
                mYuerRootView);
        ViewUtils.setViewsVisibility(View.GONE,
                mHuaiyunRootView);
        updateBabyInfoView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the @Subscribe methods receiving
        // events for the fragment's whole lifetime, including while its page is not in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Login and logout events both rerun updateLoginState; only the event type matters, and the
     * payload is not read.
     */
    @Subscribe
    public void onLoginEvent(ArticleHolder event) {
        updateLoginState();
    }

    @Subscribe
    public void onLogoutEvent(EmptyHolder event) {
        updateLoginState();
    }

    /**
     * A role change rebuilds the role text and section visibility, which also refreshes the
     * due-date or baby row of the section now shown.
     */
    @Subscribe
    public void onRoleChangeEvent(IntChange event) {
        updateRoleView();
    }

    @Subscribe
    public void onYuchanqiChangeEvent(DateHolder event) {
        updateYuchanqiView();
    }

    @Subscribe
    public void onAccountBabyChangeEvent(UnusedPlaceholder event) {
        updateBabyInfoView();
    }

    private void updateLoginState() {
        // Nickname and logout button are shown or hidden together, and the login root always takes
        // the opposite state; when logged out the old nickname text stays in place, only hidden.
        UserAccount account = UserAccount.getInstance(getActivity());
        if (account.isLoggedIn()) {
            mNicknameTextView.setText(account.getNickname());
            ViewUtils.setViewsVisibility(View.VISIBLE, mNicknameTextView, mLogoutButton);
            ViewUtils.setViewsVisibility(View.GONE, mLoginRootView);
        } else {
            ViewUtils.setViewsVisibility(View.GONE, mNicknameTextView, mLogoutButton);
            ViewUtils.setViewsVisibility(View.VISIBLE, mLoginRootView);
        }

    }
}
