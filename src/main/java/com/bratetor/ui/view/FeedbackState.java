package com.bratetor.ui.view;

/**
 * How LockPatternView paints the drawn pattern: Correct while drawing or after a match, Wrong
 * after a rejected pattern.
 */
public enum FeedbackState {
    Correct,
    Wrong
}
