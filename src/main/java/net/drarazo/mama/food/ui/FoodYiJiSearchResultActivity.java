/*
 * Shows paged search results for a keyword. start() stores the same string as both title and
 * query. onCreate puts the title in the title bar. createFragment sends the query as the "name"
 * parameter of a DataRequest on YIJI_SEARCH_URL and YIJI_SEARCH_KEY, 15 items per page. The
 * request is wrapped in a ListDataLoader whose item list feeds a TemplateAdapter of
 * FoodYiJiItemView rows, and both are handed to TemplateListFragment.
 */
package net.drarazo.mama.food.ui;

import android.content.Context;
import android.content.Intent;
import android.feiben.template.adapter.TemplateAdapter;
import android.feiben.template.fragment.TemplateListFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.params.RequestParams;
import android.feiben.template.request.DataRequest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.food.data.CookbookDataSource;
import net.drarazo.mama.food.ui.view.item.FoodYiJiItemView;
import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;

public class FoodYiJiSearchResultActivity extends BaseSinglePaneActivity {

    /**
     * The title doubles as the search keyword, so "extra_title" and "extra_data" always hold the
     * same value when started through here.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context,
                FoodYiJiSearchResultActivity.class);
        starter.putExtra("extra_title", title);
        starter.putExtra("extra_data", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
        getTitleBar().setLeftButtonListener((View.OnClickListener) null);
    }

    @Override
    protected Fragment createFragment() {
        String keyword = getIntent().getStringExtra("extra_data");
        RequestParams requestParams = new RequestParams();
        // The keyword is passed as the "name" parameter exactly as received in the intent.
        requestParams.put("name", keyword);

        DataRequest dataSource = new DataRequest(
                new CookbookDataSource(YunApplication.getInstance()),
                CookbookDataSource.YIJI_SEARCH_URL, CookbookDataSource.YIJI_SEARCH_KEY, requestParams);
        dataSource.setPageSize(15);
        ListDataLoader presenter = new ListDataLoader(dataSource);

        TemplateAdapter adapter = new TemplateAdapter(this,
                presenter.getItems(), FoodYiJiItemView.class);
        return TemplateListFragment.newInstance(presenter, adapter,
                R.layout.template_list_fragment);
    }
}
