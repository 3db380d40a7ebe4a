package net.drarazo.mama.ui.dialog;

/**
 * Implemented by an activity that wants the button clicks of its AlertDialogFragments: tag names
 * the dialog, which is the DialogInterface button.
 */
public interface DialogListener {

	void onDialogClick(String tag, int which);
}
