/*
 * Wraps an iterable of Optionals so that each iterator() call starts a new pass that yields only
 * the present values.
 */
package com.bratetor.android.b.base;

import java.util.Iterator;

final class PresentInstancesIterable implements Iterable {

	final Iterable iterables;

	PresentInstancesIterable(final Iterable iterables) {
		this.iterables = iterables;
	}

	@Override
	public Iterator iterator() {
		return new PresentInstancesIterator(this);
	}

}
