package android.feiben.template.view;

/**
 * The footer a LoadMoreListView shows while loading, on error and at the end of the list.
 */
public interface LoadMoreFooter {

    void hideFooter();
}
