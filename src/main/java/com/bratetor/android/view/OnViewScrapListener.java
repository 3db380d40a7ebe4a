/*
 * RecycleBin calls this for each view it moves into its scrap lists.
 */
package com.bratetor.android.view;

import android.view.View;

public interface OnViewScrapListener {

  void onViewScrapped(View view);
}
