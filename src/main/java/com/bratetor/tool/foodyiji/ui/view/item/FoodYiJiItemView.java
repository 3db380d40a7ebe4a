/*
 * Holds one recycler row for a food. bindData keeps the FoodInfo, loads its image, shows its name
 * and alias, and sets an icon on each of four stage labels from the matching type field. The click
 * listener made in the constructor reads the kept item, so a tap reports and opens the food that
 * was bound last.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.R;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.tool.foodyiji.model.FoodInfo;
import com.bratetor.tool.foodyiji.util.FoodYiJiUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoodYiJiItemView extends BaseViewHolder<FoodInfo> {
  @BindView(R.id.m_icon)
  SimpleDraweeView mIconImageView;
  @BindView(R.id.m_yunfu)
  TextView mYunfuTypeTextView;
  @BindView(R.id.m_yuezi)
  TextView mYueziTypeTextView;
  @BindView(R.id.m_buru)
  TextView mBuruTypeTextView;
  @BindView(R.id.m_yinger)
  TextView mYingerTypeTextView;

  @BindView(R.id.m_name)
  TextView mNameTextView;
  @BindView(R.id.m_desc)
  TextView mDescTextView;

  FoodInfo item;

  public FoodYiJiItemView(Context context) {
    super(context, LayoutInflater.from(context).inflate(R.layout.food_yiji_item_view, null));
    // Inflating with a null parent leaves the root without the layout params from its XML, so full
    // width and wrapped height are set here for the RecyclerView.
    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    itemView.setOnClickListener(new FoodYiJiItemClickListener(this));
  }

  @Override
  public void bindData(int position, FoodInfo model) {
    item = model;
    FrescoImageLoader.loadImage(mIconImageView, item.imageUrl);
    mNameTextView.setText(item.foodName);
    mDescTextView.setText(item.alias);

    // getStageIcon maps a type value to a drawable id. Passing it as the left drawable, with 0 for
    // top, right and bottom, puts only a left icon on the label.
    int iconRes = FoodYiJiUtils.getStageIcon(item.pregnancyType);
    mYunfuTypeTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    iconRes = FoodYiJiUtils.getStageIcon(item.postpartumType);
    mYueziTypeTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    iconRes = FoodYiJiUtils.getStageIcon(item.breastfeedingType);
    mBuruTypeTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    iconRes = FoodYiJiUtils.getStageIcon(item.infantType);
    mYingerTypeTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
  }
}
