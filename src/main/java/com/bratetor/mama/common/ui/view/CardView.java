/*
 * A compound card view inflated from card_view that caches five child views once and then exposes
 * setters that write text, colours, images and visibility onto them. Every constructor runs
 * initView, so the cached children exist before any setter is called. setRightImage hands loading
 * to FrescoImageLoader and then makes the right image visible.
 */
package com.bratetor.mama.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardView extends LinearLayout {

    /**
     * A plain View used as a colour swatch; only its background colour and its visibility are ever
     * set.
     */
    View titleIcon;

    ImageView titleImage;

    TextView titleText;

    TextView contentText;

    /**
     * setRightImage makes it visible, and nothing in this class hides it again.
     */
    SimpleDraweeView rightImage;

    public CardView(Context context) {
        super(context);

        initView();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Inflate first, because the lookups search the children just added; swapping the two steps
     * leaves the fields null.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.card_view, this);

        titleIcon = findViewById(R.id.title_icon);
        titleImage = (ImageView) findViewById(R.id.title_image);
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        rightImage = (SimpleDraweeView) findViewById(R.id.right_image);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setContent(String contentString) {
        contentText.setText(contentString);
    }

    public void setTitleIconColor(int color) {
        titleIcon.setBackgroundColor(color);
    }

    public void setTitleImage(int resId) {
        titleImage.setImageResource(resId);
    }

    public void setContentTextColor(int color) {
        contentText.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon frees its space in the row.
     */
    public void setDisplayTitleIcon(boolean display) {
        if (display) {
            titleIcon.setVisibility(View.VISIBLE);
        } else {
            titleIcon.setVisibility(View.GONE);
        }
    }

    public void setDisplayTitleImage(boolean display) {
        if (display) {
            titleImage.setVisibility(View.VISIBLE);
        } else {
            titleImage.setVisibility(View.GONE);
        }
    }

    /**
     * The load starts before the view is made visible, and the url is passed to FrescoImageLoader
     * unchecked.
     */
    public void setRightImage(String url) {
        FrescoImageLoader.loadImage(rightImage, url);
        rightImage.setVisibility(View.VISIBLE);
    }
}
