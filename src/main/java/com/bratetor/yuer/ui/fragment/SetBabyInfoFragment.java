/*
 * Edits a baby's name, birthday, sex and gestational age, starting from the values stored in
 * UserAccount. Text watchers and updateSexView set one changed flag per field, and
 * updateSaveButton enables saving while any flag is set. On save, a logged-in account whose baby
 * info is not yet synced first sends an add-baby request, and this fragment receives its
 * callbacks. Success, error and the local-only path all end in saveLocalBabyAndFinish, which
 * writes the form to UserAccount and closes the activity.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.yuer.R;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class SetBabyInfoFragment extends BaseSetBabyFragment {
  private static final String REQUEST_TAG = "add_baby";
  /**
   * When true, the main activity is launched before this one finishes.
   */
  private boolean mOpenMainOnFinish;

  @BindView(R.id.save) Button mSaveButton;

  //原始宝宝信息
  Baby mBaby;
  //名字是否修改
  boolean mNameChanged;
  //出生日期是否修改
  boolean mBirthdayChanged;
  //性别是否修改
  private boolean mGenderChanged;
  //胎龄是否修改
  boolean mTailingChanged;
  //格式化胎龄
  String mTailingText;

  /**
   * Held so onLoaded can read the server's Baby from it.
   */
  private FetchTask mBabyRequest;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_set_baby_info;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments must be non-null here; a missing flag counts as false.
    mOpenMainOnFinish = getArguments().getBoolean(SetBabyInfoActivity.finishLaunchExtra, false);

    UserAccount account = UserAccount.getInstance(getActivity());

    // A snapshot of the stored values, used as the baseline that the changed flags are measured
    // against.
    mBaby = new Baby();
    mBaby.babyId = account.getBabyId();
    mBaby.babyName = account.getBabyName();
    mBaby.birthday = account.getBabyBirthday();
    mBaby.sex = account.getBabySex();
    mBaby.tailing = account.getBabyTailing();
  }

  @Override
  public void initViews(LayoutInflater inflater, View contentView) {
    super.initViews(inflater, contentView);

    mNameEditText.setText(mBaby.babyName);
    mBirthdayEditText.setText(DateUtils.format(mBaby.birthday, "yyyy-MM-dd"));

    // Only M or F select a sex view; any other stored value leaves both unselected.
    if (StringUtils.isEqual(mBaby.sex, "M")) {
      updateSexView(true);
    } else if (StringUtils.isEqual(mBaby.sex, "F")) {
      updateSexView(false);
    }

    // A gestational age of zero or less leaves the due-date input disabled and the tailing text
    // empty.
    if (mBaby.tailing > 0) {
      setYuchanqiEnabled(true);
      gestationDays = mBaby.tailing;
      mTailingText = "胎龄 " + GrowthCalculator.formatWeeksAndDays(mBaby.tailing);
      mTailingEditText.setText(mTailingText);
    }

    // Stays disabled until a watcher or a sex change finds a field that differs from mBaby.
    mSaveButton.setEnabled(false);
    mNameEditText.addTextChangedListener(new SetBabyInfoNameWatcher(this));
    mBirthdayEditText.addTextChangedListener(new SetBabyInfoBirthdayWatcher(this));
    mTailingEditText.addTextChangedListener(new SetBabyInfoTailingWatcher(this));
  }

  @Override
  protected void updateSexView(boolean boy) {
    super.updateSexView(boy);
    // For example stored sex F and boy true gives false != true, so the flag is set; stored M and
    // boy true gives true != true, so it is not.
    mGenderChanged = StringUtils.isEqual(mBaby.sex, "M") != boy;
    updateSaveButton();
  }

  final void updateSaveButton() {
    if (mNameChanged || mBirthdayChanged || mGenderChanged || mTailingChanged) {
      mSaveButton.setEnabled(true);
    } else {
      mSaveButton.setEnabled(false);
    }
  }

  @OnClick(R.id.save)
  public void onSaveClick(View v) {
    if (validateInput()) {
      // Only a logged-in account whose baby info is not yet synced goes to the server; all other
      // cases save locally at once.
      if (UserAccount.getInstance(getActivity()).isLoggedIn()
          && !UserAccount.getInstance(getActivity()).isBabyInfoSync()) {
        submitBaby();
      } else {
        saveLocalBabyAndFinish();
      }
    }
  }

  private void submitBaby() {
    loadingDialog.showDefaultLoading();

    ApiDataSource dataSource = new ApiDataSource(BabyApi.addBabyRequest(
        StringUtils.trim(mNameEditText.getText().toString()),
        getGenderCode(),
        mBirthdayEditText.getText().toString(),
        gestationDays), Baby.class);

    // Results come back to onLoaded or onError under the tag add_baby.
    mBabyRequest = new FetchTask(dataSource, REQUEST_TAG);
    mBabyRequest.setListener(this);
    mBabyRequest.execute();
  }

  private String getGenderCode() {
    View selectedView = getSelectedSexView();
    // Anything but the male view, including no selection, yields F.
    return selectedView != null && selectedView.getId() == R.id.tv_male ? "M" : "F";
  }

  private void saveLocalBabyAndFinish() {
    Date birthday = null;
    try {
      // Text that does not parse leaves birthday null, and null is what gets saved.
      birthday = DateUtils.parse(mBirthdayEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
    } catch (Exception e) {
      //ignored
    }

    // The babyId is taken from mBaby, so after onLoaded it is the id returned by the server.
    UserAccount.getInstance(getActivity())
        .saveBabyInfo(mBaby.babyId,
            StringUtils.trim(mNameEditText.getText().toString()),
            getGenderCode(),
            birthday, gestationDays);

    Analytics.onEvent(getActivity(), new AnalyticsEvent("set_baby_info_type",
        new EventParams("input"), EventCategory.Button));

    if (mOpenMainOnFinish) {
      MainActivity.launch(getActivity());
    }
    getActivity().finish();
  }

  @Override
  public void onLoaded(String tag) {
    loadingDialog.dismissLoading();

    // mBaby is replaced by the server's Baby before the local save, so the saved babyId is the
    // server's.
    mBaby = (Baby) mBabyRequest.getResult();
    EventBus.getDefault().post(new BabyItem(mBaby, ChangeType.Add));
    UserAccount.getInstance(getActivity()).setBabyInfoSync(true);
    saveLocalBabyAndFinish();
  }

  @Override
  public void onError(String tag, int errorCode, String errorMsg) {
    loadingDialog.dismissLoading();

    // Error code 2003 still marks the baby info as synced, so no later save sends the request
    // again.
    if (errorCode == 2003) {
      UserAccount.getInstance(getActivity()).setBabyInfoSync(true);
    }

    // Any error still saves locally and closes, so a failed request never blocks the user.
    saveLocalBabyAndFinish();
  }
}
