/*
 * Shows up to six recipes under a title as image and text slots, and opens a recipe when its image
 * is tapped. Each constructor calls initViews, which inflates the layout into this view, binds the
 * fields, sizes the images and attaches one shared ItemClickListener. setData stores the list in
 * recipes, which that listener reads by slot, and fills, hides or blanks slots depending on the
 * count.
 */
package com.bratetor.tool.yuezican;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.tool.cookbook.recipe.Recipe;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class YuezicanView extends LinearLayout {
    @BindView(R.id.title_text_view)
    TextView mTitleTextView;

    @BindView(R.id.image_layout_2)
    View mImageRootView2;
    @BindView(R.id.image_view_1)
    SimpleDraweeView mImageView1;
    @BindView(R.id.image_view_2)
    SimpleDraweeView mImageView2;
    @BindView(R.id.image_view_3)
    SimpleDraweeView mImageView3;
    @BindView(R.id.image_view_4)
    SimpleDraweeView mImageView4;
    @BindView(R.id.image_view_5)
    SimpleDraweeView mImageView5;
    @BindView(R.id.image_view_6)
    SimpleDraweeView mImageView6;


    @BindView(R.id.text_layout_2)
    View mTextRootView2;
    @BindView(R.id.text_view_1)
    TextView mTextView1;
    @BindView(R.id.text_view_2)
    TextView mTextView2;
    @BindView(R.id.text_view_3)
    TextView mTextView3;
    @BindView(R.id.text_view_4)
    TextView mTextView4;
    @BindView(R.id.text_view_5)
    TextView mTextView5;
    @BindView(R.id.text_view_6)
    TextView mTextView6;

    /**
     * Null until setData runs; ItemClickListener reads it to turn a tapped slot into a recipe.
     */
    List<Recipe> recipes;

    /**
     * The field initializer runs before each constructor's body, so the listener exists when
     * initViews attaches it.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    public YuezicanView(Context context) {
        super(context);
        initViews();
    }

    public YuezicanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public YuezicanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.yuezican_layout, this);
        ButterKnife.bind(this);

        //设置图片的长度
        int width = (DeviceInfo.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 10 * 3)) / 3;
        // Width is a third of the screen after reserving 30dp, and height is 80% of the width. On
        // a 1080px screen where 30dp is 90px, that gives (1080 - 90) / 3 = 330px wide and 264px
        // high.
        int height = (int) (width * 0.8f);
        LinearLayout.LayoutParams sideLayoutParams = new LinearLayout.LayoutParams(width, height);
        // Separate params give only mImageView2 and mImageView5 the 5dp margins on both sides; the
        // side slots share one object without margins.
        LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(width, height);
        centerLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 5);
        centerLayoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 5);

        mImageView1.setLayoutParams(sideLayoutParams);
        mImageView1.setOnClickListener(itemClickListener);
        mImageView2.setLayoutParams(centerLayoutParams);
        mImageView2.setOnClickListener(itemClickListener);
        mImageView3.setLayoutParams(sideLayoutParams);
        mImageView3.setOnClickListener(itemClickListener);
        mImageView4.setLayoutParams(sideLayoutParams);
        mImageView4.setOnClickListener(itemClickListener);
        mImageView5.setLayoutParams(centerLayoutParams);
        mImageView5.setOnClickListener(itemClickListener);
        mImageView6.setLayoutParams(sideLayoutParams);
        mImageView6.setOnClickListener(itemClickListener);
    }

    /**
     * recipes must be non-null, since its size is read. Entries past the sixth are not shown, but
     * the whole list is kept for click lookup.
     */
    public void setData(String title, List<Recipe> recipes) {
        this.recipes = recipes;
        mTitleTextView.setText(title);
        int i = 0;
        for (; i < recipes.size() && i < 6; i++) {
            Recipe recipe = recipes.get(i);
            FrescoImageLoader.loadImage(getImageView(i), recipe.imageUrl);
            getTextView(i).setText(recipe.name);
            getImageView(i).setVisibility(View.VISIBLE);
            getTextView(i).setVisibility(View.VISIBLE);
        }
        // With three or fewer recipes the two containers are hidden, and four or more shows them.
        // For example, 4 recipes fill slots 0 to 3, show the containers and blank slots 4 and 5.
        if (i <= 3) {
            ViewUtils.setVisibility(View.GONE, mTextRootView2, mImageRootView2);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mTextRootView2, mImageRootView2);
        }
        // Unused slots become INVISIBLE rather than GONE, so they still take their space and the
        // filled slots keep their widths and positions.
        for (; i < 6; i++) {
            getImageView(i).setVisibility(View.INVISIBLE);
            getTextView(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps slots 0 to 5 onto mImageView1 to mImageView6; any other index returns null, and callers
     * here only pass 0 to 5.
     */
    private SimpleDraweeView getImageView(int index) {
        SimpleDraweeView view = null;
        switch (index) {
            case 0:
                view = mImageView1;
                break;
            case 1:
                view = mImageView2;
                break;
            case 2:
                view = mImageView3;
                break;
            case 3:
                view = mImageView4;
                break;
            case 4:
                view = mImageView5;
                break;
            case 5:
                view = mImageView6;
                break;
        }
        return view;
    }

    /**
     * Same slot mapping as getImageView, for the text views.
     */
    private TextView getTextView(int index) {
        TextView view = null;
        switch (index) {
            case 0:
                view = mTextView1;
                break;
            case 1:
                view = mTextView2;
                break;
            case 2:
                view = mTextView3;
                break;
            case 3:
                view = mTextView4;
                break;
            case 4:
                view = mTextView5;
                break;
            case 5:
                view = mTextView6;
                break;
        }
        return view;
    }
}
