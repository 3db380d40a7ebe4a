/*
 * Shows a stack of hint panels for one pregnancy week. initView inflates the layout, injects the
 * panels, attaches a click listener to each of the seven content panels and titles the hidden
 * panel. setData then keeps the week data and fills each panel through bindPanel, which hides any
 * panel whose content is empty. The hidden-data panel is hidden again on every setData call.
 */
package net.drarazo.mama.huaiyun.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetor.android.device.StringUtils;

import net.drarazo.mama.R;
import net.drarazo.mama.huaiyun.model.WeekHintData;
import net.drarazo.mama.ui.view.HintPanelView;
import net.drarazo.mama.util.ImageUtils;

public class WeekHintView extends LinearLayout {
    @InjectView(R.id.hint_image_panel)
    HintPanelView imagePanel;

    @InjectView(R.id.advice_panel1)
    HintPanelView firstPanel;

    @InjectView(R.id.advice_panel2)
    HintPanelView secondPanel;

    @InjectView(R.id.advice_panel3)
    HintPanelView thirdPanel;

    @InjectView(R.id.hospital_panel)
    HintPanelView fourthPanel;

    @InjectView(R.id.baby_panel)
    HintPanelView fifthPanel;

    @InjectView(R.id.tip_panel)
    HintPanelView sixthPanel;

    @InjectView(R.id.hidden_data_panel)
    HintPanelView hiddenPanel;

    /**
     * Holds the data from the last setData call. It is null until the first call.
     */
    WeekHintData hintData;

    public WeekHintView(Context context) {
        super(context);
        initView();
    }

    public WeekHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.huaiyun_hint_list,
                this);
        ViewInjector.inject(this);

        // Each listener is given this view rather than the data, so a listener can reach whatever
        // hintData holds when the click happens.
        imagePanel.setOnClickListener(new ImagePanelClickListener(this));
        firstPanel.setOnClickListener(new HintPanelClickListener(this));
        secondPanel.setOnClickListener(new AdvicePanelClickListener(this));
        thirdPanel.setOnClickListener(new ParentingPanelClickListener(this));
        fourthPanel.setOnClickListener(new HospitalPanelClickListener(this));
        fifthPanel.setOnClickListener(new NewBornPanelClickListener(this));
        sixthPanel.setOnClickListener(new TipPanelClickListener(this));

        hiddenPanel.setTitle(getResources().getString(R.string.huaiyun_hidden_data_panel_title));
    }

    public void setData(WeekHintData data) {
        hintData = data;

        // Passes a null subtitle, so the image panel's title is only the base title.
        bindPanel(imagePanel, getResources().getString(R.string.huaiyun_baike_panel_title), null, hintData.baikeContent);
        // The image is loaded from the week's URL on every setData call, even when the image panel
        // itself is hidden for empty text.
        imagePanel.setContentImage(ImageUtils.loadImage(getContext(), hintData.imageUrl));

        bindPanel(firstPanel, getResources().getString(R.string.huaiyun_hint_panel_title), hintData.hintTitle, hintData.hintContent);
        bindPanel(secondPanel, getResources().getString(R.string.huaiyun_advice_panel_title), hintData.adviceTitle, hintData.adviceContent);
        bindPanel(thirdPanel, getResources().getString(R.string.huaiyun_parenting_panel_title), hintData.parentingTitle, hintData.parentingContent);
        bindPanel(fourthPanel, getResources().getString(R.string.huaiyun_hospital_panel_title), null, hintData.hospitalContent);
        bindPanel(fifthPanel, getResources().getString(R.string.huaiyun_new_born_info_panel_title), hintData.newBornTitle, hintData.newBornContent);
        bindPanel(sixthPanel, getResources().getString(R.string.huaiyun_throthy_panel_title), null, hintData.tipContent);

        // Hidden after each bind regardless of the data, so it never becomes visible through
        // setData.
        hiddenPanel.setVisibility(View.GONE);
    }
    
    /**
     * Shows the panel only when the content is not empty. The title becomes "title-subtitle" when
     * a subtitle is present, otherwise just the title.
     */
    private void bindPanel(HintPanelView panel, String title, String subtitle, String content){
        if(StringUtils.isNotEmpty(content)){
            if(StringUtils.isNotEmpty(subtitle)){
                panel.setTitle(title + "-" + subtitle);
            }else{
                panel.setTitle(title);
            }
            // long content is cut to a short preview
            if (content.length() < 100) {
                panel.setContent(content);
            } else {
                panel.setContent(StringUtils.sanitize(content
                        .substring(0, 80)) + "...");
            }
            panel.setVisibility(View.VISIBLE);
        }else{
            panel.setVisibility(View.GONE);
        }
    }
}
