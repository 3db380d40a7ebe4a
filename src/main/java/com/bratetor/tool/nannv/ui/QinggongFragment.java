/*
 * Builds a list whose header is an input form and whose rows come from a chart. One QinggongHelper
 * instance is shared between the two: the header uses it to compute results, and the adapter takes
 * its rows from getChart.
 */
package com.bratetor.tool.nannv.ui;

import android.feiben.template.adapter.ListItemAdapter;
import android.feiben.template.fragment.BaseListFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.tool.nannv.ui.helper.QinggongHelper;
import com.bratetor.tool.nannv.ui.view.QinggongItemView;
import com.bratetor.tool.nannv.ui.view.QinggongView;

public class QinggongFragment extends BaseListFragment {

    private QinggongHelper helper = new QinggongHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qinggong;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        // Input form sits above the chart rows
        QinggongView header = new QinggongView(getActivity());
        // The helper must be set before the user can press OK, because onOkClick uses it without a
        // null check.
        header.setQinggongHelper(helper);
        // The false flag keeps the form row from being selectable as a list item; the header is
        // added before setAdapter, which older ListView releases require.
        getListView().addHeaderView(header, null, false);

        ListItemAdapter adapter =
                new ListItemAdapter<>(
                        getActivity(), helper.getChart(), QinggongItemView.class);

        getListView().setAdapter(adapter);


    }
}
