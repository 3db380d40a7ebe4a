/*
 * Shows a list of menu items in a dialog that sits at the top-right of the window, pushed down by
 * a dimension resource. Items must be set before the dialog is first shown, because onCreate
 * builds an EasyAdapter over the current list, with one MenuItemView per row. An
 * ActionBarItemClickListener then reports each tap through the registered MenuItemClickCallback
 * and closes the dialog.
 */
package com.bratetor.dialog;

import android.app.Dialog;
import android.content.Context;
import com.bratetor.easy.adapter.TemplateItemView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.util.collection.ArrayUtils;
import com.bratetor.android.device.DensityUtils;
import com.bratetor.easy.adapter.EasyAdapter;

import java.util.List;

public class ActionBarMoreDialog extends Dialog {

    private ListView listView;
    /**
     * Package-visible so ActionBarItemClickListener can look up the tapped item. The adapter takes
     * this list in onCreate, so replacing it later does not change the rows shown.
     */
    List<MenuItem> items;
    private EasyAdapter<MenuItem> adapter;
    MenuItemClickCallback listener;

    public ActionBarMoreDialog(Context context) {
        super(context, R.style.ActionBarMoreWindow);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        params.y = getContext().getResources().getDimensionPixelSize(R.dimen.action_bar_more_index_y);
        // Applies the new gravity and y offset to the window. Because of Gravity.TOP, y is
        // measured down from the top edge.
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_actionbar_more);
        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ActionBarItemClickListener(this));
        adapter = new EasyAdapter<>(getContext(), items, MenuItemView.class);
        listView.setAdapter(adapter);
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    /**
     * A null array leaves the current list as it is rather than clearing it.
     */
    public void setItems(MenuItem... items) {
        if (items != null) {
            this.items = ArrayUtils.toList(items);
        }
    }

    public void setOnMenuItemClickListener(MenuItemClickCallback l) {
        this.listener = l;
    }

    public static class MenuItemView extends TemplateItemView<MenuItem> {

        private TextView textView;

        public MenuItemView(Context context) {
            super(context);
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setSingleLine(true);
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 2));
            int paddingSize = DensityUtils.dpToPx(getContext(), 12);
            textView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            addView(textView);
        }

        @Override
        public void setData(MenuItem data, int position) {
            textView.setText(data.title);
            // An iconRes of 0 means no left drawable, so items built without an icon show only
            // their title.
            textView.setCompoundDrawablesWithIntrinsicBounds(data.iconRes, 0, 0, 0);
        }

    }

}
