/*
 * Extends the base unbinder to also null the due date field and OK button once the base has
 * cleared the period field.
 */
package com.bratetor.huaiyun.ui.fragment;

public class SetYuchanqiInputUnbinder<T extends SetYuchanqiInputFragment> extends BaseSetYuchanqiUnbinder<T> {
  protected SetYuchanqiInputUnbinder(T target) {
    super(target);
  }

  @Override
  protected void clearFields(T target) {
    super.clearFields(target);
    target.mYuchanqiEditText = null;
    target.mOkButton = null;
  }
}
