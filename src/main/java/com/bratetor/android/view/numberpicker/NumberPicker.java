/*
 * Extends the platform number picker with one accessor, getSelectedValue, which returns the
 * current value exactly as getValue does.
 */
package com.bratetor.android.view.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 数字选择器（平台 NumberPicker），getSelectedValue 返回当前选中的值
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedValue() {
        return getValue();
    }
}
