package com.bratetor.mama.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;

/**
 * Hooks called in a fixed order by EasyFragment.onCreateView.
 */
public interface FragmentContract {
	/**
	 * Which layout to use for this fragment.
	 *
	 * @return the layout resource id.
	 */
	public int getLayoutId();

	/**
	 * Initialize the views.
	 *
	 * @param inflater the layout inflater.
	 * @param rootView the root view(of this fragment).
	 */
	public void initViews(LayoutInflater inflater, View rootView);

	/**
	 * Bind the data to view(s).
	 *
	 * @param inflater the layout inflater.
	 * @param rootView the root view(of this fragment).
	 */
	public void bindData(LayoutInflater inflater, View rootView);

	/**
	 * Set the listener(s).
	 *
	 * @param inflater the layout inflater.
	 * @param rootView the root view(of this fragment).
	 */
	public void setupListeners(LayoutInflater inflater, View rootView);

	/**
	 * May return null; fragments then skip all task work.
	 */
	public MessageTask createPresenter(Bundle arguments);
}
