/*
 * Inflates the advice list row layout into this view and injects its header, title and mark views.
 * A list adapter then fills the row through setData for the item and through setHeaderText for an
 * optional section header.
 */
package net.drarazo.mama.huaiyun.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.view.HeaderTextHolder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.huaiyun.model.AdviceData;

public class AdviceItemView extends LinearLayout implements HeaderTextHolder {
    @InjectView(R.id.advice_item_header)
    TextView headerView;

    @InjectView(R.id.advice_item_title)
    TextView titleView;

    @InjectView(R.id.advice_item_mark)
    View markView;

    public AdviceItemView(Context context) {
        super(context);
        initView();
    }

    public AdviceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * Both constructors call this. Inflation must come before injection so the annotated fields
     * can be found among the inflated children.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(
                R.layout.huaiyun_advice_list_item, this);
        ViewInjector.inject(this);
    }
    
    public void setData(AdviceData data){
        titleView.setText(data.title);
        // GONE rather than INVISIBLE, so a row without a mark gives up the mark's space.
        if(data.showMark){
            markView.setVisibility(View.VISIBLE);
        }else{
            markView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeaderText(String text) {
        // Null or empty text hides the header completely, so rows that don't start a section
        // collapse to just the title.
        if(!TextUtils.isEmpty(text)){
            headerView.setText(text);
            headerView.setVisibility(View.VISIBLE);
        }else{
            headerView.setVisibility(View.GONE);
        }
        
    }
}
