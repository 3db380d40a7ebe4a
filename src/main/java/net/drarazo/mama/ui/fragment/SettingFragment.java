/*
 * Settings screen. onCreate registers a local receiver for drarazo.intent.action.YUCHANQI_CHANGE,
 * which onDestroy removes. initViews fills in cache size, due-date, push and lock states and
 * attaches a listener object to each item. onResume re-reads the lock flag through
 * refreshLockState, so changes made on other screens show up.
 */
package net.drarazo.mama.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.util.CacheUtils;
import android.feiben.util.DateUtils;
import android.feiben.util.ResourceUtils;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.umeng.update.UmengUpdateListener;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.R;
import net.drarazo.mama.settings.AppSettings;
import net.drarazo.mama.ui.dialog.ShareDialog;

public class SettingFragment extends BaseFragment {

	@InjectView(R.id.clear_cache_item)
	View clearCacheItem;

	@InjectView(R.id.cache_size_text)
	TextView cacheSizeText;

	@InjectView(R.id.about_item)
	View aboutItem;

	@InjectView(R.id.wifi_check_item)
	View wifiCheckItem;

	@InjectView(2131099782)
	View feedbackItem;

	@InjectView(R.id.account_item)
	View accountItem;

	@InjectView(R.id.push_check)
	CheckBox pushCheck;

	@InjectView(R.id.lock_item)
	View lockItem;

	@InjectView(R.id.lock_check)
	CheckBox lockCheck;

	@InjectView(R.id.update_item)
	View updateItem;

	@InjectView(R.id.yuchanqi_item)
	View yuchanqiItem;

	@InjectView(R.id.yuchanqi_check)
	CheckBox yuchanqiCheck;

	@InjectView(R.id.yuchanqi_text)
	TextView yuchanqiText;

	@InjectView(R.id.help_item)
	View helpItem;

	@InjectView(R.id.logout_item)
	View logoutItem;

	@InjectView(R.id.period_status_text)
	TextView periodStatusText;

	@InjectView(R.id.period_date_text)
	TextView periodDateText;

	@InjectView(R.id.period_item)
	View periodItem;

	ShareDialog clearCacheDialog;
	private BroadcastReceiver yuchanqiReceiver;
	/**
	 * Built when the fragment is constructed, so it exists before any view or click uses it.
	 */
	UmengUpdateListener updateListener = new SettingUpdateListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		yuchanqiReceiver = new SettingYuchanqiChangeReceiver(this);
		// unregisterReceiver in onDestroy needs this same receiver instance, which is why it is
		// kept in a field.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				yuchanqiReceiver,
				new IntentFilter("drarazo.intent.action.YUCHANQI_CHANGE"));
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				yuchanqiReceiver);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting, null);
		initViews(inflater, view);
		return view;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View v) {
		super.initViews(inflater, v);

		accountItem.setOnClickListener(new SettingAccountClickListener(this));
		wifiCheckItem.setOnClickListener(new SettingWifiCheckClickListener(this));
		feedbackItem.setOnClickListener(new SettingFeedbackClickListener(this));
		aboutItem.setOnClickListener(new SettingAboutClickListener(this));
		// The cache size is computed once, when the views are built.
		cacheSizeText.setText(ResourceUtils.getString(getActivity(),
				R.string.label_current_cache_size, CacheUtils.getCacheSize(getActivity())));
		clearCacheItem.setOnClickListener(new SettingClearCacheClickListener(this));

		// An unset due date shows the post-period label and a prompt to pick a start date.
		// Otherwise the stored due date is shown as yyyy-MM-dd.
		if (PregnancyInfo.getInstance(getActivity()).isDueDateUnset()) {
			periodStatusText.setText(R.string.label_post_period);
			periodDateText.setText(R.string.label_set_period_start_date);
		} else {
			periodStatusText.setText(R.string.label_period);
			periodDateText.setText(DateUtils.format(PregnancyInfo.getInstance(getActivity())
					.getDueDate(), "yyyy-MM-dd"));
		}

		// Checked states are set before their listeners are attached, so the initial setChecked
		// does not fire the change listeners.
		pushCheck.setChecked(AppSettings.getInstance().isPushEnabled());

		periodItem.setOnClickListener(new SettingPeriodClickListener(this));
		pushCheck.setOnCheckedChangeListener(new SettingPushCheckedChangeListener(this));
		yuchanqiItem.setOnClickListener(new SettingYuchanqiClickListener(this));
		yuchanqiText.setOnClickListener(new SettingYuchanqiTextClickListener(this));
		// lockCheck reflects isScreenLockEnabled, while refreshLockState drives yuchanqiCheck from
		// isLockEnabled; these are two separate settings.
		lockCheck.setChecked(AppSettings.getInstance().isScreenLockEnabled());
		lockItem.setOnClickListener(new SettingLockClickListener(this));
		lockCheck.setOnCheckedChangeListener(new SettingLockCheckedChangeListener(this));
		updateItem.setOnClickListener(new SettingUpdateClickListener(this));
		helpItem.setOnClickListener(new SettingHelpClickListener(this));
		logoutItem.setOnClickListener(new SettingLogoutClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshLockState();
	}

	/**
	 * Checks yuchanqiCheck from isLockEnabled and colors yuchanqiText red when it is on and with
	 * the highlight color when it is off. No change listener is attached to yuchanqiCheck in this
	 * class, so setChecked triggers nothing here.
	 */
	final void refreshLockState() {
		boolean isLock = AppSettings.getInstance().isLockEnabled();
		yuchanqiCheck.setChecked(isLock);
		if (isLock) {
			yuchanqiText.setTextColor(getResources().getColor(
					R.color.setting_list_item_red));
		} else {
			yuchanqiText.setTextColor(getResources().getColor(
					R.color.setting_list_item_hightlight));
		}
	}

}
