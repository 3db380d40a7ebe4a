package net.drarazo.mama.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Base dialog fragment, support create dialog with parameters.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	/**
	 * Working arguments: defaults from onFillArgs with passed or saved values layered on top.
	 */
	protected Bundle args;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fresh start reads the fragment arguments. A recreation reads the saved state, which
		// holds a copy of args.
		if (savedInstanceState == null) {
			initArgs(getArguments());
		} else {
			initArgs(savedInstanceState);
		}
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		initArgs(args);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies every args key into outState so onCreate can rebuild them.
		outState.putAll(getArgsCopy());
	}

	// -----------------------------------------------------------------------
	// Init args, create a default and fill/override with customized bundle.

	public final void initArgs(Bundle args) {
		// Defaults are built only once. Later calls only layer values on top, and a null bundle
		// changes nothing.
		if (this.args == null) {
			this.args = createDefaultArgs();
		}
		if (args != null) {
			onRestoreArgs(args);
		}
	}

	public final Bundle createDefaultArgs() {
		Bundle defaultArgs = new Bundle();
		onFillArgs(defaultArgs);
		return defaultArgs;
	}

	public Bundle getArgsCopy() {
		return new Bundle(args);
	}

	/**
	 * Restore argument from saved bundle. Override me.
	 * 
	 * @param savedInstanceState
	 */
	protected void onRestoreArgs(Bundle savedInstanceState) {

	}

	/**
	 * Fill arguments. Override me.
	 * 
	 * @param defaultArgs
	 */
	protected void onFillArgs(Bundle defaultArgs) {

	}

	protected void onButtonClick(int which) {

	}

	// -----------------------------------------------------------------------
	// Common dialog button click listener

	private final DialogInterface.OnClickListener clickListener = new DialogButtonClickListener(this);

	protected DialogInterface.OnClickListener getClickListener() {
		return clickListener;
	}

}
