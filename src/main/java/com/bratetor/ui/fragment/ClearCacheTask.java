/*
 * Clears the download cache off the main thread while SettingFragment's loading dialog is shown.
 * AsyncTask calls onPreExecute to show the dialog, then clearCache on a worker thread, then
 * onClearCacheFinished to dismiss it and show a toast.
 */
package com.bratetor.ui.fragment;

import android.os.AsyncTask;

import com.bratetor.android.api.DownloadManager;
import com.bratetor.mama.common.util.ToastUtils;

class ClearCacheTask extends AsyncTask<Void, Void, Void>
{
  final SettingFragment fragment;

  ClearCacheTask(SettingFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  protected Void doInBackground(Void... params)
  {
    return clearCache(params);
  }

  @Override
  protected void onPostExecute(Void result)
  {
    onClearCacheFinished(result);
  }

  /**
   * Runs on a worker thread and always returns null.
   */
  protected Void clearCache(Void[] params)
  {
    // The two null arguments are passed straight to DownloadManager.clearCache, and nothing from
    // the call is kept.
    DownloadManager.getInstance(this.fragment.getActivity()).clearCache(null, null);
    return null;
  }

  protected void onClearCacheFinished(Void result)
  {
    // AsyncTask runs this on the main thread, so touching the dialog and showing a toast is
    // allowed here.
    this.fragment.loadingDialog.dismiss();
    ToastUtils.showToast(this.fragment.getActivity(), 2131100161);
  }

  @Override
  protected void onPreExecute()
  {
    this.fragment.loadingDialog.show(this.fragment.getString(2131100131));
  }
}
