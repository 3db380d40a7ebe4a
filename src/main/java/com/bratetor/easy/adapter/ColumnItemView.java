/*
 * Fallback row view for ColumnAdapter, used when the configured view class yields no column view.
 * Its setData ignores the row, so nothing is drawn.
 */
package com.bratetor.easy.adapter;

import android.content.Context;
import android.feiben.template.view.TemplateColumnItemView;

import java.util.List;

class ColumnItemView extends TemplateColumnItemView {

    final ColumnAdapter adapter;

    public ColumnItemView(ColumnAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void setData(int position, List data) {

    }
}
