/*
 * Builds one RecyclerView row of a table: a label showing an age and twelve image cells, one per
 * month, each showing a boy or girl icon. QinggongItemView$$ViewBinder injects the views and
 * drawables. bindData then reads a String[] row whose index 0 is the first month and index 11 the
 * twelfth.
 */
package com.bratetor.tool.nannv.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bratetor.easy.holder.BaseViewHolder;

public class QinggongItemView extends BaseViewHolder<String[]> {

    @BindView(R.id.label)
    TextView mLabelTextView;

    @BindView(R.id.month_1)
    ImageView mMonth1ImageView;

    @BindView(R.id.month_2)
    ImageView mMonth2ImageView;

    @BindView(R.id.month_3)
    ImageView mMonth3ImageView;

    @BindView(R.id.month_4)
    ImageView mMonth4ImageView;

    @BindView(R.id.month_5)
    ImageView mMonth5ImageView;

    @BindView(R.id.month_6)
    ImageView mMonth6ImageView;

    @BindView(R.id.month_7)
    ImageView mMonth7ImageView;

    @BindView(R.id.month_8)
    ImageView mMonth8ImageView;

    @BindView(R.id.month_9)
    ImageView mMonth9ImageView;

    @BindView(R.id.month_10)
    ImageView mMonth10ImageView;

    @BindView(R.id.month_11)
    ImageView mMonth11ImageView;

    @BindView(R.id.month_12)
    ImageView mMonth12ImageView;

    @BindDrawable(R.drawable.icon_boy)
    Drawable mBoyDrawable;

    @BindDrawable(R.drawable.icon_girl)
    Drawable mGirlDrawable;

    public QinggongItemView(Context context) {
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // full-width, wrap-content RecyclerView params are set just below instead.
        super(context, LayoutInflater.from(context).inflate(R.layout.view_qinggong_item, null));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int i, String[] rowData) {
        // rows start at age 18
        mLabelTextView.setText(String.valueOf(i + 18));
        // Each cell takes the value for its month, so rowData[0] drives month 1.
        setMonthImage(mMonth1ImageView, rowData[0]);
        setMonthImage(mMonth2ImageView, rowData[1]);
        setMonthImage(mMonth3ImageView, rowData[2]);
        setMonthImage(mMonth4ImageView, rowData[3]);
        setMonthImage(mMonth5ImageView, rowData[4]);
        setMonthImage(mMonth6ImageView, rowData[5]);
        setMonthImage(mMonth7ImageView, rowData[6]);
        setMonthImage(mMonth8ImageView, rowData[7]);
        setMonthImage(mMonth9ImageView, rowData[8]);
        setMonthImage(mMonth10ImageView, rowData[9]);
        setMonthImage(mMonth11ImageView, rowData[10]);
        setMonthImage(mMonth12ImageView, rowData[11]);
    }

    // "g" marks a girl, anything else a boy
    private void setMonthImage(ImageView imageView, String sex) {
        // equals is called on the cell value, so a null entry throws; the match is case-sensitive,
        // so "G" shows the boy icon.
        if (sex.equals("g")) {
            imageView.setImageDrawable(mGirlDrawable);
        } else {
            imageView.setImageDrawable(mBoyDrawable);
        }
    }
}
