/*
 * Turns one finger's touch path into an ordered list of grid dots and paints it. Each touch point
 * goes through detect, which finds a nearby dot with hitItem and appends it with addItem; the
 * pattern list and the chosen grid hold the same dots, and clearPattern resets both. onDraw paints
 * the line and dots in the colour of the current FeedbackState, which callers set after judging
 * the finished pattern.
 */
package com.bratetor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 grid of dots on which an unlock pattern is drawn with one finger. A dot joins the pattern
 * when the finger comes near its centre; passing straight over an unused dot between two chosen
 * ones joins it too. Lifting the finger reports the pattern through ItemListener.onDataAppended.
 * A new touch starts a new pattern.
 */
public class LockPatternView extends View {

    private static final int COLOR_DOT = 0x99FFFFFF;
    private static final int COLOR_CORRECT = Color.WHITE;
    private static final int COLOR_WRONG = 0xFFFFD54F;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Dots in drawing order; chosen marks the same dots by row and column so a membership test is
     * a direct lookup, and the two must always change together.
     */
    private final List<Item> pattern = new ArrayList<Item>();
    private final boolean[][] chosen = new boolean[3][3];

    private ItemListener listener;
    /**
     * Wrong only after setDisplayMode; clearPattern, and so every new touch down, sets it back to
     * Correct.
     */
    private FeedbackState displayMode = FeedbackState.Correct;
    private boolean inputEnabled = true;
    /**
     * True from the first dot hit in a gesture until the finger lifts or the gesture is cancelled;
     * onDraw draws the trailing segment to the finger only while it is set.
     */
    private boolean inProgress;
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setOnPatternListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(FeedbackState mode) {
        displayMode = mode;
        invalidate();
    }

    public FeedbackState getDisplayMode() {
        return displayMode;
    }

    public void clearPattern() {
        pattern.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                chosen[row][column] = false;
            }
        }
        displayMode = FeedbackState.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /**
     * A copy of the dots drawn so far.
     */
    public List<Item> getPattern() {
        return new ArrayList<Item>(pattern);
    }

    private float cellWidth() {
        // Each cell is a third of the area inside the padding, e.g. 300px wide with no padding
        // gives 100px cells.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    private float dotRadius() {
        // An eighth of the smaller cell side: 12.5px for 100px cells, and onDraw draws chosen dots
        // 1.5 times larger.
        return Math.min(cellWidth(), cellHeight()) / 8f;
    }

    /**
     * The dot whose centre lies within a third of a cell of (x, y), or null.
     */
    private Item hitItem(float x, float y) {
        // A third of the smaller cell side, about 33px for 100px cells, so hit circles of
        // neighbouring dots never overlap and the gaps between dots hit nothing.
        float hit = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hit * hit) {
                    return Item.of(row, column);
                }
            }
        }
        return null;
    }

    private void addItem(Item item) {
        if (!pattern.isEmpty()) {
            Item last = pattern.get(pattern.size() - 1);
            int dr = item.getRow() - last.getRow();
            int dc = item.getColumn() - last.getColumn();
            // Only a jump of two with no step of exactly one has a dot in between: (0,0) to (0,2)
            // passes (0,1) and (0,0) to (2,2) passes (1,1), while (0,0) to (1,2) adds nothing.
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                int midRow = last.getRow() + dr / 2;
                int midColumn = last.getColumn() + dc / 2;
                // A middle dot that is already used is not added again; the line just passes over
                // it.
                if (!chosen[midRow][midColumn]) {
                    chosen[midRow][midColumn] = true;
                    pattern.add(Item.of(midRow, midColumn));
                }
            }
        }
        chosen[item.getRow()][item.getColumn()] = true;
        pattern.add(item);
        if (listener != null) {
            // One onDataLoaded call covers both a filled-in middle dot and the hit dot, and the
            // listener gets a fresh copy so it cannot change the view's own list.
            listener.onDataLoaded(getPattern());
        }
    }

    private void detect(float x, float y) {
        Item item = hitItem(x, y);
        // Chosen dots are ignored, so each dot appears at most once and onPatternStart fires at
        // the first dot hit, not at touch down.
        if (item != null && !chosen[item.getRow()][item.getColumn()]) {
            if (!inProgress) {
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
            }
            addItem(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed when input is off or the view is disabled.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch down starts over: the old pattern and any Wrong colour are cleared
                // and the listener is told before a new dot can be added.
                clearPattern();
                if (listener != null) {
                    listener.updateLock();
                }
                inProgress = false;
                touchX = event.getX();
                touchY = event.getY();
                detect(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are checked first, so a fast swipe still
                // picks up dots it crossed between events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detect(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchX = event.getX();
                touchY = event.getY();
                detect(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Clearing the finger position stops the trailing segment; the finished pattern
                // stays on screen until the next touch or clearPattern.
                touchX = -1;
                touchY = -1;
                // A lift with no dot hit reports nothing.
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onDataAppended(getPattern());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                touchY = -1;
                inProgress = false;
                // A cancelled gesture leaves no pattern and reports only updateLock, never
                // onDataAppended.
                clearPattern();
                if (listener != null) {
                    listener.updateLock();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == FeedbackState.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float radius = dotRadius();

        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Item item = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(item.getColumn()), centerY(item.getRow()));
                } else {
                    path.lineTo(centerX(item.getColumn()), centerY(item.getRow()));
                }
            }
            if (inProgress && touchX >= 0) {
                path.lineTo(touchX, touchY);
            }
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
        }

        // Dots are painted after the line so they sit on top of it; chosen dots are larger and
        // take the feedback colour.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean on = chosen[row][column];
                dotPaint.setColor(on ? color : COLOR_DOT);
                canvas.drawCircle(centerX(column), centerY(row), on ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}
