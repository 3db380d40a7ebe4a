/*
 * Walks the owner's iterable and returns present values one by one, skipping absent ones.
 */
package com.bratetor.android.b.base;

import java.util.Iterator;

class PresentInstancesIterator extends AbstractIterator {
	final PresentInstancesIterable owner;
	private final Iterator iterator;

	PresentInstancesIterator(PresentInstancesIterable owner) {
		this.owner = owner;
		// owner must be set before its iterables are read
		this.iterator = Preconditions.checkNotNull(owner.iterables.iterator());
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object computeNext() {
		while (iterator.hasNext()) {
			// Every element must be an Optional; any other type throws ClassCastException at this
			// cast.
			Optional optional = (Optional) iterator.next();
			if (optional.isPresent()) {
				return optional.get();
			}
		}
		return endOfData();
	}
}
