/*
 * Configures a template list of cookbook sections. setupList builds a ListDataLoader for the
 * SECTION_LIST request with a fixed category_id of 2. It hands the loader to the template as the
 * controller, together with the layout, an adapter over the loader's data and a click listener
 * built with this fragment.
 */
package net.drarazo.mama.food.ui;

import android.feiben.template.adapter.ItemViewAdapter;
import android.feiben.template.fragment.TemplateListFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.DataRequest;
import android.feiben.template.request.RequestParams;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.food.api.CookbookDataSource;
import net.drarazo.mama.food.model.CookbookSection;
import net.drarazo.mama.food.ui.view.item.CookbookSectionItemView;

public class CookbookSectionFragment extends TemplateListFragment {

	@Override
	protected void setupList() {
		super.setupList();

		RequestParams params = new RequestParams();
		params.put("category_id", String.valueOf(2));

		DataRequest dataProvider = new DataRequest(new CookbookDataSource(YunApplication.getInstance()),
				CookbookDataSource.SECTION_LIST, null, params);
		// The loader has to exist before the adapter, because the adapter is built over
		// presenter.getData().
		ListDataLoader presenter = new ListDataLoader(dataProvider);
		
		setLayoutId(R.layout.cookbook_section_fragment);
		setController(presenter);
		setAdapter(new ItemViewAdapter<CookbookSection>(getActivity(), presenter.getData(), CookbookSectionItemView.class));
		setOnItemClickListener(new SectionItemClickListener(this));
	}

}
