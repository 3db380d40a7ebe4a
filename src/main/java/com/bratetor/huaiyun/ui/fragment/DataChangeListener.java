package com.bratetor.huaiyun.ui.fragment;

import com.bratetor.huaiyun.model.ItemData;
import com.bratetor.huaiyun.ui.activity.NecessaryDetailActivity;
import com.bratetor.huaiyun.ui.view.OnListItemClickListener;

/**
 * A tap on a goods kind opens its detail list, titled with its name.
 */
class DataChangeListener implements OnListItemClickListener {

    final NecessaryFragment fragment;

    DataChangeListener(NecessaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListItemClick(ItemData item) {
        if (fragment.getActivity() != null) {
            NecessaryDetailActivity.start(fragment.getActivity(), item.name, item);
        }
    }
}
