/*
 * Inflates a growth row, fills it from a BabyGrowth, and looks up that record's Baby in a list
 * supplied as adapter extra data. setExtraData has to run before bindData and taps: without the
 * list the age text is left out and taps do nothing.
 */
package com.bratetor.yuer.ui.view.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.easy.adapter.ExtraDataAware;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.ui.activity.GrowthUpdateActivity;
import com.bratetor.yuer.util.GrowthCalculator;

import java.util.List;
import java.util.Map;

/**
 * Row of the growth list: date, age in months, height and weight. The babies come through the
 * adapter's extra data under "baby_list"; a tap opens the record of its baby for editing.
 */
public class GrowthItemView extends BaseViewHolder<BabyGrowth> implements ExtraDataAware, View.OnClickListener {

    private TextView dateView;

    private TextView valuesView;

    /**
     * Null until setExtraData supplies a list, or when the map holds none.
     */
    private List<Baby> babies;

    private BabyGrowth growth;

    public GrowthItemView(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.item_growth, null));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dateView = (TextView) findView(R.id.tv_growth_date);
        valuesView = (TextView) findView(R.id.tv_growth_values);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setExtraData(Map<String, Object> extraData) {
        // The cast checks only that the value is a List; its elements are taken to be Baby without
        // a check.
        babies = extraData == null ? null : (List<Baby>) extraData.get("baby_list");
    }

    /**
     * Linear search by id; null when there is no list or no match.
     */
    private Baby findBaby(long babyId) {
        if (babies != null) {
            for (Baby baby : babies) {
                if (baby.babyId == babyId) {
                    return baby;
                }
            }
        }
        return null;
    }

    @Override
    public void bindData(int position, BabyGrowth data) {
        this.growth = data;
        String date = DateUtils.format(data.recordedAt, "yyyy-MM-dd");
        Baby baby = findBaby(data.babyId);
        // The age part is added only when the record's baby is found; it is the months from the
        // birthday to the record date, formatted by GrowthCalculator.
        if (baby != null) {
            date = date + "　" + getContext().getString(R.string.growth_item_age,
                    GrowthCalculator.formatDecimal(GrowthCalculator.monthsBetween(baby.birthday, data.recordedAt)));
        }
        dateView.setText(date);
        // Height and weight both go through formatDecimal into one string.
        valuesView.setText(getContext().getString(R.string.growth_item_values,
                GrowthCalculator.formatDecimal(data.height), GrowthCalculator.formatDecimal(data.weight)));
    }

    @Override
    public void onClick(View v) {
        // A tap needs both the bound record and its baby, since GrowthUpdateActivity is opened
        // with both; otherwise it is ignored.
        Baby baby = growth == null ? null : findBaby(growth.babyId);
        if (baby != null) {
            GrowthUpdateActivity.open(v.getContext(), growth, baby);
        }
    }
}
