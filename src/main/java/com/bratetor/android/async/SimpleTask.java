/*
 * Base for a non-paged task: subclasses run work in execute and expose getResult.
 */
package com.bratetor.android.async;

public abstract class SimpleTask extends MessageTask {

	public abstract void execute();

	public abstract Object getResult();

}
