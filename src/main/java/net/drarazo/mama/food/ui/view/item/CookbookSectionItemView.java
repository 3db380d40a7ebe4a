/*
 * Row view for a CookbookSection: the constructor inflates item_cookbook_section into the view and
 * finds the cover, title and description. setData loads the cover through ImageLoader with the
 * listener stored by setImageLoadingListener, then fills the title and a shortened description.
 */
package net.drarazo.mama.food.ui.view.item;

import android.content.Context;
import android.feiben.template.view.ImageLoadingAware;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetor.easy.adapter.TemplateItemView;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.CookbookSection;
import net.drarazo.mama.util.ImageLoader;

public class CookbookSectionItemView extends TemplateItemView<CookbookSection>
        implements ImageLoadingAware {

    private ImageView coverImage;
    private TextView titleText;
    private TextView descriptionText;

    /**
     * Set through setImageLoadingListener and null until then; passed as is to
     * ImageLoader.displayImage.
     */
    private ImageLoadingListener imageLoader;

    public CookbookSectionItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_cookbook_section, this);
        coverImage = (ImageView) findViewById(R.id.food_cover_image);
        titleText = (TextView) findViewById(R.id.food_title_text);
        descriptionText = (TextView) findViewById(R.id.food_description_text);
    }

    @Override
    public void setImageLoadingListener(ImageLoadingListener loadingListener) {
        this.imageLoader = loadingListener;
    }

    @Override
    public void setData(CookbookSection data, int position) {
        // A null description is passed straight to setText, and one of up to 40 characters is
        // shown whole. A 55-character description keeps only indices 0 to 39.
        ImageLoader.displayImage(data.imageUrl, coverImage, imageLoader);
        titleText.setText(data.title);
        // The description is cut to 40 characters to keep the row compact.
        descriptionText.setText(data.description != null && data.description.length() > 40
                ? data.description.substring(0, 40) : data.description);
    }

}
