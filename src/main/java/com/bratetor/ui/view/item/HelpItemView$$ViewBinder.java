/*
 * Binds HelpItemView's card view: bind finds the required view with id card_view in the source,
 * casts it into the target's mCardView field and returns an unbinder that clears that field later.
 */
package com.bratetor.ui.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;
import com.bratetor.mama.common.ui.view.CardView;

public class HelpItemView$$ViewBinder<T extends HelpItemView>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        HelpItemViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = (CardView) finder.castView(view, R.id.card_view, "field 'mCardView'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own unbinder type.
     */
    protected HelpItemViewUnbinder<T> createUnbinder(T target) {
        return new HelpItemViewUnbinder<T>(target);
    }
}
