/*
 * A compound item with a left image, a title icon, a title and a summary, inflated from
 * learn_biadu_view. ViewInjector fills the @InjectView fields from the inflated children, and the
 * setters write to those fields. Both setLeftImage overloads make the image visible after starting
 * the load: one goes through ImageLoader with a URL string, the other calls setImageURI with a
 * Uri.
 */
package com.bratetor.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.n.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnBiduView extends RelativeLayout {

    @InjectView(R.id.left_image)
    SimpleDraweeView leftImage;

    @InjectView(R.id.title_image)
    ImageView titleImage;

    @InjectView(R.id.bidu_title_text)
    TextView titleText;

    @InjectView(R.id.summary_text)
    TextView summaryText;

    public LearnBiduView(Context context) {
        this(context, null);
    }

    public LearnBiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnBiduView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.learn_biadu_view, this);
        // Runs after inflation so the annotated ids can be found among the newly added children.
        ViewInjector.inject(this);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitleImage(int resid) {
        titleImage.setImageResource(resid);
    }

    public void setSummary(CharSequence summary) {
        summaryText.setText(summary);
    }

    public void setLeftImage(String url) {
        ImageLoader.load(leftImage, url);
        leftImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImage(Uri uri) {
        leftImage.setImageURI(uri);
        leftImage.setVisibility(View.VISIBLE);
    }
}
