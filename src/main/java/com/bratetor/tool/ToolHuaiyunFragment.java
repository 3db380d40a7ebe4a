/*
 * Pregnancy tools page. Each of nine buttons opens a tool screen, an in-app browser page or a
 * route, and then logs one analytics event. Every event shares the category "baibaoxiang" and
 * carries a fixed label for that button. The click methods are reached through the debounced
 * listeners that the view binder attaches, so the navigation always runs before the event is
 * tracked.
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
import com.bratetor.tool.cookbook.YunqiCookbookActivity;
import com.bratetor.tool.daichanbao.DaichanbaoActivity;
import com.bratetor.tool.foodyiji.ui.FoodYiJiHomeActivity;
import com.bratetor.tool.nannv.QinggongActivity;
import com.bratetor.tool.nannv.TangshaiActivity;
import com.bratetor.tool.taidong.TaidongActivity;
import com.bratetor.tool.xuexing.XuexingActivity;
import com.bratetor.tool.yunqiremind.YunqiRemindActivity;

public class ToolHuaiyunFragment extends EasyFragment {

    @OnClick(R.id.btn_food_yiji)
    public void onFoodYijiClick(View view) {
        FoodYiJiHomeActivity.start(view.getContext());
        // This label differs from the one ToolYuerFragment sends for the same food screen, so taps
        // from the two tabs are counted separately.
        Analytics.track(new AnalyticsEvent("baibaoxiang", "能不能吃(孕期)"));
    }

    @OnClick(R.id.btn_b_chao)
    public void onBchaoClick(View view) {
        // Opens a browser page titled from a string resource at a fixed address, rather than
        // starting a native screen.
        PageRouter.openBrowser(view.getContext(),
                StringResources.getString(view.getContext(), R.string.tool_b_chao_title),
                "http://www.babyapp.example/yunqitool/bchao/index.html");
        Analytics.track(new AnalyticsEvent("baibaoxiang", "看懂B超单"));
    }

    @OnClick(R.id.btn_xuexing)
    public void onXuexingClick(View view) {
        XuexingActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "宝宝血型"));
    }

    @OnClick(R.id.btn_cookbook_yunqi)
    public void onYunqiCookbookClick(View view) {
        YunqiCookbookActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "孕期食谱"));
    }

    @OnClick(R.id.btn_taidong)
    public void onTaidongClick(View view) {
        TaidongActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "数胎动"));
    }

    @OnClick(R.id.btn_yunqi_remind)
    public void onRemindClick(View view) {
        YunqiRemindActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "孕期提醒"));
    }

    @OnClick(R.id.btn_qinggong_nannv)
    public void onQinggongNannvClick(View view) {
        QinggongActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "清宫男女表"));
    }

    @OnClick(R.id.btn_tangshai_nannv)
    public void onTangshaiNannvClick(View view) {
        TangshaiActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "唐筛看男女"));
    }

    @OnClick(R.id.btn_daichanbao)
    public void onDaichanbaoClick(View view) {
        DaichanbaoActivity.start(view.getContext());
        Analytics.track(new AnalyticsEvent("baibaoxiang", "待产包"));
    }

    @Override
    public int getLayoutId() {
        // The layout must contain all nine button ids, or binding fails.
        return R.layout.fragment_tool_huaiyun;
    }

}
