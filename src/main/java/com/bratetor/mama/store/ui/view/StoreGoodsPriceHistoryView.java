/*
 * White vertical panel that summarises a goods item's price history as a lowest and a highest
 * price. Tapping the panel opens the full history through PriceHistoryClickListener. Tapping the
 * close button calls closeListener through ClosePriceHistoryClickListener. Both listeners read
 * their state from this view's package-private fields.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.android.device.StringResources;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.PricePoint;
import com.bratetor.mama.store.util.PriceUtils;

import java.util.ArrayList;

public class StoreGoodsPriceHistoryView extends LinearLayout {

    private TextView lowestPriceText;
    private TextView highestPriceText;

    /**
     * Kept for PriceHistoryClickListener; null until setData is called.
     */
    ArrayList<PricePoint> priceHistory;

    OnCloseListener closeListener;

    public StoreGoodsPriceHistoryView(Context context) {
        // Instances built in code pass null attributes to the shared constructor.
        this(context, null);
    }

    public StoreGoodsPriceHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.store_goods_price_history_view, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initViews();
        setOnClickListener(new PriceHistoryClickListener(this));
    }

    private void initViews() {
        lowestPriceText = (TextView) findViewById(R.id.lowest_price_text);
        highestPriceText = (TextView) findViewById(R.id.highest_price_text);
        findViewById(R.id.close_btn).setOnClickListener(new ClosePriceHistoryClickListener(this));
    }

    public void setData(ArrayList<PricePoint> data) {
        this.priceHistory = data;

        // The list goes to PriceUtils for its minimum and maximum, and each value is formatted
        // into its own string resource.
        lowestPriceText.setText(StringResources.getFormattedString(R.string.store_goods_price_lowest, new Object[]{PriceUtils.getMinPrice(data)}));
        highestPriceText.setText(StringResources.getFormattedString(R.string.store_goods_price_highest, new Object[]{PriceUtils.getMaxPrice(data)}));
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

}
