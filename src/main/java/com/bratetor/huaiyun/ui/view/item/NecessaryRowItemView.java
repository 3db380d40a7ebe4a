/*
 * Lays out up to three items in one row under an optional title. The constructor stores the image
 * width before init, so each of the three child views gets that square size, a tag with its
 * position and a shared click listener. setData fills the title and as many slots as the row has
 * items. It keeps the row data, and setOnListItemClickListener keeps the list listener, both in
 * package-visible fields.
 */
package com.bratetor.huaiyun.ui.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.huaiyun.model.RowData;
import com.bratetor.huaiyun.ui.view.OnListItemClickListener;

public class NecessaryRowItemView extends FrameLayout {
    @InjectView(R.id.title_text)
    TextView titleText;

    @InjectView(R.id.first_item_view)
    NecessaryItemView firstItem;

    @InjectView(R.id.second_item_view)
    NecessaryItemView secondItem;

    @InjectView(R.id.third_item_view)
    NecessaryItemView thirdItem;

    private int imageWidth;

    RowData rowData;

    OnListItemClickListener listItemClickListener;

    /**
     * Created in the field initializer, which runs before the constructor body, so it is set by
     * the time init attaches it.
     */
    private OnClickListener itemClickListener = new RowItemClickListener(this);

    public NecessaryRowItemView(Context context, int imageWidth) {
        super(context);

        // Must be assigned before init, which reads it to size the images.
        this.imageWidth = imageWidth;

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_necessary_row, this);
        ViewInjector.inject(this);

        firstItem.setImageWidth(imageWidth);
        // Tags 0, 1 and 2 give each child its position in the row for the shared listener.
        firstItem.setTag(0);
        firstItem.setOnClickListener(itemClickListener);

        secondItem.setImageWidth(imageWidth);
        secondItem.setTag(1);
        secondItem.setOnClickListener(itemClickListener);

        thirdItem.setImageWidth(imageWidth);
        thirdItem.setTag(2);
        thirdItem.setOnClickListener(itemClickListener);
    }

    public void setOnListItemClickListener(OnListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public void setData(RowData data) {
        rowData = data;

        if (StringUtils.isNotEmpty(data.title)) {
            titleText.setText(data.title);
            ViewUtils.setVisibility(titleText, View.VISIBLE);
        }
        else {
            ViewUtils.setVisibility(titleText, View.GONE);
        }

        // items must hold at least one entry; an empty list throws from get(0).
        firstItem.setData(data.items.get(0));
        if (data.items.size() > 1) {
            secondItem.setData(data.items.get(1));
            secondItem.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE, unlike GONE, keeps the empty slot's space, so a short row still lines up
            // in three columns. With two items, the third slot stays blank but sized and keeps
            // whatever data it showed before.
            secondItem.setVisibility(View.INVISIBLE);
        }

        if (data.items.size() > 2) {
            thirdItem.setData(data.items.get(2));
            thirdItem.setVisibility(View.VISIBLE);
        }
        else {
            thirdItem.setVisibility(View.INVISIBLE);
        }
    }
}
