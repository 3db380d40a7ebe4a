/*
 * Copies the list fragment's checklist items into the TaidongDatabase off the UI thread and
 * records a state for each item it stores. onPreExecute starts the activity's tracker on the UI
 * thread, and doInBackground runs loadItems. onPostExecute passes the result to handleResult,
 * which stops the tracker and refreshes the fragment.
 */
package com.bratetor.tool.daichanbao;

import android.os.AsyncTask;

import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import java.util.List;
import java.util.Map;

/**
 * 保存待产包清单条目到数据库
 */
class DaichanbaoLoadTask extends AsyncTask<Void, Object, Boolean> {
    final DaichanbaoListActivity activity;

    DaichanbaoLoadTask(DaichanbaoListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.activityTracker.start();
    }

    protected Boolean loadItems(Void... params) {
        TaidongDatabase database = new TaidongDatabase(activity);

        List<DaichanbaoEntry> items = activity.listFragment.getItems();
        Map<Long, DaichanbaoState> readyStates = activity.listFragment.getMyItemsById();
        // States go into the fragment's map when it returns one, otherwise into a new map.
        if (readyStates == null) {
            readyStates = CacheTypeMaps.newHashMap();
        }
        for (DaichanbaoEntry item : items) {
            // 胎动待产包清单item保存到数据中
            boolean ok = database.insertDaichanbao(item);
            if (ok) {
                // 是否选中
                DaichanbaoState state = new DaichanbaoState();
                state.stateId = item.entryId;
                state.name = item.name;
                state.categoryId = item.categoryId;
                readyStates.put(item.entryId, state);
            } else {
                // Stops at the first failed insert. With three items where the second fails, the
                // first stays in the database with its state recorded, false is returned, and the
                // third is never tried. An empty item list returns true.
                return false;
            }
        }

        return true;
    }

    /**
     * Runs whether loadItems returned true or false, so the tracker started in onPreExecute is
     * always stopped and the list refreshes either way.
     */
    protected void handleResult(Boolean result) {
        activity.activityTracker.stop();

        activity.listFragment.refresh();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadItems(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }
}
