/*
 * Base class for RecyclerView row holders of item type T. The constructor stores the context,
 * binds ButterKnife fields to the row view, then runs init(); subclasses fill the row in bindData.
 */
package com.bratetor.easy.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

abstract public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        init();
    }

    /**
     * Empty hook called last in the constructor, after ButterKnife binding, so overrides can
     * already use the bound views.
     */
    public void init() {

    }

    public final View findView(int resId) {
        return itemView.findViewById(resId);
    }

    /**
     * 绑定数据
     *
     * @param position
     * @param data
     */
    public abstract void bindData(int position, T data);

    public void onReady() {

    }

    public Context getContext() {
        return context;
    }
}
