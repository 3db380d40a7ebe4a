/*
 * Shows hot search keywords as padded tag chips in a FlowLayout. setData replaces the chips with
 * one TextView per string, each wired to a single shared HotTagClickListener that posts the tapped
 * keyword. show and hide toggle the layout's root view.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.android.view.FlowLayout;
import com.bratetor.mama.store.R;

import java.util.List;

public class StoreSearchHotView extends FrameLayout {

    private View root;

    private FlowLayout container;

    public StoreSearchHotView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.store_search_hot_view, this);
        root = findViewById(R.id.root);
        container = (FlowLayout) findViewById(R.id.container);
    }

    public void setData(List<String> data) {
        // Cleared first, so passing null or an empty list leaves no chips.
        container.removeAllViews();

        if (data != null) {
            for (String tag : data) {
                TextView view = createHotTagView();
                view.setText(tag);
                view.setOnClickListener(tagClickListener);
                container.addView(view);
            }
        }
    }

    private TextView createHotTagView() {
        TextView view = new TextView(getContext());
        // 6 dp of padding on every side, converted to pixels for the current screen density.
        int padding = DensityUtils.dpToPx(getContext(), 6.0F);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundResource(R.drawable.store_tag_bg_normal);
        return view;
    }

    public void show() {
        ViewUtils.setVisibility(VISIBLE, new View[]{root});
    }

    public void hide() {
        ViewUtils.setVisibility(GONE, new View[]{root});
    }

    /**
     * Initialized before the constructor body runs despite its position, so setData always finds
     * it set.
     */
    private View.OnClickListener tagClickListener = new HotTagClickListener(this);
}
