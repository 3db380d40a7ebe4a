/*
 * Shows the recipes of one cookbook section in a grid. onCreate reads the CookbookSection from the
 * "extra_data" argument and builds a ListDataLoader for the COOKBOOK_LIST request with that
 * section's category and section ids. initViews wires an ItemViewAdapter to the loader's data, and
 * onActivityCreated starts the load. The loader calls back onSuccess, which only notifies the
 * adapter and reveals the content. updateColumns sizes the grid to the screen width at creation
 * and on each configuration change.
 */
package net.drarazo.mama.food.ui;

import android.content.res.Configuration;
import android.feiben.template.adapter.ItemViewAdapter;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.DataRequest;
import android.feiben.template.request.RequestParams;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.tool.cookbook.recipe.Recipe;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.food.api.CookbookDataSource;
import net.drarazo.mama.food.model.CookbookSection;
import net.drarazo.mama.food.ui.view.item.CookbookGridItemView;
import net.drarazo.mama.ui.fragment.BaseGridFragment;

public class CookbookListFragment extends BaseGridFragment {

	private TextView titleView;
	private View emptyView;

	private ListDataLoader presenter;
	private ItemViewAdapter<Recipe> adapter;

	private CookbookSection section;

	private int columnWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Without arguments presenter stays null; initViews, onActivityCreated,
		// onConfigurationChanged and onDestroy all check for that.
		if (args == null) {
			getActivity().onBackPressed();
		} else {
			section = (CookbookSection) args.getSerializable("extra_data");

			// The pixel width of one grid item, which updateColumns divides the screen width by.
			columnWidth = getResources().getDimensionPixelSize(R.dimen.gallery_item_width);

			RequestParams params = new RequestParams();
			params.put("category_id", String.valueOf(section.categoryId));
			params.put("section_id", String.valueOf(section.id));

			DataRequest dataProvider = new DataRequest(new CookbookDataSource(YunApplication.getInstance()),
					CookbookDataSource.COOKBOOK_LIST, null, params);
			presenter = new ListDataLoader(dataProvider);
			presenter.setCallback(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cookbook_list_fragment, null);

		initViews(inflater, rootView);

		return rootView;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View rootView) {
		super.initViews(inflater, rootView);

		titleView = (TextView) rootView.findViewById(R.id.section_title);
		emptyView = rootView.findViewById(R.id.empty);
		// The views are looked up before this check, so getTargetViews has them even without a
		// loader. The adapter and column setup happen only when a loader exists.
		if (presenter == null) {
			return;
		}

		titleView.setText(section.title);

		adapter = new ItemViewAdapter<Recipe>(getActivity(), presenter.getData(), CookbookGridItemView.class);
		getGridView().setAdapter(adapter);
		getGridView().setOnItemClickListener(new CookbookItemClickListener(this));

		updateColumns(getResources().getConfiguration());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (presenter != null) {
			loadData();
		}
	}

	@Override
	protected void loadData() {
		// Hides the content until the loader reports back through onSuccess.
		setContentShown(false);
		presenter.load();
	}

	@Override
	public void onSuccess(String key) {
		// Runs for every loaded page; key is not inspected here.
		adapter.notifyDataSetChanged();

		setContentShown(true);
	}

	@Override
	public View[] getTargetViews() {
		return new View[] { titleView, emptyView, getGridView() };
	}

	/* 根据 Configuration 动态设置 GridView 列数 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (presenter != null) {
			updateColumns(newConfig);
		}
	}

	private void updateColumns(Configuration newConfig) {
		Rect windowRect = DeviceInfo.getScreenRect(getActivity());

		int contentWidth = 0;

		// Takes the longer screen side in landscape and the shorter one in portrait, so the width
		// matches the new orientation whichever way getScreenRect reports it. For example, a 720
		// by 1280 rect gives 1280 in landscape and 720 in portrait.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (windowRect.right > windowRect.bottom) {
				contentWidth = windowRect.right;
			} else {
				contentWidth = windowRect.bottom;
			}
		} else {
			if (windowRect.right > windowRect.bottom) {
				contentWidth = windowRect.bottom;
			} else {
				contentWidth = windowRect.right;
			}
		}

		// Fits as many columns as possible, then drops columns until each of the numColumns + 1
		// gaps exceeds 5 px or no column can be dropped. For example, width 720 and column 230 give 3 columns, 30 px spare and
		// spacing 7; width 700 gives spacing 2, so it falls to 2 columns with spacing 80.
		int numColumns = contentWidth / columnWidth;
		int spacing = 0;
		while (true) {
			spacing = (contentWidth - numColumns * columnWidth) / (numColumns + 1);
			if (spacing > 5) break;

			if (numColumns > 1) {
				numColumns--;
			} else {
				break;
			}
		}

		GridView gridView = getGridView();
		gridView.setNumColumns(numColumns);
		gridView.setHorizontalSpacing(spacing);
		gridView.setVerticalSpacing(spacing);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Equal margins on all sides
		// make the outer gaps match the spacing between columns and rows.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		params.setMargins(spacing, spacing, spacing, spacing);
		gridView.setLayoutParams(params);
	}

	@Override
	public void onDestroy() {
		// Both are null when arguments were missing, and the adapter is also null when no view was
		// ever created.
		if (presenter != null) {
			presenter.destroy();
		}
		if (adapter != null) {
			adapter.destroy();
		}

		super.onDestroy();
	}

}
