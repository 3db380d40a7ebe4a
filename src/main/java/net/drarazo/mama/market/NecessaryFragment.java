/*
 * Two-pane screen of necessary items grouped by pregnancy stage. onCreate builds a loader over
 * NecessaryDataSource. The stage list is bound to the loader's data, and the item list to a
 * separate local list. When the list load succeeds, the stage that matches the current pregnancy
 * week is selected and refreshList copies that stage's entries into the item list. loadData
 * fetches only while the loader holds no data.
 */
package net.drarazo.mama.market;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseListFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.DataRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratetor.android.device.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;
import net.drarazo.mama.market.adapter.ItemAdapter;
import net.drarazo.mama.market.adapter.StageAdapter;
import net.drarazo.mama.market.data.NecessaryDataSource;
import net.drarazo.mama.market.model.NecessaryEntry;

public class NecessaryFragment extends BaseListFragment {
    private ListDataLoader presenter;
    @InjectView(R.id.rl_main)
    View loadingView;
    /**
     * Bound to the loader's data list, so a successful load is shown by notifying it.
     */
    StageAdapter sageAdapter;
    private ItemAdapter itemAdapter;
    private ListView sageListView;
    /**
     * A separate list owned by this fragment. refreshList refills it from the selected stage, so
     * the item adapter never holds the stage adapter's lists directly.
     */
    private List<NecessaryEntry> items;
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataRequest dataSource = new DataRequest(
                new NecessaryDataSource(YunApplication.getInstance()),
                NecessaryDataSource.LIST_KEY, null, null);
        presenter = new ListDataLoader(dataSource);

        presenter.setCallback(this);
        items = new ArrayList<NecessaryEntry>();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.necessary_list, null);
        initViews(inflater, v);
        return v;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        sageAdapter = new StageAdapter(getActivity(), presenter.getData());
        sageListView = (ListView)v.findViewById(R.id.lv_sage);
        sageListView.setAdapter(sageAdapter);
        sageListView.setOnItemClickListener(new StageItemClickListener(this));
        
        itemAdapter = new ItemAdapter(getActivity(), items);
        itemAdapter.setItemClickListener(new NecessaryItemClickListener(this));
        
        getLoadListView().setAdapter(itemAdapter);
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loads only while the loader holds no data, so calling this again after a load does not
        // fetch again. Content is hidden until onSuccess shows it.
        if(presenter.getData().size() <= 0){
            setContentShown(false);
            presenter.load();
        }
    };

    @Override
    public void onSuccess(String tag) {
        if (StringUtils.endsWith(tag, "_GET_LIST")) {
            setContentShown(true);
            sageAdapter.notifyDataSetChanged();
            // select the stage matching the current pregnancy week
            int currentStage = PregnancyCalc.getCurrentWeek();
            if(currentStage == 0){
                sageAdapter.setSelectedStage(0);
            }else if(currentStage >= 1 && currentStage <= 12){
                sageAdapter.setSelectedStage(1);
            }else if(currentStage > 12 && currentStage <= 27){
                sageAdapter.setSelectedStage(2);
            }else if(currentStage > 27){
                sageAdapter.setSelectedStage(3);
            }
            
            refreshList();
            
        } else {
            super.onSuccess(tag);
        }
    }
    
    /**
     * Clears and refills the shared item list from the selected stage. A null entry list leaves
     * the item list empty. The list then scrolls back to the top.
     */
    final void refreshList(){
        items.clear();
        List<NecessaryEntry> entries = sageAdapter.getSelectedEntries();
        if(entries != null){
            items.addAll(entries);
        }
        itemAdapter.notifyDataSetChanged();
        getLoadListView().setSelection(0);
    }

    @Override
    public View[] getContentViews() {
        // Hands the injected rl_main view to the base class as this fragment's content views.
        return new View[] { loadingView };
    }

}
