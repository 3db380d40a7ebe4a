/*
 * Inflates a horizontal list item showing one day label. setData picks its text, text colour and
 * background by comparing the row's day with today and with the selected day.
 */
package net.drarazo.mama.huaiyun.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.drarazo.mama.R;

public class DateItemView extends LinearLayout {

    private TextView dayText;

    public DateItemView(Context context) {
        super(context);

        initView();
    }

    public DateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.huaiyun_date_list_item, this);
        
        setOrientation(LinearLayout.HORIZONTAL);
        dayText = (TextView) findViewById(R.id.day_text);
    }
    
    public void setData(int day, int today, int selected){
        Resources r = getContext().getResources();
        // Day 0 is labelled with the due-date string instead of the numbered "nth day" text.
        if(day == 0){
            dayText.setText(r.getString(R.string.huaiyun_countdown_yuchanqi));
        }else{
            dayText.setText(r.getString(R.string.huaiyun_nth_day, day));
        }
        
        // The colour (selected) and the background (today) are chosen separately, so one row can
        // be styled as both selected and today.
        if(day == selected){
            dayText.setTextColor(getResources().getColor(R.color.hint_green));
        } else{
            dayText.setTextColor(getResources().getColor(R.color.activity_text_dark));
        }
        
        if(day == today){
            dayText.setBackgroundResource(R.drawable.today_bg);
        }else{
            dayText.setBackgroundResource(R.drawable.rounded_white_bg);
        }
    }

}
