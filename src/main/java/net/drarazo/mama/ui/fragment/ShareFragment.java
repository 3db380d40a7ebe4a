/*
 * Inflates the fixed fragment_share layout and runs the base initViews on it; it defines no other
 * behavior.
 */
package net.drarazo.mama.ui.fragment;

import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.drarazo.mama.R;

public class ShareFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share, null);
		initViews(inflater, view);
		return view;
	}

}
