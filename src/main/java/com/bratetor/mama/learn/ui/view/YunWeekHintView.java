/*
 * Shows one week's content as a column of CardViews. initViews inflates the layout, finds eight
 * cards, hides their title icons and attaches click listeners to seven of them, each listener
 * holding this view. setData stores the WeekContent in weekInfo, which those listeners read on
 * click, and fills the cards through bindCard. bindCard hides a card whose content is empty;
 * otherwise it builds the card's title, shortens long content and sets the icon. The food card
 * only gets its title at init, and setData always hides it.
 */
package com.bratetor.mama.learn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.ui.view.CardView;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.model.WeekContent;

public class YunWeekHintView extends LinearLayout{
    private CardView guanzhuHint;
    private CardView motherHint;
    private CardView fatherHint;
    private CardView zhengzhuangHint;
    private CardView yingyangHint;
    private CardView taijiaoHint;
    private CardView foodHint;
    private CardView fayuHint;

    /**
     * Package-private so the click listeners can read it; it stays null until the first setData.
     */
    WeekContent weekInfo;

    public YunWeekHintView(Context context) {
        super(context);
        initViews();
    }

    public YunWeekHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.huaiyun_week_hint_item, this);
        ButterKnife.bind(this);
        guanzhuHint = (CardView)findViewById(R.id.guanzhu_hint);
        motherHint = (CardView)findViewById(R.id.mother_hint);
        fatherHint = (CardView)findViewById(R.id.father_hint);
        zhengzhuangHint = (CardView)findViewById(R.id.zhengzhuang_hint);
        yingyangHint = (CardView)findViewById(R.id.yingyang_hint);
        taijiaoHint = (CardView)findViewById(R.id.taijiao_hint);
        foodHint = (CardView)findViewById(R.id.food_hint);
        fayuHint = (CardView)findViewById(R.id.fayu_hint);

        guanzhuHint.setDisplayTitleIcon(false);
        motherHint.setDisplayTitleIcon(false);
        fatherHint.setDisplayTitleIcon(false);
        zhengzhuangHint.setDisplayTitleIcon(false);
        yingyangHint.setDisplayTitleIcon(false);
        taijiaoHint.setDisplayTitleIcon(false);
        foodHint.setDisplayTitleIcon(false);
        fayuHint.setDisplayTitleIcon(false);

        // Each listener gets this view rather than the content, so a click always uses whatever
        // weekInfo holds at that moment.
        fayuHint.setOnClickListener(new FayuClickListener(this));
        guanzhuHint.setOnClickListener(new GuanzhuClickListener(this));
        motherHint.setOnClickListener(new MotherClickListener(this));
        fatherHint.setOnClickListener(new FatherClickListener(this));
        zhengzhuangHint.setOnClickListener(new ShenTiClickListener(this));
        yingyangHint.setOnClickListener(new YingYangClickListener(this));
        taijiaoHint.setOnClickListener(new TaijiaoClickListener(this));

        foodHint.setTitle(getResources().getString(R.string.pregnancy_week_food));
    }

    /**
     * weekContent must be non-null, since its fields are read right away. Cards with empty content
     * are hidden, so which cards show can change from week to week.
     */
    public void setData(WeekContent weekContent) {
        weekInfo = weekContent;
        // The fayu card passes a null subtitle and icon 0, so its title is the plain string and no
        // title image is set. Its picture comes from the right image, built from fayuImage through
        // FrescoImageLoader.toAssetUri.
        bindCard(fayuHint, getResources().getString(R.string.pregnancy_week_fayu),
                null, weekInfo.fayuContent, 0);
        fayuHint.setRightImage(FrescoImageLoader.toAssetUri(weekInfo.fayuImage));
        bindCard(guanzhuHint, getResources().getString(R.string.pregnancy_week_guanzhu),
                weekInfo.guanzhuTitle, weekInfo.guanzhuContent, R.drawable.learn_ic_week_import);
        bindCard(motherHint, getResources().getString(R.string.pregnancy_week_mother),
                weekInfo.mamaBiduTitle, weekInfo.mamaBiduContent, R.drawable.learn_ic_week_mama);
        bindCard(fatherHint, getResources().getString(R.string.pregnancy_week_father),
                weekInfo.babaBiduTitle, weekInfo.babaBiduContent, R.drawable.learn_ic_week_baba);
        bindCard(zhengzhuangHint, getResources().getString(R.string.pregnancy_week_zhengzhuang),
                null, weekInfo.zhengzhuangContent, R.drawable.learn_ic_week_change);
        bindCard(yingyangHint, getResources().getString(R.string.pregnancy_week_yingyang),
                weekInfo.yingyangTitle, weekInfo.yingyangContent2, R.drawable.learn_ic_week_yingyang);
        bindCard(taijiaoHint, getResources().getString(R.string.pregnancy_week_taijiao),
                null, weekInfo.taijiaoContent, R.drawable.learn_ic_week_taijiao);
        foodHint.setVisibility(GONE);
    }

    /**
     * Example: title T, subtitle S and 150-character content give the title "T-S" and content made
     * of the first 80 characters, run through StringUtils.sanitize, plus "..."; 99-character
     * content is shown whole. Content of 100 or more characters always has at least 80, so the
     * substring cannot go out of range.
     */
    private void bindCard(CardView cardView, String cardTitle, String cardSubtitle,
                          String content, int iconRes) {
        if (StringUtils.isNotEmpty(content)) {
            if (StringUtils.isNotEmpty(cardSubtitle)) {
                cardView.setTitle(cardTitle + "-" + cardSubtitle);
            } else {
                cardView.setTitle(cardTitle);
            }
            if (content.length() < 100) {
                cardView.setContent(content);
            } else {
                cardView.setContent(StringUtils.sanitize(content.substring(0, 80)) + "...");
            }
            // With iconRes 0, the card's title image settings are left as they were.
            if (iconRes > 0) {
                cardView.setTitleImage(iconRes);
                cardView.setDisplayTitleImage(true);
            }
            cardView.setVisibility(VISIBLE);
        } else {
            cardView.setVisibility(GONE);
        }
    }
}
