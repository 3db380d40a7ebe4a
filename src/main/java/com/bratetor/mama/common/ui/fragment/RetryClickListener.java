/*
 * Click handler for the base error view that reruns the first load through loadData(true).
 */
package com.bratetor.mama.common.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final EasyFragment fragment;

	RetryClickListener(EasyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadData(true);
	}
}
