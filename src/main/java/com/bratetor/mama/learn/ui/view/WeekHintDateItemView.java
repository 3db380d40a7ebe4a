/*
 * One cell of a week picker: it shows a week label, highlights the label when it is the selected
 * week, and shows an indicator only on the maximum week. The two colors are read once at inflation
 * and reused on every setData.
 */
package com.bratetor.mama.learn.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.learn.R;

public class WeekHintDateItemView extends LinearLayout {

    private TextView cellText;
    private View cellIndicator;

    private int primaryColor;
    private int secondaryColor;

    public WeekHintDateItemView(Context context) {
        super(context);
        initViews();
    }

    public WeekHintDateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.huaiyun_week_hint_date_item, this);
        cellText = (TextView) findViewById(R.id.cell_txt);
        cellIndicator = findViewById(R.id.cell_indicator);

        primaryColor = getResources().getColor(R.color.text_primary);
        secondaryColor = getResources().getColor(R.color.text_secondary);
    }

    /**
     * Example: setData(12, 20, 12) shows the pregnancy_date string formatted with 12, in the
     * primary color, and hides the indicator; setData(0, 20, 5) shows the learn_huaiyun_beiyunzhou
     * string in the secondary color.
     */
    public void setData(int curWeek, int maxWeek, int curSelectedWeek) {
        Resources res = getContext().getResources();
        if (curWeek == 0) {
            cellText.setText(res.getString(R.string.learn_huaiyun_beiyunzhou));
        } else {
            cellText.setText(res.getString(R.string.pregnancy_date, curWeek));
        }

        if (curWeek == curSelectedWeek) {
            cellText.setTextColor(primaryColor);
        } else {
            cellText.setTextColor(secondaryColor);
        }

        // Visibility is set both ways, so a cell that is bound again drops an indicator left from
        // an earlier bind.
        ViewUtils.setVisibility((curWeek == maxWeek) ? VISIBLE : GONE, cellIndicator);
    }
}
