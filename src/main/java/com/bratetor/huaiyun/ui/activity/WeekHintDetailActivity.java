/*
 * Opens the detail screen for one week and hosts one WeekHintDetailFragment. start packs the
 * section type and the week data into extras, and the fragment receives them as arguments. As the
 * fragment moves between weeks it calls back into setTitleText. On back, the fragment's current
 * week index is stored in the application object so that the week list can follow it.
 */
package com.bratetor.huaiyun.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.MamaApplication;
import com.bratetor.huaiyun.model.WeekHintData;
import com.bratetor.huaiyun.ui.fragment.WeekHintDetailFragment;
import com.bratetor.util.ActivityLauncher;
import com.bratetor.ui.activity.BaseSinglePaneActivity;

public class WeekHintDetailActivity extends BaseSinglePaneActivity {

    /**
     * 当前周提示的类型。
     */
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Section types. Their values double as positions in the fragment's seven-entry cycle and
     * label table, so TYPE_OVERVIEW through TYPE_DUE must stay 0 to 6 in this order.
     */
    public static final int TYPE_OVERVIEW = 0;

    public static final int TYPE_BABY = 1;

    public static final int TYPE_MOTHER = 2;

    public static final int TYPE_FETUS = 3;

    public static final int TYPE_NUTRITION = 4;

    public static final int TYPE_CHECKUP = 5;

    public static final int TYPE_DUE = 6;

    public static final int TYPE_RESERVED = 7;

    private WeekHintDetailFragment detailFragment;

    public static void start(Context context, int type, WeekHintData data) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        // The fragment reads this key as a literal string, so both spellings must match.
        args.putSerializable("extra_data", data);
        ActivityLauncher.start(context, WeekHintDetailActivity.class, args);
    }

    public WeekHintDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment initActionBar() {
        detailFragment = new WeekHintDetailFragment();
        detailFragment.setArguments(intentToBundle(getIntent()));
        return detailFragment;
    }

    public void setTitleText(CharSequence text) {
        getFBActionBar().setTitle(text);
    }

    @Override
    public void onBackPressed() {
        if (detailFragment != null) {
            // Stores the zero-based week index, which WeekHintFragment.onResume reads back under
            // the same key.
            MamaApplication.getInstance().put(WeekHintDetailActivity.class.getName() + "_week",
                    detailFragment.getWeekIndex());
        }
        super.onBackPressed();
    }

}
