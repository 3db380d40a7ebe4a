/*
 * Shows a feedback form and a title-bar button that submits it through FeedbackSubmitListener. The
 * activity hosts a FeedbackFragment whose two text fields hold the message and a contact way, read
 * back trimmed. The activity keeps its own reference to that fragment so the submit path can read
 * the fields. The reference is set either when the fragment is created or when it is reattached.
 * Each create also starts a sync through the feedback agent.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.umeng.fb.FeedbackAgent;

public class FeedbackActivity extends BaseSinglePaneActivity {

    /**
     * Stays null until createFragment or onAttachFragment assigns it.
     */
    FeedbackFragment feedbackFragment;

    public static void launch(Context context) {
        ActivityLauncher.start(context, FeedbackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(2131100132);

        final FBActionBarTextButton submitButton = new FBActionBarTextButton(this);
        submitButton.setText(2131099775);
        getTitleBar().setCustomView(submitButton);

        // The listener is given this activity, so feedbackFragment must already be set by
        // createFragment, or by onAttachFragment after a restore, when a click arrives.
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));

        FeedbackAgent feedbackAgent = new FeedbackAgent(this);
        feedbackAgent.sync();
    }

    @Override
    protected Fragment createFragment() {
        // Keep the reference for the submit handler. After a restore onAttachFragment sets it
        // instead.
        feedbackFragment = new FeedbackFragment();
        return feedbackFragment;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragments attached to this activity are ignored; only a FeedbackFragment replaces
        // the reference.
        if (fragment instanceof FeedbackFragment) {
            feedbackFragment = (FeedbackFragment) fragment;
        }
    }

    public static class FeedbackFragment extends EasyFragment {

        @BindView(R.id.fldContent)
        EditText mContentEdit;

        @BindView(R.id.fldContactWay)
        EditText mContactEdit;

        @Override
        public int getLayoutId() {
            return 2130903080;
        }

        /**
         * Surrounding whitespace is removed, so a field holding only spaces yields an empty
         * string; getContact trims the same way.
         */
        public String getContent() {
            return mContentEdit.getText().toString().trim();
        }

        public String getContact() {
            return mContactEdit.getText().toString().trim();
        }
    }
}
