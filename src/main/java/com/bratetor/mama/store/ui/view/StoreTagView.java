/*
 * Chip for one category tag, made of a title and a delete image, with a normal or a checked
 * background. setData fills the title. setChecked swaps the background and shows the delete image
 * only while the chip is checked. StoreGoodsHeaderView and TagClickListener drive both methods.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.Tag;

public class StoreTagView extends LinearLayout {

    private TextView titleText;
    private View deleteImage;

    private Tag data;
    /**
     * Starts false, and the constructor applies the matching normal background. The delete image
     * keeps whatever visibility the inflated layout gives it until setChecked is first called.
     */
    private boolean checked;

    public StoreTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = DensityUtils.dpToPx(getContext(), 6.0F);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.store_tag_bg_normal);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.store_tag_view, this);
        titleText = (TextView) findViewById(R.id.text);
        deleteImage = findViewById(R.id.delete_image);

    }

    public void setData(Tag data) {
        this.data = data;
        titleText.setText(data.tagName);
    }

    /**
     * Null until setData is called. The header and the click listener read tagId and tagName from
     * it.
     */
    public Tag getData() {
        return data;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.store_tag_bg_checked);
            ViewUtils.setVisibility(VISIBLE, new View[]{deleteImage});
        } else {
            setBackgroundResource(R.drawable.store_tag_bg_normal);
            ViewUtils.setVisibility(GONE, new View[]{deleteImage});
        }
    }

    public boolean isChecked() {
        return checked;
    }


}
