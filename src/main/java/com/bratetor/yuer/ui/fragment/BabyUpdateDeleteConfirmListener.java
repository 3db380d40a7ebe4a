/*
 * Confirms a baby deletion. It shows the fragment's loading dialog, then starts an asynchronous
 * FetchTask tagged "delete_baby" that sends the delete request for the current baby id.
 */
package com.bratetor.yuer.ui.fragment;

import android.content.DialogInterface;

import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.yuer.api.BabyApi;

import java.util.Map;

class BabyUpdateDeleteConfirmListener implements DialogInterface.OnClickListener {
    final BabyUpdateFragment fragment;

    BabyUpdateDeleteConfirmListener(BabyUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadingDialog.show();
        // The response body is parsed as a plain Map.
        ApiDataSource ds = new ApiDataSource(BabyApi.deleteBabyRequest(fragment.baby.babyId), Map.class);
        FetchTask task = new FetchTask(ds, "delete_baby");
        // The listener is set before execute, so the fragment receives the result under the
        // "delete_baby" tag.
        task.setListener(fragment);
        task.execute();
    }
}
