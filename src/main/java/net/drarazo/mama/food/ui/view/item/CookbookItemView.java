/*
 * Row view for a Cookbook: the constructor inflates item_cookbook into the view itself and finds
 * the cover image and title. setData displays the image through ImageLoader with whatever listener
 * setImageLoadingListener stored, then sets the title.
 */
package net.drarazo.mama.food.ui.view.item;

import android.content.Context;
import android.feiben.template.view.ImageLoadingAware;
import android.feiben.template.view.TemplateItemView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.a.d;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.Cookbook;
import net.drarazo.mama.util.ImageLoader;

public class CookbookItemView extends TemplateItemView<Cookbook> implements ImageLoadingAware {

    private ImageView coverImage;
    private TextView titleText;

    /**
     * Stored by setImageLoadingListener and passed unchanged to ImageLoader.displayImage; null
     * until that setter is called.
     */
    private d imageLoader;

    public CookbookItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_cookbook, this);
        coverImage = (ImageView) findViewById(R.id.food_cover_image);
        titleText = (TextView) findViewById(R.id.food_title_text);
    }

    @Override
    public void setImageLoadingListener(d loadingListener) {
        this.imageLoader = loadingListener;
    }

    @Override
    public void setData(Cookbook data, int position) {
        ImageLoader.displayImage(data.imageUrl, coverImage, imageLoader);
        titleText.setText(data.title);
    }

}
