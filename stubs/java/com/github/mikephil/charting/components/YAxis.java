// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis, on the left or the right of
// the chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Range and label format of a y axis. Without a set minimum or maximum the range follows the data.
 */
public class YAxis extends AxisBase {

    /**
     * The y axis a data set is plotted against.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private float axisMinValue = Float.NaN;
    private float axisMaxValue = Float.NaN;
    private boolean startAtZero = true;
    private YAxisValueFormatter valueFormatter;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    /**
     * When true, a range that follows the data always takes in zero.
     */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The label for a value: the formatter's text, or the value with one decimal.
     */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
