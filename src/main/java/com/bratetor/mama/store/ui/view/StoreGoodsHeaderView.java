/*
 * Header that shows a category's tags as checkable chips in a FlowLayout. setData rebuilds one
 * StoreTagView per tag, checks the one whose tagId equals checkedId, and attaches a shared
 * TagClickListener. That listener reads data and listener from this header. setCheckedId re-marks
 * the existing chips without rebuilding them.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.android.view.FlowLayout;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.StoreCategory;
import com.bratetor.mama.store.model.Tag;

public class StoreGoodsHeaderView extends FrameLayout {

    private FlowLayout flowLayout;

    /**
     * Starts at 0, so a tag whose tagId is 0 shows as checked until setCheckedId is called.
     */
    private long checkedId;

    StoreCategory data;

    OnTagCheckedListener listener;

    public StoreGoodsHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.store_goods_header, this, true);
        initViews();
    }

    public void initViews() {
        flowLayout = (FlowLayout) findViewById(R.id.container);
    }

    public void setData(StoreCategory data) {
        this.data = data;
        // Old chips are removed before the empty check, so null data or an empty tag list leaves
        // the header blank.
        flowLayout.removeAllViews();
        if (data == null || data.tags == null || data.tags.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.tags.size(); i++) {
            StoreTagView view = createTagView(data.tags.get(i), i);
            view.setOnClickListener(tagClickListener);
            flowLayout.addView(view);
        }
    }

    /**
     * Instance initializers run before the constructor body, so this is set before any setData
     * call.
     */
    private View.OnClickListener tagClickListener = new TagClickListener(this);

    private StoreTagView createTagView(Tag tag, int index) {
        StoreTagView view = new StoreTagView(getContext());
        view.setData(tag);
        view.setChecked(checkedId == tag.tagId);
        return view;
    }

    public void setCheckedId(long checkedId) {
        this.checkedId = checkedId;
        updateCheckedState();
    }

    private void updateCheckedState() {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            // Every child is cast to StoreTagView. The cast holds as long as only setData adds
            // views to flowLayout.
            StoreTagView view = (StoreTagView) flowLayout.getChildAt(i);
            view.setChecked(view.getData().tagId == checkedId);
        }
    }

    public void show() {
        ViewUtils.setVisibility(VISIBLE, new View[]{flowLayout});
    }

    public void hide() {
        ViewUtils.setVisibility(GONE, new View[]{flowLayout});
    }

    public void setListener(OnTagCheckedListener listener) {
        this.listener = listener;
    }
}
