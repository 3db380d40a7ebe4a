/*
 * Shows a section heading in the list. Both constructors share the same inflation and injection,
 * so XML and code creation give the same content, and setData writes the category name into the
 * title.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.CategoryInfo;

/**
 * 分组标题条目view
 */
public class NecessaryGroupItemView extends FrameLayout {
	@InjectView(R.id.title)
	TextView titleView;

	public NecessaryGroupItemView(Context context) {
		super(context);
		inflateView();
	}

	public NecessaryGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}

	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_group_item, this);
		ViewInjector.inject(this);
	}

	public void setData(CategoryInfo item) {
		// Only the name is read, so item must be non-null.
		titleView.setText(item.name);
	}
}
