/*
 * Forwards only the pager's settled-page events to the strip; both scroll callbacks do nothing, so
 * the indicator moves when a page is selected, not along with a drag.
 */
package com.bratetor.ui.view;

import android.support.v4.view.ViewPager;

/**
 * Moves the strip's indicator to the page the pager settles on.
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerTitleStrip strip;

    PagerPageChangeListener(PagerTitleStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        strip.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
