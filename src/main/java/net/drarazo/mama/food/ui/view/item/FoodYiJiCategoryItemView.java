/*
 * Clickable category tile. Every constructor calls initViews, so the view works whether created in
 * code or from XML: it inflates food_yiji_category_item into itself, injects the annotated views
 * and installs a click listener built with this view. setData remembers the category and shows its
 * name and local icon resource.
 */
package net.drarazo.mama.food.ui.view.item;

import android.annotation.TargetApi;
import android.content.Context;
import android.feiben.inject.Injector;
import android.feiben.inject.annotation.InjectView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.b.a.d;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.FoodCategory;

public class FoodYiJiCategoryItemView extends LinearLayout {

    @InjectView(R.id.category_name_text)
    TextView nameText;

    @InjectView(R.id.food_cover_image)
    ImageView iconImage;

    private d imageLoader;
    /**
     * Last category passed to setData; null before the first bind.
     */
    FoodCategory category;

    public FoodYiJiCategoryItemView(Context context) {
        super(context);
        initViews();
    }

    public FoodYiJiCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The three-argument LinearLayout constructor exists from Honeycomb on, which the annotation
     * records for API checks.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FoodYiJiCategoryItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.food_yiji_category_item, this);
        // Injection must follow inflation, because the annotated views only exist once the layout
        // is inflated into this view.
        Injector.inject(this);
        setOnClickListener(new FoodYiJiCategoryClickListener(this));
    }

    public void setImageLoadingListener(d loadingListener) {
        this.imageLoader = loadingListener;
    }

    public void setData(FoodCategory data) {
        this.category = data;
        nameText.setText(this.category.name);
        // The icon is a bundled drawable resource id from the category, not a downloaded image.
        iconImage.setImageResource(data.iconResId);
    }

}
