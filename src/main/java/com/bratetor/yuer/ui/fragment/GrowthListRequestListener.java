/*
 * Relays the outcome of a growth-list request to GrowthListFragment under the tag _GET_LIST,
 * wrapping the original DataSource. Each result callback reads the baby id stored as the request
 * tag and reaches the fragment only when it matches the fragment's current baby, so a late reply
 * to a request made for a baby the user has since switched away from leaves the list untouched.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.c.DataSource;
import com.bratetor.easy.c.DataSourceAdapter;

class GrowthListRequestListener extends DataSourceAdapter {
  final GrowthListFragment fragment;

  GrowthListRequestListener(GrowthListFragment fragment, DataSource origin) {
    super(origin);
    this.fragment = fragment;
  }

  @Override
  public void onStart(String tag, DataSource dataSource) {
    // Start is relayed as the fragment's onSuccess, with no baby check since no reply exists yet.
    fragment.onSuccess("_GET_LIST");
  }

  @Override
  public void onSuccess(String tag, DataSource dataSource) {
    ApiDataSource source = (ApiDataSource) dataSource;
    // The request's tag carries the baby id it was fetched for. A null tag means the result is
    // dropped.
    Long babyId = (Long) source.getRequest().tag;
    // For example, tag 7 while currentBaby.babyId is 9 means the reply is ignored.
    if (babyId != null && babyId == fragment.currentBaby.babyId) {
      fragment.onLoaded("_GET_LIST");
    }
  }

  @Override
  public void onFailure(String tag, DataSource dataSource) {
    ApiDataSource source = (ApiDataSource) dataSource;
    Long babyId = (Long) source.getRequest().tag;
    if (babyId != null && babyId == fragment.currentBaby.babyId) {
      // Failures reach the fragment as onUpdated, after the same baby check.
      fragment.onUpdated("_GET_LIST");
    }
  }

  @Override
  public void onError(String tag, int errorCode, String errorMsg, DataSource dataSource) {
    ApiDataSource source = (ApiDataSource) dataSource;
    Long babyId = (Long) source.getRequest().tag;
    if (babyId != null && babyId == fragment.currentBaby.babyId) {
      // Errors keep their code and message when passed on.
      fragment.onError("_GET_LIST", errorCode, errorMsg);
    }
  }

}
