/*
 * Shows a string resource as a short toast, building and showing a new Toast on each call.
 */
package net.drarazo.mama.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of string resources.
 */
public final class ToastHelper {

	private ToastHelper() {
	}

	public static void showToast(Context context, int stringRes) {
		Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
	}
}
