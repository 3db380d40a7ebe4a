/*
 * Lets the user pick role 2 or role 3, stores it on UserAccount, routes onward through
 * StartupRouter and finishes the hosting activity. The IntChange event is posted only when the
 * stored role actually changes, so subscribers such as MyFragment are not refreshed on a repeat
 * choice.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.event.IntChange;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.startup.StartupRouter;

import org.greenrobot.eventbus.EventBus;

public class SelectRoleFragment extends EasyFragment {

    @OnClick(R.id.role_huaiyun_button)
    public void onHuaiyunClick(View v){
        // Setting the role and posting the event happen only on a change; routing and finishing
        // happen either way.
        if (UserAccount.getInstance(v.getContext()).getRole() != 2) {
            UserAccount.getInstance(v.getContext()).setRole(2);
            EventBus.getDefault().post(new IntChange(2));
        }

        // Routing runs after setRole, so any read of the role during routing sees the value just
        // stored.
        new StartupRouter().navigateByRole(getActivity());

        getActivity().finish();
    }

    @OnClick(R.id.role_baby_button)
    public void onYuerClick(View v){
        if (UserAccount.getInstance(v.getContext()).getRole() != 3) {
            UserAccount.getInstance(v.getContext()).setRole(3);
            EventBus.getDefault().post(new IntChange(3));
        }

        new StartupRouter().navigateByRole(getActivity());

        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_role;
    }
}
