/*
 * Wires a MyFragment's views and click handlers from a layout. bind looks up each id in source
 * through the Finder and stores plain views directly on the target's fields, and stores TextViews
 * through castView. It attaches a listener object to each clickable id. Every clickable view is
 * also recorded on the unbinder from createUnbinder, so that object holds all views whose
 * listeners were set. bind expects every id to be present in source, and the description strings
 * name the field or method each lookup serves.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class MyFragment$$ViewBinder<T extends com.bratetor.ui.fragment.MyFragment> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and reuse the single view variable, so each result must be stored
   * before the next findRequiredView overwrites it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first because clickable views are stored on it as they are found; a
    // subclass can override createUnbinder to supply its own.
    MyFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.yuer_root, "field 'mYuerRootView'");
    target.mYuerRootView = view;
    view = finder.findRequiredView(source, R.id.huaiyun_root, "field 'mHuaiyunRootView'");
    target.mHuaiyunRootView = view;
    view = finder.findRequiredView(source, R.id.my_nickname_textview, "field 'mNicknameTextView'");
    // castView converts the found view to the field's declared type, TextView in MyFragment; the
    // id and description are passed again so a failed cast names this field.
    target.mNicknameTextView = finder.castView(view, R.id.my_nickname_textview, "field 'mNicknameTextView'");
    view = finder.findRequiredView(source, R.id.my_login_root, "field 'mLoginRootView'");
    target.mLoginRootView = view;
    // The logout button is both a field and a click target, so the same view goes on the target
    // and on the unbinder before its listener is attached.
    view = finder.findRequiredView(source, R.id.my_logout_button, "field 'mLogoutButton' and method 'onLogoutClick'");
    target.mLogoutButton = view;
    unbinder.logoutView = view;
    // Each listener receives this binder and the target; the description string ties this one to
    // the fragment's onLogoutClick.
    view.setOnClickListener(new MyLogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_role_textview, "field 'mRoleTextView'");
    target.mRoleTextView = finder.castView(view, R.id.my_role_textview, "field 'mRoleTextView'");
    view = finder.findRequiredView(source, R.id.my_yuchanqi_label, "field 'mYuchanqiLabel'");
    target.mYuchanqiLabel = finder.castView(view, R.id.my_yuchanqi_label, "field 'mYuchanqiLabel'");
    view = finder.findRequiredView(source, R.id.my_yuchanqi_textview, "field 'mYuchanqiTextView'");
    target.mYuchanqiTextView = finder.castView(view, R.id.my_yuchanqi_textview, "field 'mYuchanqiTextView'");
    view = finder.findRequiredView(source, R.id.my_babyinfo_textview, "field 'mBabyInfoTextView'");
    target.mBabyInfoTextView = finder.castView(view, R.id.my_babyinfo_textview, "field 'mBabyInfoTextView'");
    view = finder.findRequiredView(source, R.id.my_baby_growth_manage_content, "field 'mBabyGrowthManageContentView'");
    target.mBabyGrowthManageContentView = view;
    // From here on the ids are click-only: they have no target field, so each view is kept only on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.mending_feedback_button, "method 'onFeedbackClick'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new MyFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mending_support_button, "method 'onSupportClick'");
    unbinder.supportView = view;
    view.setOnClickListener(new MySupportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mending_share_button, "method 'onShareClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new MyShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_login_button, "method 'onLoginClick'");
    unbinder.loginView = view;
    view.setOnClickListener(new MyLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_button, "method 'onRegisterClick'");
    unbinder.registerView = view;
    view.setOnClickListener(new MyRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_role_item, "method 'onRoleClick'");
    unbinder.roleView = view;
    view.setOnClickListener(new MyRoleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_yuchanqi_item, "method 'onYuchanqiClick'");
    unbinder.yuchanqiView = view;
    view.setOnClickListener(new MyYuchanqiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_babyinfo_item, "method 'onBabyInfoClick'");
    unbinder.babyInfoView = view;
    view.setOnClickListener(new MyBabyInfoClickListener(this, target));
    // This item's handler toggles mBabyGrowthManageContentView, bound earlier in this method, so
    // both ids must come from the same layout.
    view = finder.findRequiredView(source, R.id.my_baby_growth_manage_item, "method 'onBabyGrowthManageClick'");
    unbinder.babyGrowthView = view;
    view.setOnClickListener(new MyBabyGrowthManageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_baby_manage_button, "method 'onBabyManageClick'");
    unbinder.babyManageView = view;
    view.setOnClickListener(new MyBabyManageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_growth_manage_button, "method 'onGrowthManageClick'");
    unbinder.growthManageView = view;
    view.setOnClickListener(new MyGrowthManageClickListener(this, target));
    // After bind returns, the unbinder is the only holder of the click-only views.
    return unbinder;
  }

  /**
   * Overridable hook; by default each bind call wraps target in a new MyFragmentUnbinder.
   */
  protected MyFragmentUnbinder<T> createUnbinder(T target) {
    return new MyFragmentUnbinder<T>(target);
  }
}
