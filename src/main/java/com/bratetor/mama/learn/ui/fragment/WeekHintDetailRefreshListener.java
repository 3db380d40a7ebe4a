/*
 * Pages through week hint content on pull gestures. A pull first steps weekType through the
 * fragment's typeCycle and reloads locally. Only past either end of the cycle does it ask
 * dataLoader and weekPresenter for the neighbouring week.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WeekHintDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final WeekHintDetailFragment fragment;

    WeekHintDetailRefreshListener(WeekHintDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // weekType serves as an index into typeCycle and is then replaced by the entry stored
        // there. Local reloads complete the refresh at once, while the remote branch leaves it
        // running.
        if (fragment.weekType > 0) {
            fragment.weekType = fragment.typeCycle[fragment.weekType - 1];
            fragment.loadData(false);
            refreshView.onRefreshComplete();
        } else {
            if (fragment.weekContent.week > 1) {
                fragment.dataLoader.getParams().putParam("id", String.valueOf(fragment.weekContent.week - 1));
                fragment.weekPresenter.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (fragment.weekType < fragment.typeCycle.length - 1) {
            fragment.weekType = fragment.typeCycle[fragment.weekType + 1];
            fragment.loadData(false);
            refreshView.onRefreshComplete();
        } else {
            // Week 41 is the last week requested on pull-up, just as week 1 is the first on
            // pull-down; at either bound the gesture simply ends.
            if (fragment.weekContent.week < 41) {
                fragment.dataLoader.getParams().putParam("id", String.valueOf(fragment.weekContent.week + 1));
                fragment.weekPresenter.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        }
    }
}
