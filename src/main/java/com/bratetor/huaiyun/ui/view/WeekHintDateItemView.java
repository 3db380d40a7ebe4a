/*
 * Renders one day cell in a week strip: a day label, a text color that marks today, and a marker
 * for the selected day, all set by setData.
 */
package com.bratetor.huaiyun.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectResource;
import android.feiben.inject.annotation.InjectView;
import android.feiben.util.ViewUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.R;

public class WeekHintDateItemView extends LinearLayout {
    @InjectView(R.id.day_text)
    TextView dayText;
    @InjectView(R.id.selected_marker)
    View selectedMarker;

    @InjectResource(type = 3, value = R.color.blue_bg)
    int highlightColor;
    @InjectResource(type = 3, value = R.color.orange_text)
    int normalColor;

    public WeekHintDateItemView(Context context) {
        super(context);
        init();
    }

    public WeekHintDateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_date_week, this);

        ViewInjector.inject(this);
    }

    /**
     * day, selectedDay and today are compared by plain equality, so they must use the same
     * numbering. For example, day 5 with today 5 and selectedDay 3 gets highlightColor and a
     * hidden marker.
     */
    public void setData(final int day, int selectedDay, int today) {
        final Resources resources = getContext().getResources();

        // Day 0 gets its own label instead of a number; other days fill the placeholder in the day
        // format string.
        if (day == 0) {
            dayText.setText(resources.getString(R.string.lmp_day));
        }
        else {
            dayText.setText(resources.getString(R.string.day, day));
        }

        if (day == today) {
            dayText.setTextColor(highlightColor);
        }
        else {
            dayText.setTextColor(normalColor);
        }

        // The marker is set on every call, so visibility from an earlier call never carries over.
        ViewUtil.setVisibilities(day == selectedDay ? View.VISIBLE : View.GONE, selectedMarker);
    }
}
