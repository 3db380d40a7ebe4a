/*
 * Left Y-axis formatter for the price chart: yuan sign, integer part, then one decimal digit, both
 * truncated.
 */
package com.bratetor.mama.store.ui.fragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class PriceValueFormatter implements YAxisValueFormatter {
    final StoreGoodsPriceHistoryFragment fragment;

    PriceValueFormatter(StoreGoodsPriceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, YAxis axis) {
        // e.g. 12.37: 12.37 × 10 % 10 ≈ 3.7, truncated to 3, giving "￥12.3".
        return "￥" + (int) value + "." + (int) (value * 10.0F % 10.0F);
    }
}
