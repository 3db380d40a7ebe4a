/*
 * Adds a ListView with the platform list id to BaseFragment and makes it the view the state
 * methods toggle. All three getters return that same list.
 */
package android.feiben.template.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public abstract class BaseListFragment extends BaseFragment {

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);
        // Looked up after super.initViews; it stays null until views are created.
        listView = (ListView) rootView.findViewById(android.R.id.list);
    }

    public ListView getListView() {
        return listView;
    }

    public ListView getLoadListView() {
        return listView;
    }

    public ListView getContentListView() {
        return listView;
    }

    @Override
    public View[] getContentViews() {
        // getStateViews falls back to this array, so the list is hidden while loading, empty or in
        // error.
        return new View[]{listView};
    }
}
