/*
 * Card-style layout inflated from learn_bidu_view that offers setters for a title (as text or a
 * string resource), a title icon, a summary and a left image. Each setter writes straight to one
 * cached child view.
 */
package com.bratetor.mama.learn.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.learn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnBiduView extends RelativeLayout {

    private ImageView titleImage;
    private TextView titleText;
    private TextView summaryText;

    private SimpleDraweeView leftImage;

    /**
     * The one- and two-argument constructors chain into the three-argument one with null
     * attributes and a zero default style, so initViews runs exactly once per instance.
     */
    public LearnBiduView(Context context) {
        this(context, null);
    }

    public LearnBiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnBiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.learn_bidu_view, this);
        titleImage = (ImageView) findViewById(R.id.title_image);
        titleText = (TextView) findViewById(R.id.title_text);
        summaryText = (TextView) findViewById(R.id.summary_text);
        leftImage = (SimpleDraweeView) findViewById(R.id.image_left);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }
    public void setTitle(int titleRes) { titleText.setText(titleRes); }

    public void setTitleImage(int imageRes) {
        titleImage.setImageResource(imageRes);
    }

    public void setSummary(CharSequence summary) {
        summaryText.setText(summary);
    }

    /**
     * Both left-image setters make the image visible, and no method here hides it again. This one
     * loads a URL string through FrescoImageLoader; the other passes a Uri straight to the
     * SimpleDraweeView.
     */
    public void setLeftImage(String imageUrl) {
        FrescoImageLoader.loadImage(leftImage, imageUrl);
        leftImage.setVisibility(VISIBLE);
    }

    public void setLeftImage(Uri uri) {
        leftImage.setImageURI(uri);
        leftImage.setVisibility(VISIBLE);
    }
}
