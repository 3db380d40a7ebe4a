/*
 * On a week-list tap, marks that week selected, scrolls the list, and shows the countdown only for
 * the current week. It then shows loading and requests that week's hint.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeekHintItemClickListener implements AdapterView.OnItemClickListener {

    final WeekHintFragment fragment;

    WeekHintItemClickListener(WeekHintFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.dateAdapter.setSelectedWeek(position);
        fragment.dateAdapter.notifyDataSetChanged();
        // Keeps up to two rows above the selection visible: position 5 scrolls to row 3, and
        // position 1 clamps to row 0.
        fragment.dateList.setSelection(Math.max(0, position - 2));

        if (fragment.dateAdapter.getCurrentWeek() == position) {
            fragment.countdownView.setVisibility(View.VISIBLE);
        } else {
            fragment.countdownView.setVisibility(View.GONE);
        }

        fragment.showLoading();

        // List positions are zero-based, while week ids start at 1.
        fragment.dataLoader.getParams().putParam("id", String.valueOf(position + 1));
        fragment.weekPresenter.execute();
    }
}
