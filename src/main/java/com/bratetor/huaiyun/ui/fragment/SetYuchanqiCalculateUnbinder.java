/*
 * Extends the base unbinder to also null the period start field, OK button and result text once
 * the base has cleared the period field.
 */
package com.bratetor.huaiyun.ui.fragment;

public class SetYuchanqiCalculateUnbinder<T extends SetYuchanqiCalculateFragment> extends BaseSetYuchanqiUnbinder<T> {
  protected SetYuchanqiCalculateUnbinder(T target) {
    super(target);
  }

  @Override
  protected void clearFields(T target) {
    super.clearFields(target);
    target.mBeginEditText = null;
    target.mOkButton = null;
    target.mResultTextView = null;
  }
}
