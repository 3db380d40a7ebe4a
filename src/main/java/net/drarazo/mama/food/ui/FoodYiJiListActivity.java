/*
 * Lists the YiJi items of one category, page by page. start() packs a title and category id into
 * the intent, and onCreate shows the title. createFragment turns the id into a "category_id"
 * parameter for a DataRequest on YIJI_LIST_URL and YIJI_LIST_KEY, and wraps it in a
 * ListDataLoader. The loader's own item list goes to a TemplateAdapter that renders rows with
 * FoodYiJiItemView. TemplateListFragment receives both loader and adapter, so the adapter displays
 * the list the loader fills.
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

public class FoodYiJiListActivity extends BaseSinglePaneActivity {

    /**
     * The only place that writes the two extras read in onCreate and createFragment.
     */
    public static void start(Context context, String title, int categoryId) {
        Intent starter = new Intent(context, FoodYiJiListActivity.class);
        starter.putExtra("extra_title", title);
        starter.putExtra("extra_category_id", categoryId);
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
        // A missing extra falls back to -1, which is then sent as "category_id" = "-1".
        int categoryId = getIntent().getIntExtra("extra_category_id", -1);
        RequestParams requestParams = new RequestParams();
        requestParams.put("category_id", String.valueOf(categoryId));

        DataRequest dataSource = new DataRequest(
                new CookbookDataSource(YunApplication.getInstance()),
                CookbookDataSource.YIJI_LIST_URL, CookbookDataSource.YIJI_LIST_KEY, requestParams);
        // Each request asks for 15 items.
        dataSource.setPageSize(15);

        ListDataLoader presenter = new ListDataLoader(dataSource);
        TemplateAdapter adapter = new TemplateAdapter(this,
                presenter.getItems(), FoodYiJiItemView.class);
        return TemplateListFragment.newInstance(presenter, adapter,
                R.layout.template_list_fragment);
    }
}
