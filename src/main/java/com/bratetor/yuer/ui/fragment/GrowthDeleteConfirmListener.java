/*
 * Runs when the delete dialog's button is pressed: it shows the fragment's loading dialog and
 * starts an API request that deletes the fragment's current growth record by its growthId.
 */
package com.bratetor.yuer.ui.fragment;

import android.content.DialogInterface;

import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.yuer.api.BabyApi;

import java.util.Map;

class GrowthDeleteConfirmListener implements DialogInterface.OnClickListener {
  final GrowthUpdateFragment fragment;

  GrowthDeleteConfirmListener(GrowthUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.loadingDialog.show();
    ApiDataSource dataSource = new ApiDataSource(BabyApi.deleteGrowthRequest(fragment.growth.growthId), Map.class);
    FetchTask requestTask = new FetchTask(dataSource, "delete_growth");
    // The fragment receives the request callbacks under the tag delete_growth, and the response
    // body is parsed as a Map.
    requestTask.setListener(fragment);
    requestTask.execute();
  }
}
