package com.bratetor.huaiyun.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a stage selects it and fills the main list with its groups.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final NecessaryFragment fragment;

    ItemClickListener(NecessaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.categoryAdapter.setSelection(position);
        fragment.refreshList();
    }
}
