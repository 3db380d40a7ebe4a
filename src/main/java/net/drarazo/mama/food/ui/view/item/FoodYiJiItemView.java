/*
 * List row for a YiJi item. The constructor inflates food_yiji_list_item, injects the annotated
 * views and attaches a click listener built with this view. setData keeps the item, loads its
 * cover through ImageLoader with the listener from setImageLoadingListener, and sets name and
 * summary. It then puts an icon for each of the four levels on the left of the matching tag text.
 */
package net.drarazo.mama.food.ui.view.item;

import android.content.Context;
import android.feiben.inject.Injector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.template.view.ImageLoadingAware;
import android.feiben.template.view.TemplateItemView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.a.d;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.YiJiItem;
import net.drarazo.mama.food.util.CookbookNames;
import net.drarazo.mama.util.ImageLoader;

public class FoodYiJiItemView extends TemplateItemView<YiJiItem> implements
        ImageLoadingAware {

    @InjectView(R.id.yiji_title_text)
    TextView titleText;

    @InjectView(R.id.yiji_description_text)
    TextView descriptionText;

    @InjectView(R.id.food_cover_image)
    ImageView coverImage;

    @InjectView(R.id.food_tag_text_1)
    TextView iconText1;
    @InjectView(R.id.food_tag_text_2)
    TextView iconText2;
    @InjectView(R.id.food_tag_text_3)
    TextView iconText3;
    @InjectView(R.id.food_tag_text_4)
    TextView iconText4;

    /**
     * Last item passed to setData; null until the first bind.
     */
    YiJiItem item;

    /**
     * Value stored by setImageLoadingListener and handed unchanged to ImageLoader.displayImage.
     */
    private d imageLoader;

    public FoodYiJiItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.food_yiji_list_item, this);
        // Runs after inflation so the annotated fields can be found in the inflated layout.
        Injector.inject(this);

        setOnClickListener(new FoodYiJiItemClickListener(this));
    }

    @Override
    public void setImageLoadingListener(d loadingListener) {
        this.imageLoader = loadingListener;
    }

    @Override
    public void setData(YiJiItem data, int position) {
        this.item = data;

        ImageLoader.displayImage(item.imageUrl, coverImage, imageLoader);
        titleText.setText(item.name);
        descriptionText.setText(item.summary);

        // CookbookNames.getLevelIcon maps each level to a drawable resource, which is placed on
        // the left side only; the three zeros leave top, right and bottom without a drawable. The
        // same pattern repeats for the second to fourth levels on iconText2 to iconText4.
        int iconResource = CookbookNames.getLevelIcon(item.firstLevel);
        iconText1.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);

        iconResource = CookbookNames.getLevelIcon(item.secondLevel);
        iconText2.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);

        iconResource = CookbookNames.getLevelIcon(item.thirdLevel);
        iconText3.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);

        iconResource = CookbookNames.getLevelIcon(item.fourthLevel);
        iconText4.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
    }

}
