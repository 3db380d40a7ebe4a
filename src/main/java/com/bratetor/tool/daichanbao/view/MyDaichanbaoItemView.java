/*
 * Shows one saved item as a list row with a name, a formatted count, a ready checkbox, a remove
 * button and an optional category header. bindData fills the row from the bound state and chooses
 * between the checkbox and the remove button based on editMode. The owner must set editMode before
 * binding, because the setter alone changes no views. A checkbox click saves the ready flag
 * through TaidongDatabase and reverts the box if that fails. Remove deletes the record and posts a
 * DaichanbaoItemEvent with the id on the default EventBus.
 */
package com.bratetor.tool.daichanbao.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.tool.daichanbao.DaichanbaoLabels;
import com.bratetor.tool.daichanbao.event.DaichanbaoItemEvent;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import java.util.Map;

public class MyDaichanbaoItemView extends BaseViewHolder<DaichanbaoState> {
    @BindView(R.id.tv_name)
    TextView mNameTextView;
    @BindView(R.id.tv_num)
    TextView mNumTextView;
    @BindView(R.id.cb_ready)
    CheckBox mCheckBox;
    @BindView(R.id.tv_remove)
    View mRemoveButton;
    @BindView(R.id.tv_category)
    TextView mCategoryTextView;
    @BindView(R.id.v_category_line)
    View mCategoryLineView;

    DaichanbaoState item;
    private TaidongDatabase checker;
    private boolean editMode;
    /**
     * Catalog entries keyed by id, which the row click listener uses to find tags for
     * item.stateId; it may be null.
     */
    Map<Long, DaichanbaoEntry> itemsById;

    public MyDaichanbaoItemView(Context context) {
        super(context, LayoutInflater.from(context).inflate(2130903059, null));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        checker = new TaidongDatabase(context);
    }

    @Override
    public void init() {
        super.init();
        itemView.setOnClickListener(new MyDaichanbaoItemClickListener(this));
    }

    @Override
    public void bindData(int index, DaichanbaoState item) {
        this.item = item;
        mNameTextView.setText(this.item.name);
        mNumTextView.setText(StringResources.getFormattedString(getContext(), 2131099762, new Object[]{this.item.number}));
        mCheckBox.setChecked(this.item.ready);

        // When selected is true, the label for categoryId and its divider line appear; otherwise
        // both are hidden.
        if (this.item.selected) {
            mCategoryTextView.setText(DaichanbaoLabels.getLabel(getContext(), this.item.categoryId));
            ViewUtils.setVisibility(View.VISIBLE, mCategoryTextView, mCategoryLineView);
        } else {
            ViewUtils.setVisibility(View.GONE, mCategoryTextView, mCategoryLineView);
        }

        // Edit mode hides the checkbox and shows the remove button in its place.
        if (editMode) {
            ViewUtils.setVisibility(View.GONE, mCheckBox);
            ViewUtils.setVisibility(View.VISIBLE, mRemoveButton);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mCheckBox);
            ViewUtils.setVisibility(View.GONE, mRemoveButton);
        }
    }

    @OnClick(R.id.cb_ready)
    public void onReadyClick(View view) {
        // CheckBox toggles itself before calling click listeners, so isChecked already holds the
        // new value here.
        boolean checked = mCheckBox.isChecked();
        boolean updated = checker.updateReady(item.stateId, checked);
        if (!updated) {
            ToastUtils.showToast(view.getContext(), 2131099765);
            // Example: tapping an unchecked box gives checked true. If the update fails, the box
            // returns to unchecked and item.ready stays false.
            mCheckBox.setChecked(!checked);
        } else {
            // Keeps the bound state in step with the database, so a rebind shows the saved value.
            item.ready = checked;
            if (checked) {
                // Only checking a box logs an event; unchecking logs nothing.
                Analytics.track(new AnalyticsEvent("daichanbao", new EventParams("ready_" + item.name)));
            }
        }
    }

    @OnClick(R.id.tv_remove)
    public void onRemoveClick(View view) {
        boolean deleted = checker.deleteDaichanbao(item.stateId);
        if (!deleted) {
            ToastUtils.showToast(view.getContext(), 2131099766);
        } else {
            // Posted only after a successful delete; this holder does not hide or remove its own
            // row.
            org.greenrobot.eventbus.EventBus.getDefault().post(new DaichanbaoItemEvent(item.stateId));
            Analytics.track(new AnalyticsEvent("daichanbao", new EventParams("remove_" + item.name)));
        }
    }

    /**
     * Takes effect only at the next bindData call.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setItemsById(Map<Long, DaichanbaoEntry> itemsById) {
        this.itemsById = itemsById;
    }
}
