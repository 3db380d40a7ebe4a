/*
 * Shows one catalog entry as a list row with a name, a description, a formatted count and a pair
 * of add/added buttons. bindData stores the entry and fills the text fields. updateButtons then
 * shows either add or added, depending on whether the entry's id is a key in addedItems. The owner
 * can supply that map through setAddedItems; otherwise onAddClick creates it on first use. An add
 * first asks TaidongDatabase whether it is allowed. If it is, the entry is recorded in the map,
 * the buttons swap, and a one-time guide dialog may appear.
 */
package com.bratetor.tool.daichanbao.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import java.util.HashMap;
import java.util.Map;

public class DaichanbaoItemView extends BaseViewHolder<DaichanbaoEntry> {
    @BindView(R.id.tv_name)
    TextView mNameTextView;
    @BindView(R.id.tv_desc)
    TextView mDescTextView;
    @BindView(R.id.tv_num)
    TextView mNumTextView;
    @BindView(R.id.tv_add)
    TextView mAddButton;
    @BindView(R.id.tv_added)
    TextView mAddedButton;
    /**
     * Decides whether an entry may be added; each holder creates its own from the constructor's
     * context.
     */
    private TaidongDatabase checker;
    DaichanbaoEntry item;
    /**
     * Maps entry ids to saved states. It is null until setAddedItems is called or the first add
     * succeeds, and null counts as empty.
     */
    private Map<Long, DaichanbaoState> addedItems;

    public DaichanbaoItemView(Context context) {
        super(context, LayoutInflater.from(context).inflate(2130903058, null));
        // Gives the row RecyclerView params that fill the width and wrap the height, because
        // inflating with a null parent leaves the view without params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        checker = new TaidongDatabase(context);
    }

    @Override
    public void init() {
        super.init();
        // The whole-row tap opens the store page, while the two buttons keep their own listeners.
        itemView.setOnClickListener(new DaichanbaoItemClickListener(this));
    }

    @Override
    public void bindData(int index, DaichanbaoEntry item) {
        this.item = item;
        mNameTextView.setText(this.item.name);
        mDescTextView.setText(this.item.content);
        mNumTextView.setText(StringResources.getFormattedString(getContext(), 2131099762, new Object[]{this.item.number}));
        updateButtons();
    }

    private void updateButtons() {
        // Example: if addedItems maps 12 to a state and item.entryId is 12, add is hidden and
        // added is shown; with a null map, add is shown.
        if ((addedItems != null) && addedItems.containsKey(this.item.entryId)) {
            ViewUtils.setVisibility(View.GONE, mAddButton);
            ViewUtils.setVisibility(View.VISIBLE, mAddedButton);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mAddButton);
            ViewUtils.setVisibility(View.GONE, mAddedButton);
        }
    }

    @OnClick(R.id.tv_add)
    public void onAddClick(View view) {
        boolean canAdd = checker.canAdd(item);
        if (canAdd) {
            // A map created here belongs to this holder alone unless the caller passed in a shared
            // one earlier.
            if (addedItems == null) {
                addedItems = new HashMap<>();
            }
            DaichanbaoState state = new DaichanbaoState();
            state.stateId = item.entryId;
            state.categoryId = item.categoryId;
            state.name = item.name;
            state.number = item.number;
            // Put before updateButtons so that its containsKey check sees the new id.
            addedItems.put(item.entryId, state);
            updateButtons();

            Analytics.track(new AnalyticsEvent("daichanbao", new EventParams("add_" + item.name)));

            // The guide dialog is shown only after the first add
            if (!PrefStore.getInstance(view.getContext()).getBoolean("guide_daichanbao_add", false)) {
                LoadingDialogHelper.createAlertDialog(view.getContext(),
                        null, StringResources.getString4(view.getContext(), 2131099757),
                        null, null,
                        StringResources.getString4(view.getContext(), 2131099722), null).show();
                // The flag is written right after show, so later adds skip the dialog while the
                // preference stays stored.
                PrefStore.getInstance(view.getContext()).putBoolean("guide_daichanbao_add", true);
            }
        } else {
            // When an add is refused, the map and the buttons stay unchanged.
            ToastUtils.showToast(view.getContext(), 2131099764);
        }
    }

    @OnClick(R.id.tv_added)
    public void onAddedClick(View view) {
        ToastUtils.showLongToast(view.getContext(), 2131099758);
    }

    public void setAddedItems(Map<Long, DaichanbaoState> addedItems) {
        this.addedItems = addedItems;
    }
}
