/*
 * Default settings for a back-to-top control: drawable, size, opacity, margins, and show and hide
 * animations. Margins are given in dp and passed through ViewUtils.dpToPx with the context.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bratetor.android.easyrecyclerview.R;
import com.bratetor.android.easyrecyclerview.ViewUtils;

public class BackTopConfig extends ViewConfig {
    
    public Drawable drawable;

    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public float alpha = 0.9f;

    public int marginX;
    public int marginY;

    public Animation showAnimation;
    public Animation hideAnimation;

    public BackTopConfig(Context context, Handler handler, int what) {
        super(handler, what);
        // Margins default to 20 dp on X and 40 dp on Y.
        this.marginX = ViewUtils.dpToPx(context, 20);
        this.marginY = ViewUtils.dpToPx(context, 40);
        
        // Each instance loads its own Animation objects from the platform fade-in and fade-out
        // resources, so separate configs do not share animation instances.
        this.showAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.hideAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

        this.drawable = context.getResources().getDrawable(R.drawable.erv_back_top);
    }
}
