/*
 * Shows the lowest and highest prices from a list of price-history items in two injected text
 * views, on a white vertical layout inflated from its own resource. A caller passes the list
 * through setData and registers an OnCloseListener. The injected close button's click handler
 * forwards to that listener and does nothing while none is set.
 */
package com.bratetor.store.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.feiben.util.ResourceUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.store.model.PriceHistoryItem;
import com.bratetor.store.util.PriceHistoryUtils;

import java.util.ArrayList;

public class StoreGoodsPriceHistoryView extends LinearLayout {

    @InjectView(R.id.item_discount_from_text)
    TextView minPriceText;
    @InjectView(R.id.item_discount_to_text)
    TextView maxPriceText;
    ArrayList<PriceHistoryItem> priceHistory;
    private OnCloseListener closeListener;

    public StoreGoodsPriceHistoryView(Context context) {
        this(context, null);
    }

    public StoreGoodsPriceHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yf_view__store_goods_price_history, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Injection must come after the inflate call, because the annotated text views exist only
        // once the layout has been added to this view.
        ViewInjector.inject(this);
        setOnClickListener(new CloseClickListener(this));
    }

    public void setData(ArrayList<PriceHistoryItem> list) {
        priceHistory = list;
        // Both texts come from the same list through format strings, and the list reference is
        // kept in priceHistory as the caller gave it.
        minPriceText.setText(ResourceUtil.getString(R.string.fmt__item_discount_start, new Object[]{PriceHistoryUtils.getMinPrice(list)}));
        maxPriceText.setText(ResourceUtil.getString(R.string.fmt__item_discount_end, new Object[]{PriceHistoryUtils.getMaxPrice(list)}));
    }

    public void setOnCloseListener(OnCloseListener l) {
        closeListener = l;
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
