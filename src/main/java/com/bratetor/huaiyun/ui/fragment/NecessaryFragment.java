/*
 * Shows shopping-guide items in two linked lists: a category list and an item list for the
 * selected category. onCreate() sets up a loader over NecessaryRepository with this fragment as
 * its listener. initViews() binds the category adapter to the loader's own item list and the item
 * adapter to the local items list. When a list result arrives, onSuccess() preselects the category
 * that matches the current pregnancy week. refreshList() then copies that category's items into
 * items, so the item list mirrors the selected category.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseListFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.DataRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.huaiyun.data.NecessaryRepository;
import com.bratetor.huaiyun.model.NecessaryItem;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.huaiyun.ui.adapter.NecessaryCategoryAdapter;
import com.bratetor.huaiyun.ui.adapter.NecessaryItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NecessaryFragment extends BaseListFragment {
    private NecessaryItemAdapter itemAdapter;
    private List<NecessaryItem> items;
    private ListDataLoader dataManager;

    private ListView listView2;
    @InjectView(R.id.empty_layout) View emptyView2;

    NecessaryCategoryAdapter categoryAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataRequest source = new DataRequest(new NecessaryRepository(MamaApplication.getInstance()), NecessaryRepository.QUERY, null, null);
        dataManager = new ListDataLoader(source);
        // The listener is registered before any load, so onSuccess() sees the first result.
        dataManager.setListener(this);
        items = new ArrayList<>();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_necessary;
    }

    @Override protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        categoryAdapter = new NecessaryCategoryAdapter(getActivity(), dataManager.getItems());

        listView2 = (ListView) view.findViewById(R.id.list_category);
        listView2.setAdapter(categoryAdapter);
        listView2.setOnItemClickListener(new ItemClickListener(this));

        itemAdapter = new NecessaryItemAdapter(getActivity(), items);
        itemAdapter.setListener(new DataChangeListener(this));
        getListView().setAdapter(itemAdapter);
    }

    /**
     * Loads only when the loader holds nothing yet, so running this again with items already
     * loaded shows them without a new request.
     */
    @Override protected void loadInitialData() {
        super.loadInitialData();
        if (dataManager.getItems().size() <=0 ) {
            showLoading();
            dataManager.load();
        }
    }

    @Override public void onSuccess(String resultCode) {
        // Only results whose code ends in _GET_LIST are handled here; any other code goes to the
        // base class.
        if (StringUtils.endsWith(resultCode, "_GET_LIST")) {
            showContent();
            categoryAdapter.notifyDataSetChanged();
            // Preselect the category for the current stage: 0, 1-12, 13-27, above 27
            int month = PregnancyDateUtils.getCurrentPregnancyWeek();
            // Worked cases: week 0 selects category 0, week 8 selects 1, week 20 selects 2 and
            // week 30 selects 3. A negative week matches no branch and leaves the adapter's
            // selection as it was.
            if (month == 0) {
                categoryAdapter.setSelection(0);
            } else if (month >= 1 && month <= 12) {
                categoryAdapter.setSelection(1);
            } else if (month > 12 && month <= 27) {
                categoryAdapter.setSelection(2);
            } else if (month > 27) {
                categoryAdapter.setSelection(3);
            }
            refreshList();
        } else{
            super.onSuccess(resultCode);
        }
    }

    final void refreshList() {
        // Clears and refills the same list object the item adapter holds, so
        // notifyDataSetChanged() is enough to redraw it; a null selection leaves the list empty.
        // The list then scrolls back to its first row.
        items.clear();
        List<NecessaryItem> data = categoryAdapter.getSelectedItems();
        if (data != null) {
            items.addAll(data);
        }
        itemAdapter.notifyDataSetChanged();
        getListView().setSelection(0);
    }

    @Override public View[] getStateViews() {
        return new View[]{emptyView2};
    }
}
