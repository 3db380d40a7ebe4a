/*
 * Lists one baby's growth records in a recycler view. When no babies are held, loadData first
 * fetches the baby list. Its reply makes refreshData pick the current baby, and loadBabyGrowths
 * then points the single shared growth task at that baby before reloading through the base list
 * loading. Growth events from the bus edit the listed items in place, and any baby event triggers
 * a reload.
 */
package com.bratetor.yuer.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.yuer.R;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyGrowthItem;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.ui.activity.GrowthListActivity;
import com.bratetor.yuer.ui.view.item.GrowthItemView;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GrowthListFragment extends EasyRecyclerFragment {

	/**
	 * Tag for the baby-list request, also used as the key under which the babies are passed to the
	 * adapter.
	 */
	private static final String BABY_LIST = "baby_list";

	private PagedListTask babyRequest;

	Baby currentBaby;

	private PagedListTask growthRequest;

	private EasyRecyclerAdapter<BabyGrowth> adapter;

	private List<Baby> babies = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// growthRequest is assigned only in createPresenter, so super.onCreate must already have
		// called it; the adapter is built from that task's items.
		adapter = new EasyRecyclerAdapter<>(getActivity(), growthRequest.getItems(), GrowthItemView.class);

		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	@Override
	public void initViews(LayoutInflater layoutInflater, View rootView) {
		super.initViews(layoutInflater, rootView);

		getRootView().setBackgroundColor(Color.WHITE);
		addLinearDivider(getContext().getResources().getColor(R.color.bg_line),
				getContext().getResources().getDimensionPixelSize(R.dimen.bg_line_size));
	}

	@Override
	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_growth_list;
	}

	@Override
	public void loadData(boolean isLoadMore) {
		// With no babies yet the baby list is fetched first, and its onLoaded reply leads to the
		// growth load.
		if (babies != null && babies.size() > 0) {
			super.loadData(isLoadMore);
		} else {
			requestBabies();
		}
	}

	private void requestBabies() {
		ApiDataSource dataSource = new ApiDataSource(
				BabyApi.getBabyListRequest(),
				BabyApi.getBabyListType());
		babyRequest = new PagedListTask(dataSource, BABY_LIST);
		babyRequest.setListener(this);
		babyRequest.loadMore();
	}

	private void reloadData() {
		loadData(true);
	}

	/**
	 * Reuses the one growth task by swapping its source and listener, rather than making a new
	 * task. The request is tagged with the baby id. The baby must be non-null.
	 */
	public void loadBabyGrowths(Baby baby) {
		getRecyclerView().showProgressLayout();

		ApiRequest request = BabyApi.getGrowthListRequest(baby.babyId);
		request.tag = baby.babyId;
		ApiDataSource dataSource = new ApiDataSource(request, BabyApi.getGrowthListType());
		growthRequest.setSource(dataSource);
		growthRequest.setListener(new GrowthListRequestListener(this, dataSource));
		reloadData();
	}

	public void refreshData() {
		updateCurrentBaby();
		loadBabyGrowths(currentBaby);
	}

	/**
	 * Unlike the chart host, only -1 counts as no saved baby, and the chosen id is never saved.
	 * For example, with babies [7, 3] a saved 3 gives 3, while a saved 0 runs the loop, finds no
	 * match and keeps 7. The host must be a GrowthListActivity.
	 */
	private void updateCurrentBaby() {
		long savedBabyId = GrowthCalculator.getCurrentBabyId();
		if (babies.size() > 0) {
			currentBaby = babies.get(0);
			if (savedBabyId != -1) {
				for (Baby baby : babies) {
					if (baby.babyId == savedBabyId) {
						currentBaby = baby;
					}
				}
			}
		} else {
			currentBaby = null;
		}

		GrowthListActivity activity = (GrowthListActivity) this.getActivity();
		if (activity != null) {
			activity.updateBabies(babies, currentBaby);
		}
	}

	public boolean isLoaded() {
		return babyRequest.isLoadMoreEnabled();
	}

	@Override
	public void onLoaded(String action) {
		if (StringUtils.equals(action, BABY_LIST)) {
			// An empty baby list is dropped here, so no growth load starts.
			if (!babyRequest.getItems().isEmpty()) {
				babies.clear();
				babies.addAll(babyRequest.getItems());
				// The babies are handed to the adapter as extra data under BABY_LIST, replacing
				// any earlier map.
				Map<String, Object> extraData = new HashMap<>();
				extraData.put(BABY_LIST, babies);
				adapter.setExtraData(extraData);
				refreshData();
			}
		} else {
			super.onLoaded(action);
		}
	}

	@Subscribe
	public void onGrowthChangeEvent(BabyGrowthItem eventObj) {
		if (eventObj.getInfo() == ChangeType.Add) {
			// keep the list ordered by date, newest first
			long currentTime = eventObj.getGrowth().recordedAt.getTime();
			// Same newest-first insertion as the chart host. With times [300, 200, 100] a new 250
			// is inserted at index 1.
			int count = getListPresenter().getItemCount();
			int index;
			for (index = 0; index < count; ++index) {
				BabyGrowth growth = (BabyGrowth) getListPresenter().getItems().get(index);
				if (growth.recordedAt.getTime() < currentTime) {
					break;
				}
			}
			getListPresenter().getItems().add(index, eventObj.getGrowth());
			finishRefresh();

		} else if (eventObj.getInfo() == ChangeType.Update) {
			int count = getListPresenter().getItemCount();
			for (int i = 0; i < count; ++i) {
				BabyGrowth growth = (BabyGrowth) getListPresenter().getItems().get(i);
				if (growth.growthId == eventObj.getGrowth().growthId) {
					growth.copyFrom(eventObj.getGrowth());
					finishRefresh();
					break;
				}
			}

		} else if (eventObj.getInfo() == ChangeType.Remove) {
			for (Iterator iterator = getListPresenter().getItems().iterator(); iterator.hasNext(); ) {
				BabyGrowth growth = (BabyGrowth) iterator.next();
				if (growth.growthId == eventObj.getGrowth().growthId) {
					iterator.remove();
					finishRefresh();
					break;
				}
			}
		}
	}

	@Subscribe
	public void onBabyChangeEvent(BabyItem eventObj) {
		// Any baby add, update or removal reloads. It goes through the base load if babies are
		// held, and otherwise fetches the baby list.
		loadData(true);
	}

	@Override
	public MessageTask createPresenter(Bundle savedInstanceState) {
		// The data source starts as null; loadBabyGrowths sets the real one before any load.
		// The base classes call this twice; both must get the task the adapter shows.
		if (growthRequest == null) {
			growthRequest = new PagedListTask(null);
		}
		return growthRequest;
	}
}
