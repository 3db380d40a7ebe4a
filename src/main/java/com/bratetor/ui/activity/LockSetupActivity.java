/*
 * Lets the user set an unlock pattern by drawing it twice. The activity hides its action bar and
 * hosts LockSetupFragment, which listens to the pattern view and moves through three steps. The
 * first valid drawing is kept, and the second is compared with it. On a match the encoded pattern
 * is saved to AppSettings and the screen closes; on a mismatch the user draws again. Drawings of
 * fewer than four cells are refused at any step.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.view.FeedbackState;
import com.bratetor.ui.view.Item;
import com.bratetor.ui.view.ItemListener;
import com.bratetor.ui.view.LockPatternView;
import com.bratetor.ui.view.PatternCodec;
import com.misalia.android.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends BaseSinglePaneActivity {

    public static void launch(Context context) {
        final Intent intent = new Intent(context, LockSetupActivity.class);
        context.startActivity(intent);
    }


    public static class LockSetupFragment extends EasyFragment implements ItemListener{

        /**
         * DRAW waits for the first pattern, CONFIRM for the repeat, and VERIFY acts on the
         * comparison result held in patternMatched.
         */
        private static final int STATE_DRAW = 1;
        private static final int STATE_CONFIRM = 2;
        private static final int STATE_VERIFY = 3;

        @BindView(R.id.lockPatternView) LockPatternView lockPatternView;
        @BindView(R.id.txtStatus) TextView mStatusTextView;

        @BindColor(android.R.color.white) int mStatusNormalColor;
        @BindColor(2131296283) int mStatusWarnColor;

        private int step = STATE_DRAW;
        /**
         * Copy of the first accepted drawing. While it is null the next drawing is treated as the
         * first, which is how onDataAppended tells the two drawings apart.
         */
        private List<Item> choosePattern;
        private boolean patternMatched = false;



        @Override
        public int getLayoutId() {
            return 2130903090;
        }


        @Override
        public void initViews(LayoutInflater inflater, View content) {
            super.initViews(inflater, content);

            lockPatternView.setOnPatternListener(this);
            refreshStep();
        }

        private void showStatus(int res, boolean warn) {
            mStatusTextView.setText(res);
            if(warn) {
                mStatusTextView.setTextColor(mStatusWarnColor);
            }else {
                mStatusTextView.setTextColor(mStatusNormalColor);
            }
        }

        private void refreshStep() {
            switch (step) {
                case STATE_DRAW:
                    showStatus(2131099977, false);
                    break;
                case STATE_CONFIRM:
                    showStatus(2131099978, false);
                    // Clearing the first drawing and enabling input readies the view for the
                    // repeat.
                    lockPatternView.clearPattern();
                    lockPatternView.enableInput();
                    break;
                case STATE_VERIFY:
                    // On a match the fragment saves and closes the activity. On a mismatch step
                    // stays VERIFY and choosePattern is kept, so each later drawing is compared
                    // with the first one again rather than starting over.
                    if(patternMatched) {
                        AppSettings.getInstance().setLock(PatternCodec.encode(choosePattern));
                        ToastUtils.showToast(getActivity(), 2131099979);
                        getActivity().finish();
                    }else{
                        lockPatternView.clearPattern();
                        lockPatternView.enableInput();
                        showStatus(2131099976, true);
                    }
                    break;
            }
        }

        @Override
        public void onPatternStart() {
            Logger.debug("onPatternStart");
        }

        @Override
        public void updateLock() {
            Logger.debug("onPatternCleared");
        }

        @Override
        public void onDataLoaded(List<Item> pattern) {
            Logger.debug("onPatternCellAdded");
        }

        @Override
        public void onDataAppended(List<Item> pattern) {
            Logger.debug("onPatternDetected");
            // Example: a three-cell drawing shows a warning and the wrong state. Neither step nor
            // choosePattern changes, so the user retries the same step.
            if(pattern.size() < 4) {
                showStatus(2131099981, true);
                lockPatternView.setDisplayMode(FeedbackState.Wrong);
            }else {
                if(choosePattern == null) {
                    // Copied, so later changes to the list the view passes cannot alter the saved
                    // first drawing.
                    choosePattern = new ArrayList<>(pattern);
                    step = STATE_CONFIRM;
                    refreshStep();
                }else {
                    if (choosePattern.equals(pattern)) {
                        patternMatched = true;
                    } else {
                        patternMatched = false;
                    }
                    step = STATE_VERIFY;
                    refreshStep();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setVisibility(View.GONE);
    }

    @Override
    protected Fragment createFragment() {
        return new LockSetupFragment();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PrefStore.getInstance(this).putBoolean2("start_lock_page", false);
    }

    @Override
    protected boolean shouldSkipLock() {
        return true;
    }
}
