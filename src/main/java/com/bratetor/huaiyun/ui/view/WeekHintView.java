/*
 * Shows one week's pregnancy guidance as a stack of cards filled from one WeekHintData. init
 * inflates the layout, injects the cards, turns off the title icon on all eight, and gives seven
 * of them click listeners that each receive this view. It also gives the seventh card a fixed
 * title. setData keeps the data and passes each card its title, optional subtitle, content and
 * icon through bindCard, which shows or hides the card by whether it has content. Every setData
 * call hides the seventh card.
 */
package com.bratetor.huaiyun.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.huaiyun.model.WeekHintData;
import com.bratetor.mama.common.ui.view.CardView;
import com.bratetor.mama.common.util.FrescoImageLoader;

public class WeekHintView extends LinearLayout {

    /**
     * Holds the last data passed to setData. It is package-visible and stays null until setData
     * runs.
     */
    WeekHintData hintData;

    @InjectView(R.id.summary_card)
    CardView summaryCard;

    @InjectView(R.id.first_card)
    CardView firstCard;

    @InjectView(R.id.second_card)
    CardView secondCard;

    @InjectView(R.id.third_card)
    CardView thirdCard;

    @InjectView(R.id.fourth_card)
    CardView fourthCard;

    @InjectView(R.id.fifth_card)
    CardView fifthCard;

    @InjectView(R.id.sixth_card)
    CardView sixthCard;

    @InjectView(R.id.seventh_card)
    CardView seventhCard;

    public WeekHintView(Context context) {
        super(context);

        init();
    }

    public WeekHintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_week_hint, this);

        ViewInjector.inject(this);

        firstCard.setDisplayTitleIcon(false);
        secondCard.setDisplayTitleIcon(false);
        thirdCard.setDisplayTitleIcon(false);
        fourthCard.setDisplayTitleIcon(false);
        fifthCard.setDisplayTitleIcon(false);
        sixthCard.setDisplayTitleIcon(false);
        seventhCard.setDisplayTitleIcon(false);
        summaryCard.setDisplayTitleIcon(false);

        summaryCard.setOnClickListener(new SummaryCardClickListener(this));
        firstCard.setOnClickListener(new FirstCardClickListener(this));
        secondCard.setOnClickListener(new SecondCardClickListener(this));
        thirdCard.setOnClickListener(new ThirdCardClickListener(this));
        fourthCard.setOnClickListener(new FourthCardClickListener(this));
        fifthCard.setOnClickListener(new FifthCardClickListener(this));
        sixthCard.setOnClickListener(new SixthCardClickListener(this));

        seventhCard.setTitle(getResources().getString(R.string.whats_going_on));
    }

    public void setData(WeekHintData hintData) {
        this.hintData = hintData;

        // The summary passes 0 as the image, so bindCard sets no title image. Its picture goes on
        // the right side, from an asset path, instead.
        bindCard(summaryCard, getResources().getString(R.string.latest_developments), null, hintData.developmentContent,
                0);
        summaryCard.setRightImage(FrescoImageLoader.toAssetUri(hintData.developmentImage));

        bindCard(firstCard, getResources().getString(R.string.fetus), hintData.fetusTitle, hintData.fetusContent, R.drawable.ic_huaiyun_fetus);
        bindCard(secondCard, getResources().getString(R.string.fetal_position), hintData.positionTitle, hintData.positionContent, R.drawable.ic_fetal_position);
        bindCard(thirdCard, getResources().getString(R.string.mother), hintData.motherTitle, hintData.motherContent, R.drawable.ic_tips);
        bindCard(fourthCard, getResources().getString(R.string.symptom), null, hintData.symptomContent, R.drawable.ic_huaiyun_symptom);
        bindCard(fifthCard, getResources().getString(R.string.checklist), hintData.checklistTitle, hintData.checklistContent, R.drawable.ic_checklist);
        bindCard(sixthCard, getResources().getString(R.string.what_to_eat), null, hintData.dietContent, R.drawable.ic_what_to_eat);

        // Hidden after binding whatever the data holds.
        seventhCard.setVisibility(GONE);
    }

    /**
     * Visibility depends only on content: empty content hides the card even when a title exists.
     */
    private void bindCard(CardView card, String title, String subtitle, String content, int image) {
        if (StringUtils.isNotEmpty(content)) {
            if (StringUtils.isNotEmpty(subtitle)) {
                // A subtitle, when present, is joined to the title with a hyphen.
                card.setTitle(title + "-" + subtitle);
            }
            else {
                card.setTitle(title);
            }

            // Text under 100 characters is shown whole. From 100 on, only the first 80 are kept,
            // passed through sanitize and followed by "..."; a 150-character text shows 80
            // characters plus the ellipsis.
            if (content.length() < 100) {
                card.setContent(content);
            }
            else {
                card.setContent(StringUtils.sanitize(content.substring(0, 80)) + "...");
            }

            // Only a positive resource id sets the title image. With 0, the card's earlier title
            // image setting is left as it was.
            if (image > 0) {
                card.setTitleImage(image);
                card.setDisplayTitleImage(true);
            }

            card.setVisibility(VISIBLE);
        }
        else {
            card.setVisibility(GONE);
        }
    }
}
