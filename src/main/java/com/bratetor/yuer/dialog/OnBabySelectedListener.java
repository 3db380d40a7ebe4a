package com.bratetor.yuer.dialog;

import com.bratetor.yuer.model.Baby;

/**
 * 选择宝宝回调
 */
public interface OnBabySelectedListener {

    /**
     * 点选了一个宝宝
     *
     * @param baby baby;
     */
    public void onBabySelected(Baby baby);
}
