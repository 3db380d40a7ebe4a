/*
 * Draws one chart row: an age label and twelve icons, each showing either the female or the male
 * drawable. The constructor inflates the row layout into this view and then runs Injector.inject,
 * which fills the annotated views and drawables, so setData works only after construction. setData
 * derives the age from the row position, and each of the twelve array entries picks the icon of
 * the matching image view in order.
 */
package com.bratetor.tool.nannv.ui.view;

import android.content.Context;
import android.feiben.inject.Injector;
import android.feiben.inject.annotation.InjectResource;
import android.feiben.inject.annotation.InjectView;
import android.feiben.template.view.TemplateItemView;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetor.R;

public class QinggongItemView extends TemplateItemView<String[]> {

    @InjectView(R.id.age)
    TextView ageView;

    @InjectView(R.id.first)
    ImageView firstImage;

    @InjectView(R.id.second)
    ImageView secondImage;

    @InjectView(R.id.third)
    ImageView thirdImage;

    @InjectView(R.id.fourth)
    ImageView fourthImage;

    @InjectView(R.id.fifth)
    ImageView fifthImage;

    @InjectView(R.id.sixth)
    ImageView sixthImage;

    @InjectView(R.id.seventh)
    ImageView seventhImage;

    @InjectView(R.id.eighth)
    ImageView eighthImage;

    @InjectView(R.id.ninth)
    ImageView ninthImage;

    @InjectView(R.id.tenth)
    ImageView tenthImage;

    @InjectView(R.id.eleventh)
    ImageView eleventhImage;

    @InjectView(R.id.twelfth)
    ImageView twelfthImage;

    @InjectResource(value = R.drawable.female, type = 8)
    Drawable femaleDrawable;

    @InjectResource(value = R.drawable.male, type = 8)
    Drawable maleDrawable;

    public QinggongItemView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.row_qinggong_item, this);
        // Injection must come after inflate, because the injected ids are looked up in the
        // inflated row layout.
        Injector.inject(this);
    }

    @Override
    public void setData(String[] mm, int position) {

        // Rows start at age 18
        ageView.setText(String.valueOf(position + 18));

        // mm needs at least twelve non-null entries: indexes 0 to 11 are read and each entry is
        // dereferenced by equals. A shorter array throws ArrayIndexOutOfBoundsException, and a
        // null entry throws NullPointerException.
        setGenderIcon(firstImage, mm[0]);
        setGenderIcon(secondImage, mm[1]);
        setGenderIcon(thirdImage, mm[2]);
        setGenderIcon(fourthImage, mm[3]);
        setGenderIcon(fifthImage, mm[4]);
        setGenderIcon(sixthImage, mm[5]);
        setGenderIcon(seventhImage, mm[6]);
        setGenderIcon(eighthImage, mm[7]);
        setGenderIcon(ninthImage, mm[8]);
        setGenderIcon(tenthImage, mm[9]);
        setGenderIcon(eleventhImage, mm[10]);
        setGenderIcon(twelfthImage, mm[11]);

    }

    // "g" marks a girl, anything else a boy
    private void setGenderIcon(ImageView imageView, String gender) {
        // The match is exact and case-sensitive, so "G" or " g" get the male icon.
        if (gender.equals("g")) {
            imageView.setImageDrawable(femaleDrawable);
        } else {
            imageView.setImageDrawable(maleDrawable);
        }
    }
}
