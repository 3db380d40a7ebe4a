/*
 * Makes tag selection in the goods fragment single-choice. Checking a tag stores its id as the
 * only filter, and unchecking clears it.
 */
package com.bratetor.mama.store.ui.fragment;

import com.bratetor.mama.store.ui.view.OnTagCheckedListener;

class GoodsSelectionListener implements OnTagCheckedListener {
    final StoreGoodsFragment goodsFragment;

    GoodsSelectionListener(StoreGoodsFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onTagChecked(long tagId, boolean checked) {
        if (checked) {
            // unique selection
            goodsFragment.setCheckedId(tagId);

            goodsFragment.tags = "" + tagId;
        } else {
            goodsFragment.setCheckedId(-1L);
            goodsFragment.tags = null;
        }

        // Whether checked or unchecked, paging is reset and the list reloads as an initial load,
        // so results always match the new filter.
        goodsFragment.reload();
        goodsFragment.getRecyclerView().resetPageSize();
        goodsFragment.loadData(true);
    }
}
