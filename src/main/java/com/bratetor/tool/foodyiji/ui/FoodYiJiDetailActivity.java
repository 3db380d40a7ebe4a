/*
 * Shows one food's stage-by-stage advice: the activity takes its title from the intent and hosts a
 * fragment that fetches the food by id and fills its views. The activity gives the fragment a
 * bundle built from its intent as arguments. The fragment reads the id from it in onCreate and
 * builds a FetchTask. When loading finishes, onLoaded casts the task's result to FoodInfo and
 * binds each field. The twelve view fields are set by the detail view binder class and cleared by
 * DetailFragmentUnbinder.
 */
package com.bratetor.tool.foodyiji.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.foodyiji.model.FoodInfo;
import com.bratetor.tool.foodyiji.util.FoodYiJiUtils;
import com.bratetor.ui.view.ReloadImageView;

public class FoodYiJiDetailActivity extends BaseSinglePaneActivity {

    private FoodYiJiDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from the same extra key that FoodYiJiUtils.startDetail writes.
        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
        getTitleBar().setMoreButtonClickListener(new DetailMoreClickListener(this));
    }

    @Override
    protected Fragment initViews() {
        detailFragment = new FoodYiJiDetailFragment();
        // The fragment reads its food id from these arguments, so they must be set before the
        // fragment is added.
        detailFragment.setArguments(intentToBundle(getIntent()));

        return detailFragment;
    }

    protected void setDetailTitle(CharSequence title) {
        getTitleBar().setTitle(title);
    }

    public static class FoodYiJiDetailFragment extends EasyFragment {

        /**
         * Set from the arguments in onCreate; zero or a negative value ends the screen.
         */
        private int          foodId;
        private FetchTask    detailTask;
        /**
         * Null until onLoaded runs.
         */
        private FoodInfo     food;

        /**
         * These fields are package-private and annotated so the view binder and
         * DetailFragmentUnbinder can assign and clear them.
         */
        @BindView(R.id.content_root_view)
        View                 mContentRootView;
        @BindView(R.id.iv_icon)
        ReloadImageView      mIconImageView;
        @BindView(R.id.ll_name_root)
        View                 mBiemingRootView;
        @BindView(R.id.tv_name)
        TextView             mBiemingTextView;
        @BindView(R.id.tv_yunfu)
        TextView             mYunfuTypeTextView;
        @BindView(R.id.tv_yunfu_content)
        TextView             mYunfuTextView;
        @BindView(R.id.tv_yuezi)
        TextView             mYueziTypeTextView;
        @BindView(R.id.tv_yuezi_content)
        TextView             mYueziTextView;
        @BindView(R.id.tv_buru)
        TextView             mBuruTypeTextView;
        @BindView(R.id.tv_buru_content)
        TextView             mBuruTextView;
        @BindView(R.id.tv_yinger)
        TextView             mYingerTypeTextView;
        @BindView(R.id.tv_yinger_content)
        TextView             mYingerTextView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            foodId = getArguments().getInt("extra_id");

            // An id of zero or below, including a missing extra that getInt reads as 0, finishes
            // the activity. It returns without creating a fetch task, so detailTask stays null.
            if (foodId <= 0) {
                getActivity().finish();
                return;
            }

            ApiDataSource dataSource = new ApiDataSource(ApiEndpoints.getFoodDetailRequest(
                    foodId), FoodInfo.class);
            detailTask = new FetchTask(dataSource);
        }

        @Override
        public MessageTask getPresenter() {
            return detailTask;
        }

        @Override
        public int getLayoutId() {
            return R.layout.food_yiji_detail_fragment;
        }

        @Override
        public void onLoaded(String key) {
            // The result is taken as a FoodInfo, the class given to the data source in onCreate.
            food = (FoodInfo) detailTask.getResult();

            mIconImageView.setImageUrl(food.imageUrl);

            // The alias row is shown only for non-blank text; otherwise it is set to GONE, so it
            // takes no space.
            if (StringUtils.isNotBlank(food.alias)) {
                mBiemingTextView.setText(food.alias);
                ViewUtils.setViewVisibility(mBiemingRootView, View.VISIBLE);
            }
            else {
                ViewUtils.setViewVisibility(mBiemingRootView, View.GONE);
            }

            // Each of the four stages follows the same pattern. bindStage sets the type label and
            // icon, then the note view is shown with its text or hidden when the note is blank.
            FoodYiJiUtils.bindStage(mYunfuTypeTextView, food.pregnancyType);

            if (StringUtils.isNotBlank(food.pregnancyNote)) {
                mYunfuTextView.setText(food.pregnancyNote);
                ViewUtils.setViewVisibility(mYunfuTextView, View.VISIBLE);
            }
            else {
                ViewUtils.setViewVisibility(mYunfuTextView, View.GONE);
            }

            FoodYiJiUtils.bindStage(mYueziTypeTextView, food.postpartumType);

            if (StringUtils.isNotBlank(food.postpartumNote)) {
                mYueziTextView.setText(food.postpartumNote);
                ViewUtils.setViewVisibility(mYueziTextView, View.VISIBLE);
            }
            else {
                ViewUtils.setViewVisibility(mYueziTextView, View.GONE);
            }

            FoodYiJiUtils.bindStage(mBuruTypeTextView, food.breastfeedingType);

            if (StringUtils.isNotBlank(food.breastfeedingNote)) {
                mBuruTextView.setText(food.breastfeedingNote);
                ViewUtils.setViewVisibility(mBuruTextView, View.VISIBLE);
            }
            else {
                ViewUtils.setViewVisibility(mBuruTextView, View.GONE);
            }

            FoodYiJiUtils.bindStage(mYingerTypeTextView, food.infantType);

            if (StringUtils.isNotBlank(food.infantNote)) {
                mYingerTextView.setText(food.infantNote);
                ViewUtils.setViewVisibility(mYingerTextView, View.VISIBLE);
            }
            else {
                ViewUtils.setViewVisibility(mYingerTextView, View.GONE);
            }

            // The base class is called only after every view has been filled.
            super.onLoaded(key);
        }

        @Override
        public View[] getContentViews() {
            return new View[] { mContentRootView };
        }

        protected String getDetailTitle() {
            // This reads food, so it only works after onLoaded has run; the food name is appended
            // after a fixed label.
            return "饮食宜忌 " + food.foodName;
        }
    }
}
