/*
 * Base screen holding the cycle-length field that both setup fragments share: once views are set
 * up it shows the default period, and a tap on the field opens a number picker through
 * PeriodClickListener.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.huaiyun.R;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.ui.fragment.EasyFragment;

public abstract class BaseSetYuchanqiFragment extends EasyFragment {

    @BindView(R.id.et_period)
    EditText mPeriodEditText;

    private View.OnClickListener periodClickListener = new PeriodClickListener(this);

    @Override
    public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);
        mPeriodEditText.setOnClickListener(periodClickListener);
        // Subclasses call this before adding their own text watchers, so this first default text
        // reaches none of them.
        mPeriodEditText.setText(String.valueOf(PregnancyConstants.DEFAULT_PERIOD));
    }

    @Override
    public MessageTask getPresenter() {
        return null;
    }

}
