/*
 * Menu fragment in which each of the eight category views opens DaichanbaoListActivity with a
 * fixed id from 1 to 8, and the my_list view opens the user's own list.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.OnClick;

import com.bratetor.mama.common.ui.fragment.EasyFragment;

public class DaichanbaoFragment extends EasyFragment {

  /**
   * The integer passed here becomes the "extra_id" that DaichanbaoListActivity uses for its title
   * and DaichanbaoListFragment uses as its category_id query. Changing a number changes which
   * category a view opens.
   */
  @OnClick(R.id.category_zhuyuan)
  public void onCategoryZhuyuanClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 1);
  }

  @OnClick(R.id.category_chanfu_huli)
  public void onCategoryChanfuHuliClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 2);
  }

  @OnClick(R.id.category_chanfu_weisheng)
  public void onCategoryChanfuWeishengClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 3);
  }

  @OnClick(R.id.category_baobao_xihu)
  public void onCategoryBaobaoXihuClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 4);
  }

  @OnClick(R.id.category_baobao_riyong)
  public void onCategoryBaobaoRiyongClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 5);
  }

  @OnClick(R.id.category_baobao_weiyang)
  public void onCategoryBaobaoWeiyangClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 6);
  }

  @OnClick(R.id.category_baobao_hufu)
  public void onCategoryBaobaoHufuClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 7);
  }

  @OnClick(R.id.category_baobao_fushi)
  public void onCategoryBaobaoFushiClick(View view) {
    DaichanbaoListActivity.start(view.getContext(), 8);
  }

  /**
   * This opens a different activity that takes no id, unlike the category views.
   */
  @OnClick(R.id.my_list)
  public void onMyListClick(View view) {
    MyDaichanbaoListActivity.start(view.getContext());
  }

  @Override
  public int getLayoutId() {
    return R.layout.tool_taidong_daichanbao_main;
  }

}
