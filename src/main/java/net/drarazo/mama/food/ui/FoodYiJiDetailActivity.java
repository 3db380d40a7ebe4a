/*
 * Shows one food detail record fetched by the id carried in the intent. The activity sets up its
 * title bar (title from "extra_title", a right-button listener and a custom action-menu button)
 * and a ShareManager, and createFragment builds the inner fragment with the intent extras as its
 * arguments. The fragment reads "extra_id" and finishes the host activity when the id is not
 * positive. Otherwise it builds a DataRequest on CookbookDataSource.YIJI_DETAIL_URL with an "id"
 * parameter, wrapped in a DataLoader that reports back to the fragment. Loading starts in
 * onActivityCreated, and onLoadSuccess stores the result in item and binds it to the views, where
 * buildShareInfo and shareTitle later read it.
 */
package net.drarazo.mama.food.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.share.ShareContent;
import android.feiben.share.manager.ShareManager;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.template.loader.DataLoader;
import android.feiben.template.params.RequestParams;
import android.feiben.template.request.DataRequest;
import android.feiben.util.ResUtils;
import android.feiben.util.StringUtils;
import android.feiben.util.ViewUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.food.data.CookbookDataSource;
import net.drarazo.mama.food.model.YiJiItem;
import net.drarazo.mama.food.util.CookbookNames;
import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;
import net.drarazo.mama.ui.view.ReloadImageView;
import net.drarazo.mama.util.ShareUtils;

public class FoodYiJiDetailActivity extends BaseSinglePaneActivity {

    /**
     * Reference to the fragment built by createFragment, kept by the hosting activity.
     */
    FoodYiJiDetailFragment detailFragment;

    /**
     * Created in onCreate and given the default options from ShareUtils.
     */
    ShareManager share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
        // The cast tells the compiler which setLeftButtonListener overload receives the null
        // argument.
        getTitleBar().setLeftButtonListener((View.OnClickListener) null);
        getTitleBar().setRightButtonListener(new TitleBarButtonClickListener(this));

        // Inflated with no parent, because the title bar takes it as its custom view; the click
        // listener goes on the action-menu button inside it.
        View actionMenuButtonView = getLayoutInflater().inflate(
                R.layout.titlebar_actionmenu_button, null);
        getTitleBar().setCustomView(actionMenuButtonView);
        actionMenuButtonView.findViewById(R.id.actionmenu_button).setOnClickListener(
                new ActionMenuButtonClickListener(this));

        share = new ShareManager(FoodYiJiDetailActivity.this);
        share.setOptions(ShareUtils.getDefaultOptions());
    }

    @Override
    protected Fragment createFragment() {
        detailFragment = new FoodYiJiDetailFragment();
        // intentToBundle copies the intent into the arguments, so the fragment can read the same
        // extras, including "extra_id".
        detailFragment.setArguments(intentToBundle(getIntent()));
        return detailFragment;
    }

    public static class FoodYiJiDetailFragment extends BaseFragment {

        /**
         * Read from "extra_id". Bundle.getInt returns 0 when the key is absent, which makes
         * onCreate finish the activity.
         */
        private int foodId;

        @InjectView(R.id.food_tag_text_1)
        TextView tagText1;
        @InjectView(R.id.food_tag_text_2)
        TextView tagText2;
        @InjectView(R.id.food_tag_text_3)
        TextView tagText3;
        @InjectView(R.id.food_tag_text_4)
        TextView tagText4;

        @InjectView(R.id.food_detail_text_2)
        TextView detailText2;
        @InjectView(R.id.food_detail_text_3)
        TextView detailText3;
        @InjectView(R.id.food_detail_text_4)
        TextView detailText4;
        @InjectView(R.id.food_detail_text_5)
        TextView detailText5;

        @InjectView(R.id.section_1_container)
        View section1Container;
        @InjectView(R.id.food_detail_text_1)
        TextView section1Text;

        @InjectView(R.id.food_detail_cover_image)
        ReloadImageView coverImage;

        /**
         * Holds the loaded record. It stays null until onLoadSuccess runs, and buildShareInfo and
         * shareTitle dereference it.
         */
        private YiJiItem item;

        /**
         * Stays null when onCreate returned early for a bad id; onActivityCreated checks for that.
         */
        private DataLoader presenter;

        private DataRequest dataSource;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            readArguments(getArguments());
            // Without a valid id there is nothing to show
            if (foodId <= 0) {
                getActivity().finish();
                // Returning here skips building the request and loader, so presenter stays null
                // and no load is attempted.
                return;
            }

            RequestParams requestParams = new RequestParams();
            // The numeric id is sent as a string, e.g. 42 becomes "42".
            requestParams.put("id", String.valueOf(foodId));
            dataSource = new DataRequest(new CookbookDataSource(
                    YunApplication.getInstance()), CookbookDataSource.YIJI_DETAIL_URL,
                    requestParams);
            presenter = new DataLoader(dataSource);
            // The fragment registers itself as listener, so a finished load arrives in
            // onLoadSuccess.
            presenter.setListener(this);
        }

        private void readArguments(Bundle args) {
            foodId = args.getInt("extra_id");
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.food_yiji_detail_content_fragment,
                    null);
            setupViews(inflater, view);
            return view;
        }

        @Override
        protected void setupViews(LayoutInflater inflater, View view) {
            super.setupViews(inflater, view);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Skipped when onCreate bailed out for a non-positive id and the activity is already
            // finishing.
            if (presenter != null) {
                loadData();
            }
        }

        @Override
        protected void loadData() {
            super.loadData();
            // The result arrives asynchronously through onLoadSuccess, which binds it.
            presenter.load();

        }

        /**
         * The summary fills food_detail_text_1 inside section1Container, so the four level details
         * shift by one: firstDetail goes to detailText2 and fourthDetail to detailText5. Each
         * level tag is bound whatever its value, but each detail text and the summary section are
         * shown only when non-empty and set to GONE otherwise. An empty summary hides the whole
         * first section.
         */
        private void bindFood(YiJiItem food) {
            coverImage.loadImage(food.imageUrl);
            if (StringUtils.isNotEmpty(food.summary)) {
                section1Text.setText(food.summary);
                ViewUtils.setVisibility(section1Container, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(section1Container, View.GONE);
            }

            CookbookNames.bindLevel(tagText1, food.firstLevel);
            if (StringUtils.isNotEmpty(food.firstDetail)) {
                detailText2.setText(food.firstDetail);
                ViewUtils.setVisibility(detailText2, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(detailText2, View.GONE);
            }

            CookbookNames.bindLevel(tagText2, food.secondLevel);
            if (StringUtils.isNotEmpty(food.secondDetail)) {
                detailText3.setText(food.secondDetail);
                ViewUtils.setVisibility(detailText3, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(detailText3, View.GONE);
            }

            CookbookNames.bindLevel(tagText3, food.thirdLevel);
            if (StringUtils.isNotEmpty(food.thirdDetail)) {
                detailText4.setText(food.thirdDetail);
                ViewUtils.setVisibility(detailText4, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(detailText4, View.GONE);
            }

            CookbookNames.bindLevel(tagText4, food.fourthLevel);
            if (StringUtils.isNotEmpty(food.fourthDetail)) {
                detailText5.setText(food.fourthDetail);
                ViewUtils.setVisibility(detailText5, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(detailText5, View.GONE);
            }
        }

        @Override
        public void onLoadSuccess(String action) {
            super.onLoadSuccess(action);
            // The cast requires the detail request to produce a YiJiItem.
            item = (YiJiItem) presenter.getData();
            bindFood(item);
        }

        /**
         * Builds four label/level pairs from the suit_1 to suit_4 strings, each label followed by
         * a newline and each level text by a full-width stop and a newline. The title comes from
         * share_yiji_detail_title_template filled with item.name, and the cover image URL is
         * parsed into the Uri. Requires item to be loaded.
         */
        protected ShareContent buildShareInfo() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(ResUtils.getString(getActivity(), R.string.suit_1)).append("\n");
            buffer.append(CookbookNames.getLevelText(item.firstLevel)).append("。\n");
            buffer.append(ResUtils.getString(getActivity(), R.string.suit_2)).append("\n");
            buffer.append(CookbookNames.getLevelText(item.secondLevel)).append("。\n");
            buffer.append(ResUtils.getString(getActivity(), R.string.suit_3)).append("\n");
            buffer.append(CookbookNames.getLevelText(item.thirdLevel)).append("。\n");
            buffer.append(ResUtils.getString(getActivity(), R.string.suit_4)).append("\n");
            buffer.append(CookbookNames.getLevelText(item.fourthLevel)).append("。\n");

            return ShareUtils.createShareContent(
                    ResUtils.getFormattedString(getActivity(),
                            R.string.share_yiji_detail_title_template, item.name),
                    buffer.toString(), null, Uri.parse(item.imageUrl));
        }

        /**
         * Fixed prefix followed by the loaded item's name.
         */
        protected String shareTitle() {
            return "饮食宜忌 " + item.name;
        }
    }
}
