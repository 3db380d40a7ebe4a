/*
 * Hosts three chart pages (height, weight, BMI) for one chosen baby and keeps them fed with that
 * baby's growth records. When the user is logged in, loadData fetches the baby list and then picks
 * the current baby. After that it fetches that baby's growth records, and onLoaded tells the two
 * replies apart by their action tags and pushes the records into every page. Login, logout,
 * baby-change and growth-change events from EventBus edit the babies and growths lists in place
 * and refresh the views, which needs the registration held from onCreate to onDestroy. The add
 * button opens login, add-baby or add-growth depending on that state.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.ArticleHolder;
import com.bratetor.mama.common.holder.EmptyHolder;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.ui.activity.LoginActivity;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;
import com.bratetor.yuer.R;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyGrowthItem;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.ui.activity.BabyAddActivity;
import com.bratetor.yuer.ui.activity.BabyGrowthActivity;
import com.bratetor.yuer.ui.activity.GrowthAddActivity;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GrowthFragment extends EasyFragment {

	/**
	 * Action tag for the baby-list request; onSuccess, onLoaded and onError compare against it
	 * because both requests report to this same listener.
	 */
	private static final String BABY_LIST = "baby_list";

	private static final String GROWTH_LIST = "growth_list";

	@BindView(R.id.pager_title_strip)
	PagerTitleStrip mPagerTitleStrip;

	@BindView(R.id.view_pager)
	ViewPager mViewPager;

	@BindView(R.id.action_button_group)
	View mAddButton;

	/**
	 * The page instances are kept so refreshGrowthViews can push data into them directly.
	 */
	private GrowthBmiFragment bmiFragment;
	private GrowthHeightFragment heightFragment;
	private GrowthWeightFragment weightFragment;

	private PagedListTask babyRequest;

	private PagedListTask growthRequest;

	/**
	 * A non-empty list means the babies are already loaded, so loadData goes straight to the
	 * growth request.
	 */
	private List<Baby> babies = new ArrayList<>();

	/**
	 * Kept newest first by the insertion in onGrowthChangeEvent.
	 */
	private List<BabyGrowth> growths = new ArrayList<>();

	/**
	 * Null whenever babies is empty; requestGrowths reads its babyId, so it must be set before any
	 * growth request.
	 */
	private Baby currentBaby;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needed for the @Subscribe handlers below to receive login, logout, baby and growth
		// events.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Override
	public void initViews(LayoutInflater layoutInflater, View rootView) {
		super.initViews(layoutInflater, rootView);

		heightFragment = new GrowthHeightFragment();
		weightFragment = new GrowthWeightFragment();
		bmiFragment = new GrowthBmiFragment();

		List<Fragment> fragmentList = new ArrayList<>();
		fragmentList.add(heightFragment);
		fragmentList.add(weightFragment);
		fragmentList.add(bmiFragment);

		// remove pages left over from a previous instance before setting a new adapter
		try {
			// Tags are built from the pager id and positions 0 to 2, one per page; any exception
			// is swallowed so view setup goes on.
			for (int i = 0; i < fragmentList.size(); ++i) {
				String tag = TabPagerAdapter.makeFragmentTag(mViewPager.getId(), i);
				Fragment fragment = getFragmentManager().findFragmentByTag(tag);
				if (fragment != null) {
					getFragmentManager().beginTransaction().remove(fragment).commit();
				}
			}
		} catch (Exception e) {
			// do nothing
		}

		List<TitleItem> titleItems = new ArrayList<>();
		titleItems.add(new TitleItem(StringResources.getString4(getActivity(), R.string.growth_tab_height)));
		titleItems.add(new TitleItem(StringResources.getString4(getActivity(), R.string.growth_tab_weight)));
		titleItems.add(new TitleItem(StringResources.getString4(getActivity(), R.string.growth_tab_bmi)));

		mPagerTitleStrip.setTitles(titleItems, mViewPager);

		// A limit of 3 covers all three pages, so none is destroyed while paging and setBabyData
		// always reaches live pages.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(new TabPagerAdapter(getActivity().getSupportFragmentManager(), fragmentList));
	}

	@Override
	public void loadData(boolean isLoadMore) {
		if (UserAccount.getInstance(getActivity()).isLoggedIn()) {
			setEmptyTextResId(R.string.loading_baby_requesting);
			// Baby list already held: only the current baby's records are refetched.
			if (babies != null && babies.size() > 0) {
				requestGrowths();
			} else {
				requestBabies();
			}
		} else {
			setEmptyTextResId(R.string.loading_baby_empty);
			showEmpty();
		}
	}

	private void requestBabies() {
		// Disabled while the baby list loads; onLoaded and onError re-enable it for BABY_LIST.
		setAddButtonEnabled(false);
		ApiDataSource dataSource = new ApiDataSource(
				BabyApi.getBabyListRequest(),
				BabyApi.getBabyListType());
		babyRequest = new PagedListTask(dataSource, BABY_LIST);
		babyRequest.setListener(this);
		babyRequest.loadMore();
	}

	private void requestGrowths() {
		ApiDataSource dataSource = new ApiDataSource(
				BabyApi.getGrowthListRequest(currentBaby.babyId),
				BabyApi.getGrowthListType());
		growthRequest = new PagedListTask(dataSource, GROWTH_LIST);
		growthRequest.setListener(this);
		growthRequest.loadMore();
	}

	private void setAddButtonEnabled(boolean hasBaby) {
		// Null until the view binder has filled the field.
		if (mAddButton != null) {
			mAddButton.setEnabled(hasBaby);
		}
	}

	/**
	 * Picks the saved baby id if it is in the list, else the first baby. For example, with babies
	 * [7, 3], a saved id of 3 gives 3 and a saved 9 gives 7 without saving anything. A saved value
	 * of 0 or less gives 7 and stores 7. The loop has no break, so with duplicate ids the last
	 * match wins. The host must be a BabyGrowthActivity for the cast.
	 */
	private void updateCurrentBaby() {
		long savedBabyId = GrowthCalculator.getCurrentBabyId();
		if (babies.size() > 0) {
			currentBaby = babies.get(0);
			if (savedBabyId > 0) {
				for (Baby baby : babies) {
					if (baby.babyId == savedBabyId) {
						currentBaby = baby;
					}
				}
			} else {
				GrowthCalculator.saveCurrentBabyId(currentBaby.babyId);
			}
		} else {
			currentBaby = null;
		}

		BabyGrowthActivity activity = (BabyGrowthActivity) this.getActivity();
		if (activity != null) {
			activity.updateBabies(babies, currentBaby);
		}
	}

	/**
	 * Changes the shown baby without storing its id through GrowthCalculator.
	 */
	public void setCurrentBaby(Baby baby) {
		currentBaby = baby;
		requestGrowths();
	}

	public void refreshData() {
		// Must come before requestGrowths, which reads currentBaby.
		updateCurrentBaby();
		requestGrowths();
	}

	@Subscribe
	public void onLoginEvent(ArticleHolder eventObj) {
		setEmptyTextResId(R.string.loading_baby_requesting);
		requestBabies();
	}

	@Subscribe
	public void onLogoutEvent(EmptyHolder eventObj) {
		// Clearing babies makes updateCurrentBaby set currentBaby to null and tell the activity.
		// The button is enabled so a tap leads to login.
		babies.clear();
		growths.clear();
		updateCurrentBaby();

		setEmptyTextResId(R.string.loading_baby_empty);
		showEmpty();
		setAddButtonEnabled(true);
	}

	@Subscribe
	public void onBabyChangeEvent(BabyItem eventObj) {
		if (eventObj.getInfo() == ChangeType.Add) {
			// New babies go to the front. refreshData makes the new baby current only if no saved
			// id matches another baby in the list.
			babies.add(0, eventObj.getBaby());
			refreshData();

		} else if (eventObj.getInfo() == ChangeType.Remove) {
			// Growths are cleared only when the removed baby was the current one. An emptied list
			// shows the empty state and nulls currentBaby. Otherwise refreshData re-picks a baby
			// and refetches.
			for (Iterator<Baby> iterator = babies.iterator(); iterator.hasNext(); ) {
				Baby baby = iterator.next();
				if (baby.babyId == eventObj.getBaby().babyId) {
					iterator.remove();
					if (currentBaby.babyId == eventObj.getBaby().babyId) {
						growths.clear();
					}
					if (babies.isEmpty()) {
						showEmpty();
						updateCurrentBaby();
					} else {
						refreshData();
					}
					return;
				}
			}

		} else if (eventObj.getInfo() == ChangeType.Update) {
			for (Iterator<Baby> iterator = babies.iterator(); iterator.hasNext(); ) {
				Baby baby = iterator.next();
				if (baby.babyId == eventObj.getBaby().babyId) {
					// Fields are copied into the existing object, so currentBaby, if it is the
					// same baby, sees the change too.
					baby.copyFrom(eventObj.getBaby());
					refreshData();
					return;
				}
			}
		}
	}

	@Subscribe
	public void onGrowthChangeEvent(BabyGrowthItem eventObj) {
		// Records for another baby, or arriving while no baby is chosen, are ignored.
		if (currentBaby == null
				|| eventObj.getGrowth().babyId != currentBaby.babyId) {
			return;
		}

		if (eventObj.getInfo() == ChangeType.Add) {
			// keep the list ordered by date, newest first
			long currentTime = eventObj.getGrowth().recordedAt.getTime();
			// Example: existing times [300, 200, 100] and a new 250 stop the loop at index 1,
			// giving [300, 250, 200, 100]. An equal time goes after its equals, and if none is
			// older the record is appended.
			int count = growths.size();
			int index;
			for (index = 0; index < count; ++index) {
				BabyGrowth growth = growths.get(index);
				if (growth.recordedAt.getTime() < currentTime) {
					break;
				}
			}
			growths.add(index, eventObj.getGrowth());
			refreshGrowthViews();

		} else if (eventObj.getInfo() == ChangeType.Remove) {
			for (Iterator<BabyGrowth> iterator = growths.iterator(); iterator.hasNext(); ) {
				BabyGrowth growth = iterator.next();
				if (growth.growthId == eventObj.getGrowth().growthId) {
					// Matching is by growthId, and only the first match is removed.
					iterator.remove();
					refreshGrowthViews();
					return;
				}
			}

		} else if (eventObj.getInfo() == ChangeType.Update) {
			for (Iterator<BabyGrowth> iterator = growths.iterator(); iterator.hasNext(); ) {
				BabyGrowth growth = iterator.next();
				if (growth.growthId == eventObj.getGrowth().growthId) {
					growth.copyFrom(eventObj.getGrowth());
					refreshGrowthViews();
					return;
				}
			}
		}
	}

	@Override
	public void onSuccess(String action) {
		super.onSuccess(action);
		// Only this fragment's two requests switch the screen to loading; other actions are left
		// to the base class.
		if (StringUtils.equals(action, BABY_LIST)
				|| StringUtils.equals(action, GROWTH_LIST)) {
			showLoading();
		}
	}

	@Override
	public void onLoaded(String action) {
		// Baby list: a non-empty reply replaces babies, and refreshData picks a baby and fetches
		// its growths. An empty reply leaves babies untouched. Growth list: the reply replaces
		// growths, or clears them when empty. Other actions go to the base class.
		if (StringUtils.equals(action, BABY_LIST)) {
			setAddButtonEnabled(true);
			if (!babyRequest.getItems().isEmpty()) {
				babies.clear();
				babies.addAll(babyRequest.getItems());
				refreshData();
			} else {
				showEmpty();
			}
		} else if (StringUtils.equals(action, GROWTH_LIST)) {
			if (!growthRequest.getItems().isEmpty()) {
				growths.clear();
				growths.addAll(growthRequest.getItems());
				refreshGrowthViews();
				showContent();
			} else {
				growths.clear();
				showEmpty();
			}

		} else {
			super.onLoaded(action);
		}
	}

	@Override
	public void onError(String action, int errorCode, String error) {
		if (StringUtils.equals(action, BABY_LIST)) {
			// Re-enabled so a failed baby list does not leave the button stuck disabled; the base
			// class then handles the error.
			setAddButtonEnabled(true);
		}
		super.onError(action, errorCode, error);
	}

	private void refreshGrowthViews() {
		// All three pages get the same baby and the same growths list.
		if (growths.isEmpty()) {
			showEmpty();
		} else {
			heightFragment.setBabyData(currentBaby, growths);
			weightFragment.setBabyData(currentBaby, growths);
			bmiFragment.setBabyData(currentBaby, growths);
			showContent();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_growth_data;
	}

	@OnClick(R.id.action_button_group)
	public void onAddClick(View v) {
		// Logged out opens login. With no current baby it opens the add-baby screen, otherwise the
		// add-growth screen for that baby.
		UserAccount user = UserAccount.getInstance(v.getContext());
		if (user.isLoggedIn()) {
			if (currentBaby == null) {
				BabyAddActivity.open(v.getContext());
			} else {
				GrowthAddActivity.open(v.getContext(), currentBaby);
			}
		} else {
			LoginActivity.launch(v.getContext());
		}
	}
}
