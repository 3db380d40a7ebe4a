/*
 * Lists the sections of a single cookbook category. start launches the screen with no extras, and
 * onCreate sets a fixed title string. initViews builds a MODE_SECTION CookbookRepository request
 * and wraps it in a DataModel. It shows the model's data list through an EasyRecyclerAdapter that
 * renders each entry as a CookbookSectionItem inside a TemplateRecyclerFragment.
 */
package com.bratetor.tool.cookbook;

import android.content.Context;
import android.feiben.template.fragment.TemplateRecyclerFragment;
import android.feiben.template.model.DataModel;
import android.feiben.template.request.DataRequest;
import android.feiben.template.request.RequestParams;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.tool.cookbook.data.CookbookRepository;
import com.bratetor.tool.cookbook.view.CookbookSectionItem;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.util.FragmentConfigurator;

public class CookbookSectionActivity extends BaseSinglePaneActivity {


    /**
     * No extras are passed. This screen always lists the sections of the fixed category set in
     * initViews.
     */
    public static void start(Context context) {
        ActivityLauncher.start(context, CookbookSectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.cookbook_title);
    }

    @Override
    protected Fragment initViews() {

        RequestParams params = new RequestParams();
        // The id is a constant rather than an intent extra, so every launch requests the same
        // category_id "2".
        params.put("category_id", String.valueOf(2));
        DataRequest dataSource = new DataRequest(
                new CookbookRepository(MamaApplication.getInstance()), CookbookRepository.MODE_SECTION, null, params);

        DataModel model = new DataModel(dataSource);

        // Rows come from the generic EasyRecyclerAdapter, given CookbookSectionItem as the row
        // view class, not from a dedicated adapter.
        TemplateRecyclerFragment fragment = TemplateRecyclerFragment.create(
                model, new EasyRecyclerAdapter(this, model.getDataList(), CookbookSectionItem.class)
                , new LinearLayoutManager(this), R.layout.row_recycler_item);

        fragment.setPresenter(new FragmentConfigurator());

        return fragment;
    }

}
