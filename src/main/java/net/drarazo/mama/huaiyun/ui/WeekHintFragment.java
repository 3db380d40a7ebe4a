/*
 * Shows a horizontal list of pregnancy weeks and the hint for the selected one, starting at the
 * current week from PregnancyCalc. Tapping a list item, the left and right buttons, and a week
 * handed back by WeekHintDetailActivity all set selectedWeek, a zero-based list position. Each
 * change reloads through the shared DataLoader with id selectedWeek + 1, and onLoadSuccess passes
 * the result to WeekHintView. The countdown view is visible only while the selected week equals
 * the adapter's current week.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.callback.ViewCallback;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.template.loader.DataLoader;
import android.feiben.template.presenter.Presenter;
import android.feiben.view.HorizontalListView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ScrollView;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.huaiyun.adapter.WeekHintAdapter;
import net.drarazo.mama.huaiyun.helper.PregnancyCalc;
import net.drarazo.mama.huaiyun.model.WeekHintData;
import net.drarazo.mama.huaiyun.repository.WeekHintRepository;
import net.drarazo.mama.huaiyun.view.CountdownView;
import net.drarazo.mama.huaiyun.view.WeekHintView;

public class WeekHintFragment extends BaseFragment {

	@InjectView(R.id.current_week_listview)
	HorizontalListView listView;
	@InjectView(R.id.avg_num_scrollview)
	ScrollView scrollView;
	@InjectView(R.id.current_week_view)
	CountdownView countdownView;
	
	private WeekHintView weekView;
	
	WeekHintAdapter adapter;
	
	DataLoader dataLoader;
	Presenter presenter;
	
	/**
	 * Zero-based list position; the repository id sent for it is one higher.
	 */
	private int selectedWeek;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataLoader = new DataLoader(new WeekHintRepository(YunApplication.getInstance()), WeekHintRepository.TYPE_GET_ITEM, new ViewCallback());
		presenter = new Presenter(dataLoader);
		presenter.setCallback(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_avg_num, container, false);
		initViews(inflater, v);
		return v;
	}
	
	@Override
	protected void initViews(LayoutInflater inflater, View view) {
		super.initViews(inflater, view);
		
		adapter = new WeekHintAdapter(getActivity(), null);
		listView.setAdapter(adapter);
		listView.setSelector(getResources().getDrawable(R.drawable.gohome_fm4_v_1));
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Same steps as refreshSelection except that the list is not scrolled, since the
				// tapped item is already on screen.
				setContentShown(false);
				selectedWeek = position;
				adapter.setSelectedWeek(selectedWeek);
				adapter.notifyDataSetChanged();
				
				if (selectedWeek == adapter.getCurrentWeek()) {
					countdownView.setVisibility(View.VISIBLE);
				}else {
					countdownView.setVisibility(View.GONE);
				}
				
				dataLoader.getParams().put("id", String.valueOf(selectedWeek + 1));
				presenter.load();
			}
		});
		
		view.findViewById(R.id.current_week_btn_left).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Bounded below at position 0 and above by the list's item count, so stepping
				// stops at both ends.
				if (selectedWeek > 0) {
					selectedWeek--;
					refreshSelection();
				}
			}
		});
		view.findViewById(R.id.current_week_btn_right).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (selectedWeek + 1 < listView.getCount()) {
					selectedWeek++;
					refreshSelection();
				}
			}
		});
		
		weekView = (WeekHintView) view.findViewById(R.id.avg_num_week_hint_view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Week last shown in the detail screen
		Integer week = (Integer) YunApplication.getInstance().removeExtra(WeekHintDetailActivity.class.getName()+"_week");
		// The stored value is consumed by removeExtra, so a later resume without a visit to the
		// detail screen leaves the selection alone. This runs after onActivityCreated, so it
		// overrides the week chosen by initData.
		if (week != null && week != adapter.getSelectedWeek()) {
			selectedWeek = week;
			refreshSelection();
		}
	}
	
	@Override
	protected void initData() {
		int currentWeek = PregnancyCalc.getCurrentWeek();
		
		// Clamps to 0–40: 45 becomes 40, and -2 becomes 0. The adapter's current week is set only
		// when clamping changed nothing, so outside that range no item is marked current.
		selectedWeek = Math.min(currentWeek, 40);
		selectedWeek = Math.max(selectedWeek, 0);
		
		if (selectedWeek == currentWeek) {
			adapter.setCurrentWeek(Math.min(currentWeek, listView.getCount()));
		}
		
		refreshSelection();
	}
	
	private void refreshSelection() {
		// Hides content until onLoadSuccess shows it again; the positions passed to the adapter
		// and the list are capped at the list's item count.
		setContentShown(false);
		adapter.setSelectedWeek(Math.min(selectedWeek, listView.getCount()));
		adapter.notifyDataSetChanged();
		
		listView.setSelection(Math.min(selectedWeek, listView.getCount()));
		
		if (selectedWeek == adapter.getCurrentWeek()) {
			countdownView.setVisibility(View.VISIBLE);
		}else {
			countdownView.setVisibility(View.GONE);
		}
		
		dataLoader.getParams().put("id", String.valueOf(selectedWeek+1));
		presenter.load();
	}
	
	@Override
	public void onLoadSuccess(String tag) {
		if (tag.equals("GET_ITEM")) {
			setContentShown(true);
			weekView.setData((WeekHintData) presenter.getResult());
			// Scrolls back to the top so each newly loaded week starts from its beginning.
			scrollView.scrollTo(0, 0);
		}else 
			super.onLoadSuccess(tag);
	}

	@Override
	public View[] getContentViews() {
		return new View[]{scrollView};
	}
	
	@Override
	public void onDestroy() {
		if (presenter != null) {
			presenter.release();
		}
		super.onDestroy();
	}
}
