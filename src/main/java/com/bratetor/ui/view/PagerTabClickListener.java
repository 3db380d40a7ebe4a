package com.bratetor.ui.view;

import android.view.View;

/**
 * A tap on a tab shows its page; the tab's tag holds its position.
 */
class PagerTabClickListener implements View.OnClickListener {

    final PagerTitleStrip strip;

    PagerTabClickListener(PagerTitleStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        if (strip.viewPager != null) {
            strip.viewPager.setCurrentItem((Integer) v.getTag());
        }
    }
}
