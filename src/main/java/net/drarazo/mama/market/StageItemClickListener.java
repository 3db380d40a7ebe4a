package net.drarazo.mama.market;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click in the stage list selects that stage and shows its items.
 */
class StageItemClickListener implements AdapterView.OnItemClickListener {

	private final NecessaryFragment fragment;

	StageItemClickListener(NecessaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.sageAdapter.setSelectedStage(position);
		fragment.refreshList();
	}
}
