// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart view. It draws its
// LineData for real in a plain form: grid, axis lines, axis labels, lines, point circles, values,
// description and legend. It has no zoom, drag or highlight gestures; those settings are only kept.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Plots each {@link LineDataSet} of its {@link LineData} against the x labels and its y axis.
 */
public class LineChart extends View {

    /** Number of labels on a y axis. */
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private LineData data;
    private String description = "Description";
    /**
     * The no-data text defaults to a Chinese phrase in this stub, unlike MPAndroidChart, whose
     * default is in English.
     */
    private String noDataText = "暂无图表数据";
    private String noDataTextDescription;
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private float extraRightOffset;
    /** Share of the x range drawn, 0 to 1; animateX runs it up from 0. */
    private float phaseX = 1f;

    // Kept only: this plain chart has no touch gestures.
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;

    /**
     * Only this constructor exists in this stub; MPAndroidChart's LineChart can also be built from
     * a Context alone or with a style attribute.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Draws the lines from left to right over the given time.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets extra room right of the plot, in dp.
     */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Sets the text drawn at the bottom right; an empty text draws nothing.
     */
    public void setDescription(String desc) {
        description = desc;
    }

    /**
     * Sets the second line drawn under the no-data text.
     */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {min, max} of an axis: its set bounds, else the range of the sets plotted on it.
     */
    private float[] range(YAxis axis, YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (axis.isStartAtZeroEnabled()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        if (!Float.isNaN(axis.getAxisMinValue())) {
            min = axis.getAxisMinValue();
        }
        if (!Float.isNaN(axis.getAxisMaxValue())) {
            max = axis.getAxisMaxValue();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[] {min, max};
    }

    private float widestLabel(YAxis axis, float[] range) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1);
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            drawNoData(canvas);
            return;
        }
        List<String> xVals = data.getXVals();
        int xCount = xVals.size();
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xCount = Math.max(xCount, e.getXIndex() + 1);
            }
        }
        float[] leftRange = range(axisLeft, YAxis.AxisDependency.LEFT);
        float[] rightRange = range(axisRight, YAxis.AxisDependency.RIGHT);

        float gap = dp(5);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + gap : 0f;
        paint.setTextSize(dp(legend.getTextSize()));
        float legendHeight = legend.isEnabled() ? paint.getFontSpacing() + gap : 0f;
        float left = getPaddingLeft() + gap + (axisLeft.isEnabled() ? widestLabel(axisLeft, leftRange) + gap : 0f);
        float right = getWidth() - getPaddingRight() - gap - dp(extraRightOffset)
                - (axisRight.isEnabled() ? widestLabel(axisRight, rightRange) + gap : 0f);
        float top = getPaddingTop() + gap + dp(axisLeft.getTextSize()) / 2
                + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0f);
        float bottom = getHeight() - getPaddingBottom() - gap - legendHeight
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        RectF content = new RectF(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, leftRange, content, true);
        drawYAxis(canvas, axisRight, rightRange, content, false);
        drawXAxis(canvas, xVals, xCount, content);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        canvas.save();
        canvas.clipRect(content.left, content.top - dp(20), content.right + dp(10), content.bottom + dp(10));
        for (LineDataSet set : data.getDataSets()) {
            float[] r = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            drawDataSet(canvas, set, r, xCount, content);
        }
        canvas.restore();

        drawDescription(canvas);
        drawLegend(canvas);
    }

    private float xPixel(float xIndex, int xCount, RectF content) {
        return xCount <= 1 ? content.centerX() : content.left + content.width() * xIndex / (xCount - 1);
    }

    private float yPixel(float value, float[] range, RectF content) {
        return content.bottom - content.height() * (value - range[0]) / (range[1] - range[0]);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, RectF content, boolean onLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float gap = dp(5);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1);
            float y = yPixel(value, range, content);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(axis.getGridColor());
                paint.setPathEffect(axis.getGridDashPathEffect());
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getFormattedLabel(value), onLeft ? content.left - gap : content.right + gap,
                    y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float x = onLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, List<String> xVals, int xCount, RectF content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float widest = 0f;
        for (String label : xVals) {
            widest = Math.max(widest, paint.measureText(label));
        }
        // Every step-th label is drawn, so labels keep the set room between them.
        float room = widest + paint.measureText("0") * xAxis.getSpaceBetweenLabels();
        float perIndex = xCount <= 1 ? content.width() : content.width() / (xCount - 1);
        int step = Math.max(1, (int) Math.ceil(room / perIndex));
        float gap = dp(5);
        for (int i = 0; i < xCount; i += step) {
            float x = xPixel(i, xCount, content);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(dp(1));
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (i < xVals.size()) {
                paint.setColor(xAxis.getTextColor());
                float y = atBottom ? content.bottom + gap + paint.getTextSize() : content.top - gap;
                canvas.drawText(xVals.get(i), x, y, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float y = atBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range, int xCount, RectF content) {
        float lastIndex = phaseX * Math.max(0, xCount - 1);
        path.reset();
        float firstX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        int drawn = 0;
        for (Entry e : set.getEntries()) {
            if (e.getXIndex() > lastIndex) {
                break;
            }
            float x = xPixel(e.getXIndex(), xCount, content);
            float y = yPixel(e.getVal(), range, content);
            if (drawn == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else if (set.isDrawCubicEnabled()) {
                float midX = (prevX + x) / 2;
                // Both control points sit at the x midpoint, ignoring the cubic intensity setting
                // that shapes curves in MPAndroidChart.
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
            drawn++;
        }
        if (drawn == 0) {
            return;
        }
        if (set.isDrawFilledEnabled() && drawn > 1) {
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(firstX, content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        float radius = dp(set.getCircleSize());
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            if (e.getXIndex() > lastIndex) {
                break;
            }
            float x = xPixel(e.getXIndex(), xCount, content);
            float y = yPixel(e.getVal(), range, content);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(set.getCircleColorHole());
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(Color.BLACK);
                // Values are always written with one decimal in US format, whereas MPAndroidChart
                // formats them with the data's value formatter.
                canvas.drawText(String.format(java.util.Locale.US, "%.1f", e.getVal()), x, y - radius - dp(3), paint);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.isEmpty()) {
            return;
        }
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.BLACK);
        canvas.drawText(description, getWidth() - getPaddingRight() - dp(10),
                getHeight() - getPaddingBottom() - dp(5), paint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = paint.getTextSize();
        float x = getPaddingLeft() + dp(5);
        float baseline = getHeight() - getPaddingBottom() - dp(5);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + dp(4);
            if (set.getLabel() != null) {
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + dp(10);
            }
        }
    }

    private void drawNoData(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.rgb(247, 189, 51));
        paint.setTextSize(dp(12));
        float y = getHeight() / 2f;
        canvas.drawText(noDataText, getWidth() / 2f, y, paint);
        if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
            canvas.drawText(noDataTextDescription, getWidth() / 2f, y + paint.getFontSpacing(), paint);
        }
    }
}
