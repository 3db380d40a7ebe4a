/*
 * Shows one cookbook category as a scrolling list. Callers go through start, which puts a title
 * and a CookbookCategory into the launch extras. onCreate puts the title on the title bar, and
 * initViews reads the category back to build the request. The category and section ids become
 * parameters of a MODE_CATEGORY CookbookRepository request, which a DataModel wraps. The model's
 * data list goes to a CookbookListAdapter inside a TemplateRecyclerFragment.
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
import com.bratetor.tool.cookbook.data.CookbookRepository;
import com.bratetor.tool.cookbook.model.CookbookCategory;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.util.FragmentConfigurator;

public class CookbookListActivity extends BaseSinglePaneActivity {

    /**
     * The "extra_title" and "extra_data" keys must match what onCreate and initViews read.
     * items must not be null, because initViews dereferences it without a check.
     */
    public static void start(Context context, String title, CookbookCategory items) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putSerializable("extra_data", items);
        ActivityLauncher.start(context, CookbookListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment initViews() {

        // The cast only holds if the extra was stored as a CookbookCategory, which start ensures;
        // a launch that bypasses start without this extra fails on the next line.
        final CookbookCategory types = (CookbookCategory) getIntent().getSerializableExtra("extra_data");

        RequestParams params = new RequestParams();
        // The request parameters are strings, so each id is converted; a category with categoryId
        // 3 and sectionId 7 sends category_id "3" and section_id "7".
        params.put("category_id", String.valueOf(types.categoryId));
        params.put("section_id", String.valueOf(types.sectionId));
        DataRequest dataSource = new DataRequest(new CookbookRepository(MamaApplication.getInstance()),
                CookbookRepository.MODE_CATEGORY, null, params);

        DataModel model = new DataModel(dataSource);

        // Besides the model's data list, the adapter also receives the category object itself.
        TemplateRecyclerFragment fragment = TemplateRecyclerFragment.create(model,
                new CookbookListAdapter(this, model.getDataList(), types), new LinearLayoutManager(this),
                R.layout.row_recycler_item);
        fragment.setPresenter(new FragmentConfigurator());

        return fragment;
    }

}
