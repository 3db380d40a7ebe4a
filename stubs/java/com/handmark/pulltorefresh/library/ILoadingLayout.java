// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh): the label setters of a
// header or footer loading layout, as the app calls them.
package com.handmark.pulltorefresh.library;

/**
 * Labels of the layout shown while pulling from the start (header) or the end (footer).
 */
public interface ILoadingLayout {

    /**
     * Sets the second line, shown under the pull, release or refreshing label.
     */
    void setLastUpdatedLabel(CharSequence label);

    /**
     * Sets the label shown while the pull has not yet gone far enough to refresh.
     */
    void setPullLabel(CharSequence pullLabel);

    /**
     * Sets the label shown once letting go would start a refresh.
     */
    void setReleaseLabel(CharSequence releaseLabel);
}
