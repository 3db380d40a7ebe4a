/*
 * ButterKnife binder for LoadingDialog. It looks up the required textView view in the source,
 * assigns it to mMessageTextView and returns an unbinder that can later clear that field.
 */
package com.bratetor.dialog;

import android.view.View;
import android.widget.TextView;

import com.bratetor.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // The description string names the field in the error reported when the layout lacks this
        // id.
        View view = finder.findRequiredView(source, R.id.textView, "field 'mMessageTextView'");
        target.mMessageTextView = finder.castView(view, R.id.textView, "field 'mMessageTextView'");
        return unbinder;
    }

    protected LoadingDialogUnbinder<T> createUnbinder(T target) {
        return new LoadingDialogUnbinder<>((target));
    }

}
