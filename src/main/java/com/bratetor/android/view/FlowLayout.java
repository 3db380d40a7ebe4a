/*
 * Places children in lines, the way text wraps: rows filled left to right in HORIZONTAL, or
 * columns filled top to bottom in any other orientation, with a new line started when the next
 * child would pass the available size. onMeasure does all the placement and stores each child's
 * top-left corner in its LayoutParams. onLayout only reads those stored corners, so it depends on
 * a measure pass having run first. Spacing is taken from each child's params and falls back to the
 * layout's own values, and a child's newLine flag forces a break.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

	// orientation

	public static final int HORIZONTAL = 0;

	public static final int VERTICAL = 1;

	/**
	 * Default gaps in pixels, used by children that set no spacing of their own.
	 */
	private int horizontalSpacing = 0;

	private int verticalSpacing = 0;

	/**
	 * Only HORIZONTAL is checked; any other value is handled as VERTICAL.
	 */
	private int orientation = HORIZONTAL;

	private boolean debugDraw = false;

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attr) {
		return createLayoutParams(attr);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return createLayoutParams(p);
	}

	public FlowLayout(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The space left inside the padding. Measuring uses the size along the line direction.
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		// "Length" is the axis a line grows along and "thickness" is the axis across lines; in
		// vertical mode the axes swap.
		int mode = modeWidth;
		int size = sizeWidth;
		if (orientation != HORIZONTAL) {
			mode = modeHeight;
			size = sizeHeight;
		}

		int lineThicknessWithSpacing = 0;
		int lineThickness = 0;
		int lineLengthWithSpacing = 0;
		int prevLinePosition = 0;
		int layoutThickness = 0;
		int layoutLength = 0;

		int count = getChildCount();
		for (int i = 0; i < count; i++) {

			View child = getChildAt(i);

			// GONE children take no space and have no effect on line breaks.
			if (child.getVisibility() == View.GONE) {
				continue;
			}

			// The cast holds because checkLayoutParams forces every child's params through
			// createLayoutParams.
			FlowLayout.LayoutParams p = (FlowLayout.LayoutParams) child.getLayoutParams();

			// Padding is passed so that MATCH_PARENT children get the inner size, not the full
			// size.
			child.measure(
					getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), p.width),
					getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), p.height));

			int spacingX = getHorizontalSpacing(p);
			int spacingY = getVerticalSpacing(p);

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			int childLength = childWidth;
			int childThickness = childHeight;
			int lengthSpacing = spacingX;
			int thicknessSpacing = spacingY;

			if (orientation != HORIZONTAL) {
				childLength = childHeight;
				childThickness = childWidth;
				lengthSpacing = spacingY;
				thicknessSpacing = spacingX;
			}

			// line length up to the end of this child, without its trailing spacing
			int lineLength = lineLengthWithSpacing + childLength;
			// The trailing gap is carried forward, so the next child starts after it.
			lineLengthWithSpacing = lineLength + lengthSpacing;

			boolean newLine = (p.newLine || ((mode != MeasureSpec.UNSPECIFIED) && (lineLength > size)));

			if (newLine) {
				// The new line starts after the previous line's thickness including its spacing.
				prevLinePosition = prevLinePosition + lineThicknessWithSpacing;
				lineLengthWithSpacing = childLength + lengthSpacing;
				lineLength = childLength;

				lineThickness = childThickness;
				lineThicknessWithSpacing = childThickness + thicknessSpacing;
			} else {
				// Both values track the thickest child. The spaced value places the next line,
				// while the bare one sizes the layout, so the last line's trailing gap is not
				// counted.
				lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, childThickness + thicknessSpacing);
				lineThickness = Math.max(lineThickness, childThickness);
			}

			// Subtracting the child's length from the end of the line gives the child's starting
			// offset.
			int positionX = getPaddingLeft() + lineLength - childLength;
			int positionY = getPaddingTop() + prevLinePosition;

			if (orientation != HORIZONTAL) {
				positionX = getPaddingLeft() + prevLinePosition;
				positionY = getPaddingTop() + lineLength - childHeight;
			}
			p.setPosition(positionX, positionY);

			layoutLength = Math.max(layoutLength, lineLength);
			// This is reassigned for every child, so after the loop it holds the last line's
			// offset plus its thickness.
			layoutThickness = prevLinePosition + lineThickness;
		}

		if (orientation == HORIZONTAL) {
			layoutLength = layoutLength + getPaddingLeft() + getPaddingRight();
			layoutThickness = layoutThickness + getPaddingBottom() + getPaddingTop();
		} else {
			layoutLength = layoutLength + getPaddingBottom() + getPaddingTop();
			layoutThickness = layoutThickness + getPaddingLeft() + getPaddingRight();
		}

		if (orientation == HORIZONTAL) {
			// resolveSize returns the spec size under EXACTLY, caps at it under AT_MOST, and uses
			// the wanted size under UNSPECIFIED.
			setMeasuredDimension(resolveSize(layoutLength, widthMeasureSpec), resolveSize(layoutThickness, heightMeasureSpec));
		} else {
			setMeasuredDimension(resolveSize(layoutThickness, widthMeasureSpec), resolveSize(layoutLength, heightMeasureSpec));
		}
	}

	private int getVerticalSpacing(LayoutParams p) {
		// -1 (NO_SPACING) in the child params means fall back to the layout default.
		return p.hasVerticalSpacing() ? p.verticalSpacing : verticalSpacing;
	}

	private int getHorizontalSpacing(LayoutParams p) {
		return p.hasHorizontalSpacing() ? p.horizontalSpacing : horizontalSpacing;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			FlowLayout.LayoutParams flowLayoutParams = (FlowLayout.LayoutParams) child.getLayoutParams();
			// The stored positions already include padding and are relative to this view, as
			// layout expects, so l and t are not needed.
			child.layout(flowLayoutParams.positionX, flowLayoutParams.positionY,
					flowLayoutParams.positionX + child.getMeasuredWidth(), flowLayoutParams.positionY + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		// Markers are drawn after each child so they appear on top of it.
		drawDebugMarkers(canvas, child);
		return more;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Returning false makes ViewGroup convert the params through generateLayoutParams(p); that
		// copy keeps only width and height, so spacing stays unset and newLine stays false.
		return p instanceof FlowLayout.LayoutParams;
	}

	protected LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public LayoutParams createLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	protected LayoutParams createLayoutParams(ViewGroup.LayoutParams layoutParams) {
		return new LayoutParams(layoutParams);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// With attrs null, every value read below takes its default.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

		try {
			horizontalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
			verticalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
			orientation = array.getInteger(R.styleable.FlowLayout_orientation, HORIZONTAL);
			debugDraw = array.getBoolean(R.styleable.FlowLayout_debugDraw, false);
		} finally {
			// The TypedArray must be recycled; finally makes sure that happens even if a read
			// throws.
			array.recycle();
		}
	}

	private void drawDebugMarkers(Canvas canvas, View child) {
		if (!debugDraw) return;

		// New Paint objects are made on every draw of every child, but only while debugDraw is on.
		Paint horizontalEdge = createDebugPaint(0xffffff00);
		Paint verticalEdge = createDebugPaint(0xff00ff00);
		Paint newLineEdge = createDebugPaint(0xffff0000);

		float size, x, y;

		LayoutParams lp = (LayoutParams) child.getLayoutParams();
		// Per-child spacing is drawn with the horizontalEdge paint and layout-default spacing with
		// verticalEdge, so the two sources can be told apart.
		if (lp.horizontalSpacing > 0) {
			x = child.getRight();
			y = child.getTop() + child.getHeight() / 2f;
			canvas.drawLine(x, y, x + lp.horizontalSpacing, y, horizontalEdge);
			// These two 4px strokes meet at the arrow tip to form its head.
			canvas.drawLine(x + lp.horizontalSpacing - 4, y - 4, x + lp.horizontalSpacing, y, horizontalEdge);
			canvas.drawLine(x + lp.horizontalSpacing - 4, y + 4, x + lp.horizontalSpacing, y, horizontalEdge);
		} else if (horizontalSpacing > 0) {
			x = child.getRight();
			y = child.getTop() + child.getHeight() / 2f;
			canvas.drawLine(x, y, x + horizontalSpacing, y, verticalEdge);
			canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, verticalEdge);
			canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, verticalEdge);
		}

		if (lp.verticalSpacing > 0) {
			x = child.getLeft() + child.getWidth() / 2f;
			y = child.getBottom();
			canvas.drawLine(x, y, x, y + lp.verticalSpacing, horizontalEdge);
			canvas.drawLine(x - 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, horizontalEdge);
			canvas.drawLine(x + 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, horizontalEdge);
		} else if (verticalSpacing > 0) {
			x = child.getLeft() + child.getWidth() / 2f;
			y = child.getBottom();
			canvas.drawLine(x, y, x, y + verticalSpacing, verticalEdge);
			canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalEdge);
			canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalEdge);
		}

		// Marks the leading edge of a child that forces a break, across the line direction.
		if (lp.newLine) {
			if (orientation == HORIZONTAL) {
				size = 6;
				x = child.getLeft();
				y = child.getTop() + child.getHeight() / 2f;
				canvas.drawLine(x, y - size, x, y + size, newLineEdge);
			} else {
				size = 6;
				x = child.getLeft() + child.getWidth() / 2f;
				y = child.getTop();
				canvas.drawLine(x - size, y, x + size, y, newLineEdge);
			}
		}
	}

	private Paint createDebugPaint(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStrokeWidth(2f);
		return paint;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {

		/**
		 * Sentinel for "not set". A value of -1 read from XML is treated the same as unset.
		 */
		private static int NO_SPACING = -1;

		int horizontalSpacing = NO_SPACING;

		int verticalSpacing = NO_SPACING;

		boolean newLine = false;

		/**
		 * Written by onMeasure and read by onLayout, in this view's coordinates with padding
		 * included.
		 */
		int positionX;
		int positionY;

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			initAttributes(c, attrs);
		}

		/**
		 * Copies only width and height; spacing and newLine keep their defaults.
		 */
		public LayoutParams(ViewGroup.LayoutParams p) {
			super(p);
		}

		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != NO_SPACING;
		}

		public boolean hasVerticalSpacing() {
			return verticalSpacing != NO_SPACING;
		}

		public void setPosition(int x, int y) {
			positionX = x;
			positionY = y;
		}

		private void initAttributes(Context context, AttributeSet attributes) {
			TypedArray array = context.obtainStyledAttributes(attributes, R.styleable.FlowLayout_LayoutParams);

			try {
				horizontalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, NO_SPACING);
				verticalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, NO_SPACING);
				newLine = array.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
			} finally {
				array.recycle();
			}
		}
	}
}
