/*
 * Shows one category name in a list and marks the selected one. setData colors the title black and
 * shows the check icon when selected; otherwise it restores the injected normal color and hides
 * the icon. ViewInjector fills the views and the color right after inflation, so setData works
 * only once the constructor has run.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectResource;
import android.feiben.inject.annotation.InjectView;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.CategoryInfo;

/**
 * 分类列表条目view，选中时显示勾选图标
 */
public class NecessaryCategoryItemView extends RelativeLayout {
	/**
	 * Color for unselected titles, read from the text_common color resource.
	 */
	@InjectResource(type = 3, value = R.color.text_common)
	private int normalTextColor;

	@InjectView(R.id.title)
	private TextView titleView;
	@InjectView(R.id.check_icon)
	private ImageView checkIcon;

	public NecessaryCategoryItemView(Context context) {
		super(context);
		inflateView();
	}

	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_category_item, this);
		ViewInjector.inject(this);
	}

	public void setData(CategoryInfo item, boolean isSelected) {
		titleView.setText(item.name);
		if (isSelected) {
			titleView.setTextColor(Color.BLACK);
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			titleView.setTextColor(normalTextColor);
			checkIcon.setVisibility(View.GONE);
		}
	}
}
