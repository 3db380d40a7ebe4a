/*
 * Lets the user type a food name and start a search from either the keyboard's search action or
 * the search button. Both listeners call search, which opens the result screen with the trimmed
 * text.
 */
package com.bratetor.tool.foodyiji.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;

public class FoodYiJiSearchFragment extends EasyFragment {

    @BindView(R.id.et_search)
    EditText mSearchEditText;
    @BindView(R.id.btn_search)
    ImageButton mSearchButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yijiji_search;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        mSearchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        mSearchButton.setOnClickListener(new SearchClickListener(this));
    }

    public void search() {
        String text = mSearchEditText.getText().toString();

        // Blank input shows a toast and starts nothing.
        if (StringUtils.isBlank(text)) {
            ToastUtils.showToast(getActivity(), R.string.please_input);
        }
        else {
            DeviceInfo.hideSoftKeyboard(getActivity());
            // The result screen gets the trimmed text, which it shows as its title and also uses
            // as the query.
            FoodYiJiSearchResultActivity.start(getActivity(), StringUtils.trim(text));
        }
    }
}
