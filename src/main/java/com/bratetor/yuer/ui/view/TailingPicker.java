package com.bratetor.yuer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks a gestational age at birth as weeks (20-45) and days (0-6); the value is handled in days,
 * e.g. 38 weeks 2 days is 268. Starts at 40 weeks 0 days.
 */
public class TailingPicker extends LinearLayout {

    public static final int MIN_WEEKS = 20;
    public static final int MAX_WEEKS = 45;
    public static final int DEFAULT_WEEKS = 40;

    private final NumberPicker weekPicker;
    private final NumberPicker dayPicker;

    public TailingPicker(Context context) {
        this(context, null);
    }

    public TailingPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        weekPicker = new NumberPicker(context);
        weekPicker.setMinValue(MIN_WEEKS);
        weekPicker.setMaxValue(MAX_WEEKS);
        weekPicker.setValue(DEFAULT_WEEKS);
        weekPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(weekPicker);
        addView(label(context, "周"));

        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(6);
        dayPicker.setValue(0);
        dayPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(dayPicker);
        addView(label(context, "天"));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad * 2, 0);
        return view;
    }

    /**
     * The picked age in days.
     */
    public int getTailing() {
        return weekPicker.getValue() * 7 + dayPicker.getValue();
    }

    /**
     * Shows the given age in days; weeks outside the picker's range are pulled to its nearest end.
     */
    public void setDate(int days) {
        int weeks = Math.max(MIN_WEEKS, Math.min(MAX_WEEKS, days / 7));
        weekPicker.setValue(weeks);
        dayPicker.setValue(days / 7 == weeks ? days % 7 : 0);
    }
}
