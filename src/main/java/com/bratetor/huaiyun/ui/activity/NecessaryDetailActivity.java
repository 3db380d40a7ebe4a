/*
 * Opens a detail list for one NecessaryData entry. Callers go through start(), which packs a title
 * and the entry into the Intent. onCreate() puts the title on the title bar. createFragment()
 * reads the entry back, builds its detail URL from the entry's id, and wires a list loader, an
 * adapter and a presenter into a TemplateRecyclerFragment. updateTitle() lets the title change
 * after launch.
 */
package com.bratetor.huaiyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.feiben.template.fragment.TemplateRecyclerFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.UrlRequest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.bratetor.R;
import com.bratetor.api.ApiUrlFactory;
import com.bratetor.huaiyun.model.NecessaryData;
import com.bratetor.huaiyun.ui.adapter.NecessaryDetailAdapter;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

import java.util.HashMap;
import java.util.Map;

public class NecessaryDetailActivity extends BaseSinglePaneActivity {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_DATA = "extra_data";

    private NecessaryData necessary;

    /**
     * Both extras are read only by this class, through the private keys above; the entry goes in
     * as a Serializable extra and comes back through getSerializableExtra().
     */
    public static void start(Context context, String title, NecessaryData necessary) {
        Intent intent = new Intent(context, NecessaryDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DATA, necessary);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override protected Fragment createFragment() {
        // Read from the launching Intent, so this needs start(), or an Intent carrying the same
        // extra, to have been used.
        necessary = (NecessaryData) getIntent().getSerializableExtra(EXTRA_DATA);
        String url = ApiUrlFactory.getNecessaryDetailUrl(necessary.id);
        UrlRequest config = new UrlRequest(url, new TemplateConfigProvider(this).getType());
        ListDataLoader data = new ListDataLoader(config);
        // The adapter gets the entry twice: as a constructor argument and under the key necessary
        // in its extras map.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("necessary", necessary);
        NecessaryDetailAdapter adapter = new NecessaryDetailAdapter(this, data.getItems(), necessary);
        adapter.setExtras(extraMap);
        // Shows a two-column vertical staggered grid. Items come from the loader's list,
        // which the adapter also holds.
        TemplateRecyclerFragment fragment = TemplateRecyclerFragment.create(data, adapter, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), R.layout.fragment_recycler);
        fragment.setPresenter(new NecessaryDetailListener(this));
        return fragment;
    }

    public void updateTitle(String title) {
        getTitleBar().setTitle(title);
    }
}
