/*
 * Delivers one result to a ResultListener on the main thread. post wraps the object in a message
 * tagged -1; dispatch handles it inline when already on the main looper, otherwise sends it
 * through a handler bound to that looper; handleMessage reports onLoaded for a non-null object and
 * onError with code -4 for null. release drops the listener and handler, after which posts are
 * ignored.
 */
package com.bratetor.android.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bratetor.android.device.SafeHandler;

public abstract class MessageTask implements Handler.Callback {

	public static final String KEY_GET_ITEM = "_GET_ITEM";

	private final int what = -1;
	private ResultListener listener;
	public SafeHandler handler;

	public MessageTask() {
		// Bound to the main looper whichever thread constructs the task.
		this.handler = new SafeHandler(Looper.getMainLooper(), this);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public ResultListener getListener() {
		return this.listener;
	}

	public void release() {
		this.listener = null;

		if (this.handler != null) {
			this.handler.disable();
			this.handler = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean isSuccess = false;
		if (msg.what == what) {
			if (this.listener != null) {
				if (msg.obj != null) {
					this.listener.onLoaded(this.getKey());
				} else {
					this.listener.onError(this.getKey(), -4, null);
				}
			}
			isSuccess = true;
		}
		return isSuccess;
	}

	public void post(Object obj) {
		if (this.handler != null) {
			Message msg = this.handler.obtainMessage(what);
			msg.obj = obj;
			dispatch(msg);
		}
	}

	/**
	 * Handles the message directly on the main thread, otherwise dispatches it to the main looper.
	 */
	protected void dispatch(Message msg) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			this.handleMessage(msg);
		} else {
			msg.sendToTarget();
		}
	}

	protected String getKey() {
		return KEY_GET_ITEM;
	}

}
