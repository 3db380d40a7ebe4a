/*
 * Inflates one baby row, binds a Baby into two text views, and keeps that baby so a tap can open
 * it for editing.
 */
package com.bratetor.yuer.ui.view.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.activity.BabyUpdateActivity;
import com.bratetor.yuer.util.GrowthCalculator;

/**
 * Row of the baby list: name, sex, birthday and age. A tap opens the baby for editing.
 */
public class BabyItemView extends BaseViewHolder<Baby> implements View.OnClickListener {

    private TextView nameView;

    private TextView infoView;

    private Baby baby;

    public BabyItemView(Context context) {
        // Inflated without a parent, so the root's layout params are lost; the next line sets a
        // match-parent width for the RecyclerView explicitly.
        super(context, LayoutInflater.from(context).inflate(R.layout.item_baby, null));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = (TextView) findView(R.id.tv_baby_name);
        infoView = (TextView) findView(R.id.tv_baby_info);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(int position, Baby data) {
        // Kept for onClick; before the first bind it is null and taps do nothing.
        this.baby = data;
        nameView.setText(data.babyName);
        // Only a sex value that StringUtils.isEqual matches to "M" shows the boy label; any other
        // value shows the girl label.
        String sex = getContext().getString(StringUtils.isEqual(data.sex, "M") ? R.string.baby_boy : R.string.baby_girl);
        // The info string takes sex, the birthday as year-month-day and the formatted age, in that
        // order.
        infoView.setText(getContext().getString(R.string.baby_item_info, sex,
                DateUtils.format(data.birthday, "yyyy-MM-dd"), GrowthCalculator.formatBabyAge(data)));
    }

    @Override
    public void onClick(View v) {
        if (baby != null) {
            BabyUpdateActivity.open(v.getContext(), baby);
        }
    }
}
