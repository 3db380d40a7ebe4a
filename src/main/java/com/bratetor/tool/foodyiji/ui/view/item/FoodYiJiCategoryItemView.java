/*
 * Holds one recycler row for a food category. The constructor inflates the row layout and attaches
 * a click listener. bindData stores the model, shows its name and loads its image URL, turned into
 * a Uri, into the Fresco view. The listener reads the stored category, so a tap opens whichever
 * category was bound last.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.R;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.tool.foodyiji.model.FoodYiJiCategory;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoodYiJiCategoryItemView extends BaseViewHolder<FoodYiJiCategory> {
  @BindView(R.id.m_icon)
  SimpleDraweeView mIconImageView;
  @BindView(R.id.m_title)
  TextView mTitleTextView;

  /**
   * Null until the first bindData call; the click listener reads it on every tap.
   */
  FoodYiJiCategory category;

  public FoodYiJiCategoryItemView(Context context) {
    super(context, LayoutInflater.from(context).inflate(R.layout.food_yiji_category_item_view,
        null));
    itemView.setOnClickListener(new FoodYiJiCategoryItemClickListener(this));
  }

  public void bindItem(FoodYiJiCategory category, int position) {

  }

  @Override
  public void bindData(int position, FoodYiJiCategory model) {
    category = model;
    mTitleTextView.setText(category.name);
    mIconImageView.setImageURI(ToastUtils.parseUri(category.imageUrl));
  }
}
