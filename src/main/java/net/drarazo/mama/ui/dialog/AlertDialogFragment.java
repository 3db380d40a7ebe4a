/*
 * Builds an AlertDialog from string arguments and reports button clicks to the host activity.
 * BaseDialogFragment keeps the args bundle across instance saves, and onRestoreArgs copies the
 * known keys into it. onCreateDialog adds only the parts whose keys are present, and onButtonClick
 * forwards a click together with the stored tag.
 */
package net.drarazo.mama.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Alert dialog fragment, support an activity implements its own dialog click
 * listener.
 * 
 */
public class AlertDialogFragment extends BaseDialogFragment {

	/**
	 * Set only while attached to an activity that implements DialogListener; otherwise null, and
	 * clicks are then dropped.
	 */
	private DialogListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (activity instanceof DialogListener) {
			listener = (DialogListener) activity;
		} else {
			listener = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// args already exists from onCreate, so this only overlays the saved keys through
		// onRestoreArgs.
		if (savedInstanceState != null) {
			initArgs(savedInstanceState);
		}

		FragmentActivity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		if (args.containsKey("title")) {
			builder.setTitle(args.getString("title"));
		}

		if (args.containsKey("message")) {
			builder.setMessage(args.getString("message"));
		}

		// All three buttons share the one listener from getClickListener. An absent key leaves
		// that button out, so a dialog with none of these keys has no buttons.
		if (args.containsKey("positive_button_text")) {
			builder.setPositiveButton(args.getString("positive_button_text"),
					getClickListener());
		}

		if (args.containsKey("negative_button_text")) {
			builder.setNegativeButton(args.getString("negative_button_text"),
					getClickListener());
		}

		if (args.containsKey("neutral_button_text")) {
			builder.setNeutralButton(args.getString("neutral_button_text"),
					getClickListener());
		}

		return builder.create();
	}

	@Override
	protected void onRestoreArgs(Bundle savedInstanceState) {
		// restore title as a string, message as a string
		// positive/negative/neutral button texts as strings
		super.onRestoreArgs(savedInstanceState);

		// The tag is copied along with the other strings, so clicks after a restore still carry
		// it.
		if (savedInstanceState.containsKey("tag")) {
			args.putString("tag", savedInstanceState.getString("tag"));
		}

		if (savedInstanceState.containsKey("title")) {
			args.putString("title", savedInstanceState.getString("title"));
		}

		if (savedInstanceState.containsKey("message")) {
			args.putString("message", savedInstanceState.getString("message"));
		}

		if (savedInstanceState.containsKey("positive_button_text")) {
			args.putString("positive_button_text",
					savedInstanceState.getString("positive_button_text"));
		}

		if (savedInstanceState.containsKey("negative_button_text")) {
			args.putString("negative_button_text",
					savedInstanceState.getString("negative_button_text"));
		}

		if (savedInstanceState.containsKey("neutral_button_text")) {
			args.putString("neutral_button_text",
					savedInstanceState.getString("neutral_button_text"));
		}
	}

	@Override
	protected void onButtonClick(int which) {
		// notify dialog clicked events
		if (listener != null) {
			// The tag lets one activity tell apart several dialogs that all report to the same
			// onDialogClick.
			listener.onDialogClick(args.getString("tag"), which);
		}
	}
}
