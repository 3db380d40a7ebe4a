/*
 * EasyFragment subclass whose only behaviour is returning a fixed layout resource id.
 */
package com.bratetor.ui.fragment;

import com.bratetor.mama.common.ui.fragment.EasyFragment;

/**
 * 分享
 */
public class ShareFragment extends EasyFragment {

	@Override
	public int getLayoutId() {
		return 2130903104;
	}
}
