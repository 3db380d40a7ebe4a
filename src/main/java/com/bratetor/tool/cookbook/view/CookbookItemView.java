/*
 * Grid cell that shows a recipe's image and name and opens the recipe when tapped. The constructor
 * sizes the image to half the screen width less four margins, with height at 0.8 of the width. The
 * cell also keeps the last bound recipe and the category id from the extra data, which
 * CookbookItemClickListener reads on click.
 */
package com.bratetor.tool.cookbook.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bratetor.easy.adapter.ExtraDataAware;

import java.util.Map;

public class CookbookItemView extends BaseViewHolder<Recipe> implements ExtraDataAware {

  @BindView(R.id.image)
  SimpleDraweeView mImageView;

  @BindView(R.id.name)
  TextView mNameTextView;

  Recipe recipe;
  long categoryId;

  private int itemWidth;

  private int itemHeight;

  public CookbookItemView(Context context) {
    // The inflated view is given no parent. mImageView is used right after super returns, so the
    // views must already be bound by then.
    super(context, LayoutInflater.from(context).inflate(R.layout.tool_cookbook_category_item, null));

    itemView.setOnClickListener(new CookbookItemClickListener(this));

    // Two columns: screen width minus four margins, split in half
    itemWidth = (DeviceInfo.getScreenWidth(getContext()) - getContext().getResources()
        .getDimensionPixelSize(R.dimen.dimen_24dp) * 4) / 2;
    // Example: a 1080 px screen with the margin dimension at 72 px gives (1080 - 288) / 2 = 396 px
    // wide, and (int)(396 * 0.8) = 316 px high, with the fraction truncated.
    itemHeight = (int) (itemWidth * 0.8f);
    // The image view's existing layout params object is changed in place, not replaced.
    ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
    layoutParams.width = itemWidth;
    layoutParams.height = itemHeight;
  }

  @Override
  public void bindData(int position, Recipe data) {
    recipe = data;

    FrescoImageLoader.loadImage(mImageView, data.imageUrl);

    mNameTextView.setText(data.name);
  }

  @Override
  public void setExtraData(Map<String, Object> extraData) {
    if (extraData != null) {
      // A map without "category_id" makes the unboxing cast throw on null, and a value that is not
      // a Long throws ClassCastException. With a null map the previous categoryId is kept.
      categoryId = (Long) extraData.get("category_id");
    }
  }
}
