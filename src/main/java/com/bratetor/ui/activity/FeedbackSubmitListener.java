/*
 * Submits the text typed in the feedback screen through the Umeng feedback SDK. On click it reads
 * the content and contact from the activity's current FeedbackFragment. It appends a timestamp to
 * the content and adds it as a user reply. It also records the user ID and contact in the stored
 * user info remark. It then starts a sync, shows a confirmation and leaves the screen.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.bratetor.R;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.ToastUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity.FeedbackFragment item = activity.feedbackFragment;
        // With no fragment attached, the click does nothing.
        if (item != null) {
            // Empty content only shows a prompt toast; nothing is sent and the screen stays open.
            if (StringUtils.isEmpty(item.getContent())) {
                ToastUtils.showToast(view.getContext(), R.string.prompt_feedback_unfill);
            } else {
                FeedbackAgent agent = new FeedbackAgent(view.getContext());
                Conversation conversation = agent.getDefaultConversation();
                // 添加反馈时间
                conversation.addUserReply(item.getContent() + "【反馈时间：】" + DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                UserInfo userInfo = agent.getUserInfo();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                // Existing remark entries are kept; only the two keys below are added or
                // overwritten.
                Map<String, String> contactInfo = userInfo.getRemark();
                if (contactInfo == null) {
                    contactInfo = new HashMap<String, String>();
                }
                if (UserAccount.getInstance(view.getContext()).isLoggedIn()) {
                    contactInfo.put("用户ID", "" + UserAccount.getInstance(view.getContext()).getUid());
                }
                if (StringUtils.isNotEmpty(item.getContact())) {
                    contactInfo.put("联系方式", item.getContact());
                }
                userInfo.setRemark(contactInfo);
                agent.setUserInfo(userInfo);
                // No listener is passed, so this code never sees the sync result and shows the
                // success toast either way.
                conversation.sync(null);
                ToastUtils.showToast(view.getContext(), R.string.prompt_feedback_complete);
                activity.onBackPressed();
            }
        }
    }
}
