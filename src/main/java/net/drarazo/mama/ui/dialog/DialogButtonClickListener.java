package net.drarazo.mama.ui.dialog;

import android.content.DialogInterface;

/**
 * Hands every button click of the dialog to its fragment.
 */
class DialogButtonClickListener implements DialogInterface.OnClickListener {

	private final BaseDialogFragment fragment;

	DialogButtonClickListener(BaseDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.onButtonClick(which);
	}
}
