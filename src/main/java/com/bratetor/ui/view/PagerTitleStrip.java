/*
 * Draws a row of equal-width tabs for a ViewPager with a sliding indicator image under the
 * selected one. setTitles rebuilds one inflated, weighted tab per TitleItem inside tabContainer
 * and installs pageChangeListener on the pager, and every tab shares tabClickListener. Each
 * onMeasure with tabs present reruns updateIndicator, which centers the indicator in one slot
 * through its image matrix and then reapplies the current selection. selectTab animates the
 * indicator from currentIndex to the new slot and recolors every tab text, so currentIndex is the
 * state both paths share.
 */
package com.bratetor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.bratetor.R;

public class PagerTitleStrip extends FrameLayout{

	/**
	 * Holds the tab views; it is added first, so the indicator added after it draws on top.
	 */
	private LinearLayout tabContainer;
	private LayoutInflater inflater;
	private List<TitleItem> tabs;
	/**
	 * Text views in tab order, parallel to tabs, so selectTab can recolor them by index.
	 */
	private List<TextView> tabViews;
	private ImageView indicator;	
	private int stripHeight;
	private int stripWidth;
	private int indicatorWidth;
	private int tabGap;
	/**
	 * Left inset that centers the indicator inside one tab slot; only updateIndicator sets it.
	 */
	private int indicatorOffset;
	private int currentIndex;
	private int normalColor;
	private int selectedColor;

	
	private OnPageChangeListener pageChangeListener = new PagerPageChangeListener(this);	
	private OnClickListener tabClickListener = new PagerTabClickListener(this);
	ViewPager viewPager;
	
	
	public PagerTitleStrip(Context context) {
		this(context, null);
	}

	public PagerTitleStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.PagerTitleStrip);
		// Attributes are read by index into the PagerTitleStrip styleable: index 0 is the
		// unselected text color (gray by default), index 1 the selected one (black by default).
		normalColor = array.getColor(0, 0xff848484);
		selectedColor = array.getColor(1, 0xff000000);		
		array.recycle();
		
		initView();
	}
	
	private void initView(){
		inflater = LayoutInflater.from(getContext());
		tabs = new ArrayList<TitleItem>();
		tabViews = new ArrayList<TextView>();
		// The first tab gets only a right margin and the last only a left one, so adjacent tabs
		// end up 2 px apart and the outer edges stay flush.
		tabGap = 1; //px
		
		tabContainer = new LinearLayout(getContext());
		addView(tabContainer);
		
		Drawable indicatorDrawable = getResources().getDrawable(R.drawable.tabindicator_r3_bg);
		indicator = new ImageView(getContext());
		// MATRIX scale type lets updateIndicator move the drawable inside the full-width view by
		// translating its image matrix instead of resizing the view.
		indicator.setScaleType(ImageView.ScaleType.MATRIX);
		indicator.setImageDrawable(indicatorDrawable);
		indicatorWidth = indicatorDrawable.getIntrinsicWidth();	

		// Matches the parent's width, wraps its content height and sits at the bottom of the
		// strip.
		LayoutParams params = new LayoutParams(-1, -2, Gravity.BOTTOM);
		addView(indicator, params);
	}
	
	private void updateIndicator(){
		// onMeasure skips this while tabs is empty, so it never divides by zero. Example: width 720, 3
		// tabs, indicator 80 gives slot 240 and offset 80.
		indicatorOffset = ((stripWidth / tabs.size()) - indicatorWidth) / 2;
		
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);
		// Clearing the fill-after animation first drops any old slide; selectTab(currentIndex)
		// then animates from and to the same slot, which puts the indicator back under the
		// selected tab after a remeasure.
		indicator.clearAnimation();
		
		selectTab(currentIndex);
	}
	
	private void addTabs(){
		int length = tabs.size();
		for(int i = 0; i < length; i++){
			TitleItem title = tabs.get(i);	
			
			View tabView = inflater.inflate(R.layout.pager_title_layout, null);
			// The tag holds the tab's position, the only per-tab data the shared click listener
			// receives.
			tabView.setTag(i);
			tabView.setOnClickListener(tabClickListener);
			TextView text = (TextView) tabView.findViewById(R.id.pagerTitleText);
			text.setText(title.text);
			text.setTextColor(normalColor);
			// Only a positive resource id adds a left icon; 0 means no icon.
			if(title.iconResId > 0){
				text.setCompoundDrawablesWithIntrinsicBounds(title.iconResId, 0, 0, 0);
			}
			tabViews.add(text);
			
			// MATCH_PARENT width with weight 1 gives every tab an equal share of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	
			params.weight = 1;
				
			// A single tab takes this branch and gets only a right margin.
			if(i == 0){
				params.rightMargin = tabGap;
			}else if(i == length - 1){
				params.leftMargin = tabGap;
			}else{
				params.leftMargin = tabGap;
				params.rightMargin = tabGap;
			}
			
			tabContainer.addView(tabView, params);
		}
	}
	
	public void setTitles(List<TitleItem> listTitles, ViewPager pViewPager){
		// Tabs, their views and the text list are all cleared before rebuilding, so a second call
		// replaces the strip instead of appending; currentIndex keeps its old value.
		tabs.clear();
		tabs.addAll(listTitles);
		tabContainer.removeAllViews();
		tabViews.clear();
		addTabs();		
		
		viewPager = pViewPager;
		viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Width and height come from the specs offered by the parent, not from the measured
		// result.
		stripWidth = MeasureSpec.getSize(widthMeasureSpec);
		stripHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		if (!tabs.isEmpty()) {
			updateIndicator();
		}
	}
	
	private void animateIndicator(int oldIndex, int newIndex, long duration) {
		// This rebuilds one slot width from the offset. With offset 80 and indicator 80 it is 240,
		// so moving from tab 0 to tab 2 slides from 0 to 480 px.
		int itemWidth = (indicatorOffset * 2 + indicatorWidth);
		float from = oldIndex == 0 ? 0 : itemWidth * oldIndex;
		int to = newIndex == 0 ? 0 : itemWidth * newIndex;
		TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
		// Fill-after keeps the indicator at its end position, because the animation moves only the
		// drawing and leaves the matrix as it was.
		animation.setFillAfter(true);
		animation.setDuration(duration);
		indicator.startAnimation(animation);
	}
	
	final void selectTab(int index) {
		// This must run before currentIndex is overwritten, because it reads the old index as its
		// starting slot.
		animateIndicator(currentIndex, index, 300);
		
		currentIndex = index;		
		for (int i = 0; i < tabViews.size(); i++) {
			TextView text = tabViews.get(i);
			if (i == currentIndex) {
				text.setTextColor(selectedColor);
			} else {
				text.setTextColor(normalColor);
			}
		}
	}

}
