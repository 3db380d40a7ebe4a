/*
 * Scans a price list for its lowest or highest price, starting from the first element, so the list
 * must not be empty.
 */
package com.bratetor.mama.store.util;

import com.bratetor.mama.store.model.PricePoint;

import java.util.List;

public final class PriceUtils {
    public static float getMinPrice(List<PricePoint> prices) {
        // For example, prices 3.0, 1.5 and 2.0 give a minimum of 1.5 and a maximum of 3.0.
        float min = prices.get(0).price;
        for (PricePoint pricePoint : prices) {
            min = (min > pricePoint.price) ? pricePoint.price : min;
        }
        return min;
    }

    public static float getMaxPrice(List<PricePoint> prices) {
        float max = prices.get(0).price;
        for (PricePoint pricePoint : prices) {
            max = (max < pricePoint.price) ? pricePoint.price : max;
        }
        return max;
    }
}
