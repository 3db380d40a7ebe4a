/*
 * Callbacks through which tasks report outcomes, each tagged with the task's key.
 */
package com.bratetor.android.async;

public interface ResultListener {

	public void onSuccess(String key);

	public void onError(String key, int errorCode, String message);

	public void onLoaded(String key);

	public void onUpdated(String key);

}
