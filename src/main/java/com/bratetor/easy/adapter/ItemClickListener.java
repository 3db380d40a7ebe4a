/*
 * Receives a click on a view together with the item it shows.
 */
package com.bratetor.easy.adapter;

import android.view.View;

public interface ItemClickListener {

    public void onItemClick(View view, Object item);

}
