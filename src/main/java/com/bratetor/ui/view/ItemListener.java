package com.bratetor.ui.view;

import java.util.List;

/**
 * Receives the drawing steps of a LockPatternView.
 */
public interface ItemListener {

    /** A new pattern is started. */
    void onPatternStart();

    /** The pattern was cleared. */
    void updateLock();

    /** A dot was added to the pattern being drawn. */
    void onDataLoaded(List<Item> pattern);

    /** The finger was lifted: the pattern is complete. */
    void onDataAppended(List<Item> pattern);
}
