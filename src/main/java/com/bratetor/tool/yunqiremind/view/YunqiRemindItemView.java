/*
 * List row for one reminder: the constructor inflates the row and attaches a click listener, the
 * view binder fills the annotated fields, and bindData shows the title plus a marker for
 * recommended reminders. The click listener reads the entry that bindData stores in item to open
 * its detail screen.
 */
package com.bratetor.tool.yunqiremind.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.model.RemindEntry;

public class YunqiRemindItemView extends BaseViewHolder<RemindEntry> {

    /**
     * Last entry bound; the click listener reads it at tap time.
     */
    RemindEntry item;

    @BindView(2131427409)
    TextView mTitleTextView;

    @BindView(R.id.important)
    View mImportantView;

    @BindView(R.id.not_to_remind)
    CheckBox mCheckBox;

    public YunqiRemindItemView(Context context, ViewGroup parent) {
        super(context, LayoutInflater.from(context).inflate(R.layout.yunqi_remind_item, parent, false));
        // Set once per holder; because the listener reads item when tapped, a reused row opens the
        // entry it currently shows.
        itemView.setOnClickListener(new YunqiRemindItemClickListener(this));
    }

    @Override
    public void bindData(int position, RemindEntry item) {
        this.item = item;
        mTitleTextView.setText(item.remind.title);
        // GONE rather than INVISIBLE, so a row that is not recommended leaves no space for the
        // marker; both branches are needed because holders are reused across entries.
        if (item.remind.recommend) {
            mImportantView.setVisibility(View.VISIBLE);
        } else {
            mImportantView.setVisibility(View.GONE);
        }
    }
    
}
