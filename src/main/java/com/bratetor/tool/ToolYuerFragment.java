/*
 * Parenting tools page with five buttons. Two start activities, two open LinkRouter URIs, and one
 * opens a browser page. Each click then logs an analytics event under the "baibaoxiang" category
 * with a label fixed for that button. The taps arrive through the debounced listeners attached by
 * ToolYuerFragment$$ViewBinder.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.android.device.StringResources;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.babygame.BabyGameActivity;
import com.bratetor.tool.foodyiji.ui.FoodYiJiHomeActivity;
import com.misalia.android.linkrouter.LinkRouter;

public class ToolYuerFragment extends EasyFragment {

    @OnClick(R.id.btn_food_yiji)
    public void onFoodYijiClick(View view) {
        FoodYiJiHomeActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "能不能吃(育儿)"));
    }

    @OnClick(R.id.btn_baby_game)
    public void onBabyGameClick(View view) {
        BabyGameActivity.launch(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "亲子游戏"));
    }

    @OnClick(R.id.btn_yuezican)
    public void onYuezicanClick(View view) {
        // Routed by URI, with no bundle, unlike the store tag route.
        LinkRouter.openUri(view.getContext(), "abmm://yuezican");
        Analytics.track(new AnalyticsEvent("baibaoxiang", "月子餐"));
    }

    @OnClick(R.id.btn_babygrowth)
    public void onBabyGrowthClick(View view) {
        LinkRouter.openUri(view.getContext(), "abmm://babygrowth");
        Analytics.track(new AnalyticsEvent("baibaoxiang", "发育评测"));
    }

    @OnClick(R.id.btn_baby_name)
    public void onBabyNameClick(View view) {
        // The browser title comes from a string resource, and the address is fixed.
        PageRouter.openBrowser(view.getContext(),
                StringResources.getString(view.getContext(), R.string.tool_baby_name_title),
                "http://qiming.example/qiming?channel=YOUR_CHANNEL_ID");
        Analytics.track(new AnalyticsEvent("baibaoxiang", "宝宝起名"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool_yuer;
    }

}
