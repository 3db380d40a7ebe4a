/*
 * Holds one process-wide mutable flag, false until code assigns it.
 */
package com.bratetor.android;

public final class AppState {

	public static boolean enabled = false;

	private AppState() {
	}

}
