/*
 * Binds one CookbookCategory to a row that shows its name. A tap opens CookbookListActivity with
 * that section's name and the section itself.
 */
package com.bratetor.tool.cookbook.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.tool.cookbook.CookbookListActivity;
import com.bratetor.tool.cookbook.model.CookbookCategory;

/**
 * One cookbook section row; a tap lists the section's recipes.
 */
public class CookbookSectionItem extends BaseViewHolder<CookbookCategory> implements View.OnClickListener {

    private TextView nameText;

    /**
     * This field is replaced on every bindData, so a recycled row opens the section it currently
     * shows. It is null before the first bind, and a tap then does nothing.
     */
    CookbookCategory section;

    public CookbookSectionItem(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.cookbook_section_item, null));
    }

    @Override
    public void init() {
        super.init();
        nameText = (TextView) findView(R.id.name);
        // The whole row is the click target, not only the name text.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(int position, CookbookCategory data) {
        section = data;
        nameText.setText(data.name);
    }

    @Override
    public void onClick(View v) {
        if (section != null) {
            CookbookListActivity.start(v.getContext(), section.name, section);
        }
    }
}
