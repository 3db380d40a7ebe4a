/*
 * Shows one day's menu. onCreate reads the day number and type from the arguments that
 * YuezicanPagerAdapter.getItem sets, and builds a FetchTask over the diet URL for them.
 * getPresenter hands that task out, and onLoaded takes its DayMenu result and fills the
 * description and the four YuezicanView sections.
 */
package com.bratetor.tool.yuezican;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.yuezican.diet.DayMenu;

public class YuezicanFragment extends EasyFragment {
    /**
     * Argument key for the type, shared with YuezicanPagerAdapter.getItem; when it is missing, the
     * type is 0.
     */
    public static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.desc_text_view)
    TextView mDescTextView;
    @BindView(R.id.zaocan_layout)
    YuezicanView mZaocanView;
    @BindView(R.id.wucan_layout)
    YuezicanView mWucanView;
    @BindView(R.id.wancan_layout)
    YuezicanView mWancanView;
    @BindView(R.id.jiacan_layout)
    YuezicanView mJiacanView;

    private DayMenu data;

    private FetchTask loader;

    private int dayNumber;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null, so the fragment has to be created with arguments as the
        // adapter does. extra_data holds startDay plus the page position, for example 5 on page
        // index 4.
        dayNumber = getArguments().getInt("extra_data");
        type = getArguments().getInt(EXTRA_TYPE, 0);
        ApiDataSource source = new ApiDataSource(ApiEndpoints.getDietUrl(dayNumber, type), DayMenu.class);
        loader = new FetchTask(source);
    }

    @Override
    public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);
    }

    private void updateViews() {
        // An empty description is set GONE, so it takes no space.
        if (StringUtils.isNotEmpty(data.description)) {
            mDescTextView.setText(data.description);
            ViewUtils.setVisibility(View.VISIBLE, mDescTextView);
        } else {
            ViewUtils.setVisibility(View.GONE, mDescTextView);
        }

        // The first section is hidden entirely when its list is null or empty; the other three are
        // always filled.
        if (data.breakfast != null && !data.breakfast.isEmpty()) {
            mZaocanView.setData(StringResources.getString4(getActivity(), R.string.yuezican_tab_breakfast), data.breakfast);
            ViewUtils.setVisibility(View.VISIBLE, mZaocanView);
        } else {
            ViewUtils.setVisibility(View.GONE, mZaocanView);
        }
        mWucanView.setData(StringResources.getString4(getActivity(), R.string.yuezican_tab_lunch), data.lunch);
        mWancanView.setData(StringResources.getString4(getActivity(), R.string.yuezican_tab_dinner), data.dinner);
        mJiacanView.setData(StringResources.getString4(getActivity(), R.string.yuezican_tab_snack), data.snack);
    }


    @Override
    public void onLoaded(String tag) {
        // A null result leaves the views untouched; super.onLoaded runs either way, after any view
        // update.
        data = (DayMenu) loader.getResult();
        if (data != null) {
            updateViews();
        }
        super.onLoaded(tag);
    }

    @Override
    public MessageTask getPresenter() {
        return loader;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuezican_fragment;
    }
}
