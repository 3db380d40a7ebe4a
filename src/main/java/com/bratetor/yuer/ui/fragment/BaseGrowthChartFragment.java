/*
 * Draws a baby's growth against percentile standard curves in a line chart that zooms and scrolls
 * horizontally. A caller passes the baby and its records to setBabyData. That loads the standard
 * list for the baby's sex, from GrowthCache for the height path or else by a PagedListTask over
 * GrowthDataProvider. Once standards are present, the subclass's updateChart draws them, and
 * buildChartData builds the four standard lines and their axis labels. A failed fetch shows the
 * error state and sets pendingRefresh, so the next loadData fetches again.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.ui.view.CardView;
import com.bratetor.yuer.cache.GrowthCache;
import com.bratetor.yuer.data.GrowthDataProvider;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.model.GrowthStandard;
import com.bratetor.yuer.util.GrowthCalculator;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public abstract class BaseGrowthChartFragment extends EasyFragment{
    /**
     * Key of the standards request, used to tell its callbacks apart from ones passed on to the
     * base class.
     */
    private static final String GROWTH_TAG = "growth_data_list";

    @BindView(R.id.yuer_growth_chart) LineChartView mChartView;
    @BindView(R.id.yuer_result_view) CardView mResultView;

    @BindColor(R.color.yuer_chart_fatal) int mFatalColor;
    @BindColor(R.color.yuer_chart_warn) int mWarnColor;
    @BindColor(R.color.yuer_chart_real) int mRealColor;

    protected Baby baby;
    protected List<BabyGrowth> growthRecords;
    protected List<GrowthStandard> standards;

    private PagedListTask growthRequest;

    @Override public int getLayoutId() {
        return R.layout.fragment_growth_chart_base;
    }

    @Override public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);

        mChartView.setZoomEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        mResultView.setTitle(R.string.yuer_title_last_growth);
    }

    /**
     * True only between a failed standards request and the next loadData, which clears it and
     * retries.
     */
    private volatile boolean pendingRefresh;

    @Override public void loadData(boolean fromRefresh) {
        // Without a pending failed fetch, loadData only shows the loading state; the load itself
        // starts in setBabyData.
        showLoading();

        if (pendingRefresh) {
            pendingRefresh = false;

            loadStandards();
        }
    }

    protected abstract void updateChart();

    public void setBabyData(Baby baby, List<BabyGrowth> growthRecords) {
        showLoading();

        this.baby = baby;
        this.growthRecords = growthRecords;

        loadStandards();
    }

    protected abstract String getRequestPath();

    /**
     * Requires baby to be set, since its sex selects both the cached list and the request
     * parameter.
     */
    private void loadStandards() {
        // If the cache has a height list for this sex, the height chart is drawn at once. Otherwise
        // the standards are fetched from getRequestPath() with the sex as a parameter.
        standards = GrowthDataProvider.HEIGHT_LIST_ACTION.equals(getRequestPath())
                ? GrowthCache.getInstance().getHeightList(baby.sex) : null;
        if (standards != null) {
            updateChart();
        } else {
            ParamMap params = new ParamMap();
            params.putParam("sex", baby.sex);

            TemplateDataSource dataSource = new TemplateDataSource(
                    new GrowthDataProvider(MamaApplication.getInstance()),
                    getRequestPath(), params);
            growthRequest = new PagedListTask(dataSource, GROWTH_TAG);
            growthRequest.setListener(this);
            growthRequest.loadMore();
        }
    }

    /**
     * Draws smooth, unfilled curves of width 1 with no point markers, showing value labels only
     * for a selected point.
     */
    protected static void styleLine(Line line) {
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(false);
        line.setStrokeWidth(1);
    }

    /**
     * Adds four standard lines and their month axis labels, limited to a window of standards
     * around the records. standards must be set, and growthRecords must hold at least one record,
     * since its first and last entries are read directly.
     */
    protected void buildChartData(List<Line> lines, List<AxisValue> axises) {
        int startIndex = 0
                , endIndex = standards.size();

        BabyGrowth lastGrowth = growthRecords.get(growthRecords.size() - 1);
        BabyGrowth startGrowth = growthRecords.get(0);

        float lastMonth = GrowthCalculator.monthsBetween(baby.birthday, lastGrowth.recordedAt);
        float startMonth = GrowthCalculator.monthsBetween(baby.birthday, startGrowth.recordedAt);

        int size = standards.size();
        // startIndex ends one before the last standard whose month equals the whole months at the
        // last record, clamped to 0. endIndex ends three past the standard matching the first
        // record's month, searched from startIndex and clamped to the list size. For one standard
        // per month from 0, a last record at 2.5 months and a first at 10 months give startIndex 1
        // and endIndex 13, so months 1 to 12 are plotted. With no match, the bounds stay at 0 and
        // the full size.
        for (int i = 0; i < size; i++) {
            GrowthStandard standard = standards.get(i);
            if (standard.month == (int) lastMonth) {
                startIndex = i - 1;
            }
        }
        startIndex = Math.max(0, startIndex);

        size = standards.size();
        for (int i = startIndex; i < size; i++) {
            GrowthStandard standard = standards.get(i);
            if (standard.month == (int) startMonth) {
                endIndex = i + 3;
            }
        }
        endIndex = Math.min(standards.size(), endIndex);

        List<PointValue> weightP3 = new ArrayList<PointValue>();
        List<PointValue> weightP25 = new ArrayList<PointValue>();
        List<PointValue> weightP75 = new ArrayList<PointValue>();
        List<PointValue> weightP97 = new ArrayList<PointValue>();

        for (int i = startIndex; i < endIndex; i++) {
            GrowthStandard standard = standards.get(i);

            weightP3.add(new PointValue(standard.month, standard.p3Value));
            weightP25.add(new PointValue(standard.month, standard.p25Value));
            weightP75.add(new PointValue(standard.month, standard.p75Value));
            weightP97.add(new PointValue(standard.month, standard.p97Value));

            // Month 0 is labelled "出生"; whole years get the year count plus "岁" (24 gives "2岁");
            // other months get the count plus "月" (5 gives "5月").
            String label = standard.month == 0 ? "出生"
                    : standard.month % 12 == 0 ? standard.month / 12 + "岁"
                    : standard.month + "月";

            axises.add(new AxisValue(standard.month).setLabel(label));
        }

        // Lines are added in the order P25, P75, P3, P97: the inner pair in mWarnColor, the outer
        // pair in mFatalColor.
        Line p25Line = new Line(weightP25);
        styleLine(p25Line);
        p25Line.setColor(mWarnColor);
        lines.add(p25Line);

        Line p75Line = new Line(weightP75);
        styleLine(p75Line);
        p75Line.setColor(mWarnColor);
        lines.add(p75Line);

        Line p3Line = new Line(weightP3);
        styleLine(p3Line);
        p3Line.setColor(mFatalColor);
        lines.add(p3Line);

        Line p97Line = new Line(weightP97);
        styleLine(p97Line);
        p97Line.setColor(mFatalColor);
        lines.add(p97Line);
    }

    @Override public void onLoaded(String key) {
        if (StringUtils.isEqual(key, GROWTH_TAG)) {
            standards = growthRequest.getItems();
            updateChart();
        } else {
            super.onLoaded(key);
        }
    }

    @Override public void onError(String key, int errCode, String errMsg) {
        if (StringUtils.isEqual(key, GROWTH_TAG)) {
            // Marks the fetch for retry, so the next loadData requests the standards again.
            pendingRefresh = true;
            showError();
        } else {
            super.onError(key, errCode, errMsg);
        }
    }
}
