/*
 * Displays one category name with a check icon, styled as selected or not by setData.
 */
package com.bratetor.huaiyun.ui.view.item;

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

import com.bratetor.R;
import com.bratetor.huaiyun.model.CategoryData;

public class NecessaryCategoryItemView extends RelativeLayout {
    @InjectView(R.id.category_name)
    private TextView nameText;
    @InjectView(R.id.category_check)
    private ImageView checkIcon;

    @InjectResource(type = 3, value = R.color.orange_text)
    private int normalColor;

    /**
     * Only a Context constructor exists, so this view is built in code. Inflating from XML needs a
     * constructor that also takes an AttributeSet.
     */
    public NecessaryCategoryItemView(Context context) {
        super(context);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_necessary_category, this);

        ViewInjector.inject(this);
    }

    public void setData(final CategoryData data, boolean isSelected) {
        nameText.setText(data.name);

        // Selected items get black text and a visible check; others use the injected color and
        // hide the check. Both are set on every call, so earlier state never carries over.
        if (isSelected) {
            nameText.setTextColor(Color.BLACK);
            checkIcon.setVisibility(View.VISIBLE);
        }
        else {
            nameText.setTextColor(normalColor);
            checkIcon.setVisibility(View.GONE);
        }
    }
}
