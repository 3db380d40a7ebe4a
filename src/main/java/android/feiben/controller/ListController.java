package android.feiben.controller;

import java.util.List;

/**
 * Loads a list page by page; the listener hears a key ending in "_GET_LIST". getPage() is the
 * number of pages loaded so far (0 before the first page arrives).
 */
public abstract class ListController<T> extends Controller {

    public abstract List<T> getList();

    public abstract int getPage();

    public abstract boolean hasMore();

    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    /**
     * Loads the first page again; the list is replaced when it arrives.
     */
    public abstract void refresh();
}
