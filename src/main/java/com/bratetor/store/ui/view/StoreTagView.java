/*
 * Renders one selectable store tag as a horizontal row with a text label and a check indicator,
 * padded by 6 dp on every side. setData binds the tag and shows its name. setChecked swaps the
 * background drawable and shows or hides the indicator. The tag and the flag are read back through
 * getTagItem and isChecked.
 */
package com.bratetor.store.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.util.ViewUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.common.util.DensityUtil;
import com.bratetor.store.model.StoreTag;

public class StoreTagView extends LinearLayout {

    @InjectView(R.id.label_text)
    TextView labelText;
    @InjectView(R.id.tag_checked)
    View checkedIndicator;
    private StoreTag tagItem;
    private boolean checked;

    public StoreTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = DensityUtil.dpToPx(getContext(), 6f);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.v_tag_unchecked);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.yf_view_store_tag, this);
        ViewInjector.inject(this);
    }

    public void setData(StoreTag tag) {
        tagItem = tag;
        // The tag must be non-null, because its name field is read directly.
        labelText.setText(tagItem.name);
    }

    public StoreTag getTagItem() {
        return tagItem;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            setBackgroundResource(R.drawable.v_tag_checked);
            ViewUtil.setVisibility(View.VISIBLE, new View[]{checkedIndicator});
        } else {
            setBackgroundResource(R.drawable.v_tag_unchecked);
            // The indicator is set to GONE rather than INVISIBLE, so an unchecked tag gives up the
            // indicator's space in the row.
            ViewUtil.setVisibility(View.GONE, new View[]{checkedIndicator});
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
