package com.bratetor.android.view;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class StringSectionIndexer implements SectionIndexer {
	
	private final String[] sections;
	private final int[] sectionStartPositions;
	private final int totalCount;
	
	/**
	 * The caller's sections array is edited in place: names are trimmed and nulls become a single
	 * space.
	 */
	public StringSectionIndexer(String[] sections, int[] counts) {
		if (sections == null || counts == null) {
			throw new NullPointerException();
		}
		if (sections.length != counts.length) {
			throw new IllegalArgumentException("The sections and counts arrays must have the same length");
		}
		
		this.sections = sections;
		this.sectionStartPositions = new int[counts.length];
		int startPosition = 0;
		for (int i = 0; i < counts.length; i++) {
			if (this.sections[i] == null) {
				this.sections[i] = " ";
			} else {
				// Clean the section name.
				this.sections[i] = this.sections[i].trim();
			}
			// Each start is the sum of the earlier counts. Counts 3, 2, 4 give starts 0, 3, 5 and
			// a total of 9.
			this.sectionStartPositions[i] = startPosition;
			startPosition += counts[i];
		}
		totalCount = startPosition;
	}
	
	public Object[] getSections() {
		return sections;
	}
	
	public int getPositionForSection(int section) {
		if (section < 0 || section >= this.sections.length) {
			return -1;
		}
		return this.sectionStartPositions[section];
	}
	
	public int getSectionForPosition(int position) {
		// Positions outside [0, totalCount) give -1.
		if (position < 0 || position >= this.totalCount) {
			return -1;
		}
		
		// Zero counts repeat a start value, and on a repeat binarySearch may return any of the
		// matching sections.
		int index = Arrays.binarySearch(this.sectionStartPositions, position);
		
		/*
		 * Consider this example: section positions are 0, 3, 5; the supplied
		 * position is 4. The binary search will return -3 because it hasn't
		 * found the position. The insertion position is 2 and the section
		 * index we are looking for is 1.
		 */
		if (index < 0) {
			index = -index - 2;
		}
		while (index + 1 < this.sectionStartPositions.length
				&& this.sectionStartPositions[index + 1] == position) {
			index++;
		}
		
		return index;
	}
}
