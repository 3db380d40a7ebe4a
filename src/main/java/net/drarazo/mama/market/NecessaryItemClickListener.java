/*
 * Called by ItemAdapter with the clicked item; reads the fragment's selected stage and starts
 * NecessaryDetailActivity from the fragment's activity.
 */
package net.drarazo.mama.market;

import net.drarazo.mama.market.adapter.ItemAdapter;
import net.drarazo.mama.market.model.CategoryInfo;
import net.drarazo.mama.market.model.ItemInfo;

/**
 * A click on an item opens its goods, titled with the selected stage.
 */
class NecessaryItemClickListener implements ItemAdapter.ItemClickListener {

	private final NecessaryFragment fragment;

	NecessaryItemClickListener(NecessaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ItemInfo item) {
		// A detached fragment has no activity to start from, so the click is dropped.
		if (fragment.getActivity() == null) {
			return;
		}
		CategoryInfo stage = fragment.sageAdapter.getSelectedStage();
		// With no loaded stage selected, the stage name passed is null.
		NecessaryDetailActivity.start(fragment.getActivity(), stage == null ? null : stage.name, item);
	}
}
