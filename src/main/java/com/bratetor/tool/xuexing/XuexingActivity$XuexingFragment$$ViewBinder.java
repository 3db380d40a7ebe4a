/*
 * Butter Knife binder for XuexingFragment: bind finds the two edit texts, the ok button, the
 * result container and the two result text views by id in source, stores them in the fragment's
 * fields and returns an XuexingFragmentUnbinder that clears them.
 */
package com.bratetor.tool.xuexing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class XuexingActivity$XuexingFragment$$ViewBinder<T extends XuexingActivity.XuexingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        XuexingFragmentUnbinder<T> unbinder = createUnbinder(target);
// Every lookup is required, so a layout missing any of these ids makes bind throw before the later
// fields are set.
target.mXuexingBabaEdit = finder.castView(finder.findRequiredView(source, R.id.xuexing_baba_edit, "field 'mXuexingBabaEdit'"), R.id.xuexing_baba_edit, "field 'mXuexingBabaEdit'");
target.mXuexingMamaEdit = finder.castView(finder.findRequiredView(source, R.id.xuexing_mama_edit, "field 'mXuexingMamaEdit'"), R.id.xuexing_mama_edit, "field 'mXuexingMamaEdit'");
target.mOkButton = finder.castView(finder.findRequiredView(source, R.id.ok_button, "field 'mOkButton'"), R.id.ok_button, "field 'mOkButton'");
// mResultRoot is a plain View, so no cast is needed.
target.mResultRoot = finder.findRequiredView(source, R.id.result_root, "field 'mResultRoot'");
target.mResultKenengTextView = finder.castView(finder.findRequiredView(source, R.id.result_keneng_textview, "field 'mResultKenengTextView'"), R.id.result_keneng_textview, "field 'mResultKenengTextView'");
target.mResultBukenengTextView = finder.castView(finder.findRequiredView(source, R.id.result_bukeneng_textview, "field 'mResultBukenengTextView'"), R.id.result_bukeneng_textview, "field 'mResultBukenengTextView'");
        return unbinder;
        } 

    /**
     * Overridable factory for the unbinder that bind returns.
     */
    protected XuexingFragmentUnbinder<T> createUnbinder(T target) {
        return new XuexingFragmentUnbinder<T>(target);
        } 
  }
