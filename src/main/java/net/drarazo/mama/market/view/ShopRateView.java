/*
 * Paints a row of up to five identical rating icons whose kind and number come from a rating
 * level. setRateRaw turns a raw score into a level through the threshold table and hands it to
 * setRate. setRate picks the drawable, stores the count and resizes the layout params to fit, and
 * onDraw then paints from that stored state.
 */
package net.drarazo.mama.market.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetor.android.device.DensityUtils;

import java.util.Arrays;

import net.drarazo.mama.R;

public class ShopRateView extends ImageView {
	private int starWidth;
	private int starHeight;
	private int gapWidth;
	private Rect starBounds;
	private int starDrawableRes = 0;
	/**
	 * Number of icons to paint, 0 to 5. At 0, onDraw returns before loading any drawable, so an
	 * unset starDrawableRes is never used.
	 */
	private int starCount = 0;

	public ShopRateView(Context context) {
		super(context);
		initState();
	}

	public ShopRateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
	}

	public ShopRateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initState();
	}

	private void initState() {
		if (isInEditMode()) {
			return;
		}
		gapWidth = DensityUtils.dpToPx(getContext(), 2.0F);
		starWidth = this.getResources().getDimensionPixelSize(R.dimen.shop_star_width);
		starHeight = this.getResources().getDimensionPixelSize(R.dimen.shop_star_width);

		starBounds = new Rect();
	}

	/**
	 * 原始评分的分级阈值，用于换算星级
	 */
	private static final int[] rateStep = { 10, 40, 90, 150, 250, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000, 500000,
			1000000, 2000000, 5000000, 10000000 };

	/**
	 * 传入原始的评分，按rateStep阈值换算为等级（1-20）后交给setRate显示
	 */
	public void setRateRaw(int raw) {
		// binarySearch gives the match index, or minus the insertion point minus one. Raw 100 sits
		// between 90 and 150, so the result is -4 and the rate is 4; an exact 90 is index 2, rate
		// 3. The level is always 1 to 20.
		int result = Arrays.binarySearch(rateStep, raw);
		int rate;
		if (result < 0) {
			rate = -result;
		} else {
			rate = result + 1;
		}
		setRate(rate);
	}

	/**
	 * <pre>
	 * 1-5  红星 
	 * 6-10 金钻 
	 * 11-15 皇冠 
	 * 16-20 金皇冠
	 * >20 显示5个金皇冠
	 * 小于1 无
	 * </pre>
	 */
	public void setRate(int rate) {
		if (rate < 1) {
			starCount = 0;
		} else if (rate >= 1 && rate <= 5) {
			starDrawableRes = R.drawable.red_star;
			starCount = rate;
		} else if (rate >= 6 && rate <= 10) {
			starDrawableRes = R.drawable.gold_star;
			starCount = rate - 5;
		} else if (rate >= 11 && rate <= 15) {
			starDrawableRes = R.drawable.red_crown;
			starCount = rate - 10;
		} else if (rate >= 16 && rate <= 20) {
			starDrawableRes = R.drawable.gold_crown;
			starCount = rate - 15;
		} else if (rate > 20) {
			starDrawableRes = R.drawable.gold_crown;
			starCount = 5;
		} else {
			starDrawableRes = R.drawable.red_star;
			starCount = 1;
		}
		// Three icons need 3 * starWidth + 2 * gapWidth; with no icons this is minus one gap,
		// hence the clamp to 0.
		int width = starWidth * starCount + (starCount - 1) * gapWidth;
		width = Math.max(width, 0);

		// Only these three parent types are resized, each through its own params cast; with no
		// parent yet the size stays unchanged.
		ViewGroup parent = (ViewGroup) getParent();
		if (parent instanceof LinearLayout) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
			params.width = width;
			params.height = starHeight;
			setLayoutParams(params);
		} else if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
			params.width = width;
			params.height = starHeight;
			setLayoutParams(params);
		} else if (parent instanceof FrameLayout) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = width;
			params.height = starHeight;
			setLayoutParams(params);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (starCount <= 0) {
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(starDrawableRes)).getBitmap();
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		starBounds.left = 0;
		starBounds.top = 0;
		starBounds.right = starCount * starWidth + (starCount - 1) * gapWidth;
		starBounds.bottom = starHeight;
		for (int i = 0; i < starCount; i++) {
			// Each icon is drawn at its bitmap's own size, stepping one icon width plus one gap,
			// so the third icon starts at 2 * (starWidth + gapWidth).
			canvas.drawBitmap(bitmap, (starWidth + gapWidth) * i, 0, null);
		}
	}
}
