/*
 * Shows one pregnancy advice entry. start puts the YunqiRemind into the intent as "extra_data",
 * and initViews hands the bundle built from the intent by intentToBundle to AdviceDetailFragment
 * as its arguments. The fragment reads the model in onCreate. loadData either fills the views from
 * content already on the model or has FetchTask load a RemindContent JSON asset; onLoaded then
 * stores the result on the model and refreshView sets the action bar title and both text views and
 * scrolls to the top. A failed item load shows a toast.
 */
package com.bratetor.tool.yunqiremind;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.device.StringResources;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.easy.c.JsonAssetDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.mama.common.model.RemindContent;
import com.bratetor.mama.common.model.YunqiRemind;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.helper.ActivityLauncher;
import com.handmark.pulltorefresh.library.ILoadingLayout;

public class YunqiRemindDetailActivity extends BaseSinglePaneActivity {

    private AdviceDetailFragment adviceFragment;

    public static void start(Context context, YunqiRemind yunqiRemind) {
        Bundle data = new Bundle();
        data.putParcelable("extra_data", yunqiRemind);
        ActivityLauncher.startWithExtras(context, YunqiRemindDetailActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment initViews() {
        adviceFragment = new AdviceDetailFragment();
        adviceFragment.setArguments(intentToBundle(getIntent()));
        return adviceFragment;
    }

    /**
     * Called by the fragment from refreshView to show the week title.
     */
    protected void setActionBarTitle(CharSequence title) {
        getTitleBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fragment whose three views are filled by the generated ViewBinder; it is also the listener
     * of its FetchTask, so onLoaded and onError receive the asset load results.
     */
    public static class AdviceDetailFragment extends EasyFragment {

        @BindView(R.id.tv_content_title)
        TextView mContentTitleTextView;

        @BindView(R.id.tv_content_text)
        TextView mContentTextView;

        @BindView(R.id.scrollview)
        ScrollView mScrollView;

        private ILoadingLayout headerLayout;
        private ILoadingLayout footerLayout;

        private JsonAssetDataSource itemLoader;
        private FetchTask itemPresenter;

        /**
         * Model from the arguments; its content field also serves as a cache for the loaded text,
         * so later loadData calls skip the asset read.
         */
        private YunqiRemind remind;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments must hold "extra_data". Otherwise remind stays null and loadData throws on
            // remind.content.
            readArguments(getArguments());
            // The loader parses into RemindContent; its asset name is only set in loadData, so
            // execute must not run before that.
            itemLoader = new JsonAssetDataSource(RemindContent.class, new ParamMap());
            itemPresenter = new FetchTask(itemLoader);
            itemPresenter.setListener(this);
        }

        private void readArguments(Bundle arguments) {
            remind = (YunqiRemind) arguments.getParcelable("extra_data");
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_yunqi_remind_detail_detail;
        }

        @Override
        public void loadData(boolean noError) {
            super.loadData(noError);
            // Advice text is loaded from assets only once and then cached on the model
            if (remind.content == null) {
                // The asset path is the fixed advice folder plus the model's contentFile; for
                // contentFile "a.json" the loader reads "huaiyun/data/advice/a.json".
                itemLoader.setAssetName("huaiyun/data/advice/" + remind.contentFile);
                itemPresenter.execute();
            } else {
                refreshView();
            }
        }

        @Override
        public void onLoaded(String taskId) {
            if (taskId.equals("_GET_ITEM")) {
                // The cast expects the task's result to be the RemindContent that itemLoader
                // parsed.
                remind.content = (RemindContent) itemPresenter.getResult();
                showContent();
                refreshView();
            }
        }

        /**
         * Needs remind.content to be non-null; loadData and onLoaded both ensure this before
         * calling it.
         */
        private void refreshView() {
            String title = getTitleText();
            ((YunqiRemindDetailActivity) getActivity()).setActionBarTitle(title);
            mContentTitleTextView.setText(remind.title);
            mContentTextView.setText(PregnancyDateUtils.indentParagraphs(remind.content.content));
            // Resets the scroll so that new text starts at the top.
            scrollToTop();
        }

        @Override
        public void onError(String taskId, int reason, String message) {
            // Any other task id falls back to the base error handling.
            if (taskId.equals("_GET_ITEM")) {
                ToastUtils.showToast(getActivity(), R.string.loading_failed);
            } else {
                super.onError(taskId, reason, message);
            }
        }

        private void scrollToTop() {
            mScrollView.scrollTo(0, 0);
        }

        // Week 0 stands for the time before pregnancy
        private String getTitleText() {
            if (remind.week == 0) {
                return StringResources.getString4(getActivity(), R.string.before_pregnancy_month);
            } else {
                // The format gets week - 1. For example, week 3 is shown with 2.
                return StringResources.getFormattedString(getActivity(), R.string.pregnancy_month, new Object[]{remind.week - 1});
            }
        }

        /**
         * Label made of a fixed prefix, the week title and the advice title, joined by
         * underscores.
         */
        protected String getAdviceTitle() {
            return "建议_" + getTitleText() + "_" + remind.title;
        }

    }

}
