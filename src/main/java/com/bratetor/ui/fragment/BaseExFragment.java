package com.bratetor.ui.fragment;

import android.feiben.template.fragment.BaseFragment;

import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.LoginActivity;

public abstract class BaseExFragment extends BaseFragment {
    @Override public void onRequestError(String actionName, int errorCode, String errorMessage) {
        // Session errors: clear the session and ask the user to log in again
        if (errorCode == 2007 || errorCode == 2008) {
            UserAccount.getInstance(getActivity()).logout();
            LoginActivity.launch(getActivity());
        } else {
            super.onRequestError(actionName, errorCode, errorMessage);
        }
    }
}
