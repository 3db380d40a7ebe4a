/*
 * ArrayAdapter whose count and items come directly from the list given at construction, held by
 * reference. Automatic notification is turned off, so callers must call notifyDataSetChanged
 * themselves after changing data.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Container adapter for subclasses that use a dynamic list of objects.
 */
public class ListBackedAdapter<T> extends ArrayAdapter<T> {
	
	private List<T> items;
	
	public ListBackedAdapter(Context context, T[] initialObjects) {
		this(context, Arrays.asList(initialObjects));
	}
	
	public ListBackedAdapter(Context context, List<T> initialObjects) {
		super(context, 0, initialObjects);
		// With this off, ArrayAdapter's add, remove and similar calls do not refresh attached
		// views on their own.
		setNotifyOnChange(false);
		this.items = initialObjects;
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public List<T> getItems() {
		return items;
	}
	
	@Override
	public T getItem(int position) {
		// Out-of-range positions and a null list return null instead of throwing.
		if (items != null && position >= 0 && position < items.size()) {
			return items.get(position);
		}
		return null;  // Not found.
	}
	
	public void onDataChanged() {
	}
}
