/*
 * Shows the helper's rows in a recycler list with a QinggongView header above them. onCreate
 * copies each String[] row from the helper into a list and builds the adapter, which renders every
 * row with QinggongItemView. initViews then turns off paging and shows the content at once, since
 * all rows are already present.
 */
package com.bratetor.tool.nannv;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.nannv.helper.QinggongHelper;
import com.bratetor.tool.nannv.view.QinggongItemView;
import com.bratetor.tool.nannv.view.QinggongView;

import java.util.ArrayList;
import java.util.List;

public class QinggongFragment extends EasyRecyclerFragment {
  /**
   * One helper instance is shared by the row adapter and the header view.
   */
  private QinggongHelper qinggongHelper = new QinggongHelper();

  private EasyRecyclerAdapter<String[]> adapter;

  @Override
  public RecyclerView.Adapter getAdapter() {
    // Null until onCreate has built the adapter.
    return adapter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String[]> items = new ArrayList<String[]>();
    for (int i = 0; i < qinggongHelper.getItems().length; i++) {
      items.add(qinggongHelper.getItems()[i]);
    }
    adapter = new EasyRecyclerAdapter<String[]>(getActivity(), items, QinggongItemView.class);
  }

  @Override
  public void initViews(LayoutInflater inflater, View rootView) {
    super.initViews(inflater, rootView);

    // The list is complete after onCreate, so the load-more progress and loading are turned off.
    getRecyclerView().setMoreProgressEnabled(false);
    getRecyclerView().disableLoadMore();

    // The summary view sits above the list items
    QinggongView qinggongView = new QinggongView(getActivity());
    qinggongView.setQinggongHelper(qinggongHelper);
    getRecyclerView().addHeaderView(qinggongView);

    getRecyclerView().showContentLayout();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_qinggong;
  }
}
