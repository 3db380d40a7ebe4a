package net.drarazo.mama.huaiyun.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the clicked advice in AdviceDetailActivity, passing the whole list so the detail screen
 * can page to its neighbours.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final AdviceFragment fragment;

	ItemClickListener(AdviceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), AdviceDetailActivity.class);
		intent.putExtra("extra_position", position);
		intent.putExtra("extra_data", new ArrayList<Object>(fragment.presenter.getList()));
		fragment.startActivity(intent);
	}
}
