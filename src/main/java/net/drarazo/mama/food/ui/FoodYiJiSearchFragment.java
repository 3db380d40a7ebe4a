/*
 * Search box for YiJi items. The keyboard's search action and the search button both call
 * search(). It rejects a keyword that is blank after trimming with a toast. Otherwise it hides the
 * soft keyboard and opens FoodYiJiSearchResultActivity with the trimmed keyword. The injected
 * fields are only used after super.setupViews, where the listeners are attached.
 */
package net.drarazo.mama.food.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.util.StringUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.util.ActivityLauncher;
import net.drarazo.mama.util.ToastHelper;

public class FoodYiJiSearchFragment extends BaseFragment {

    @InjectView(R.id.keyword_input)
    EditText keywordInput;

    @InjectView(R.id.btn_search)
    ImageButton searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_yiji_search_fragment, null);
        setupViews(inflater, view);
        return view;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        // The listeners below use keywordInput and searchButton, so they are attached only after
        // this call.
        super.setupViews(inflater, view);

        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Only the IME search action is consumed (true); other actions return false so the
                // editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    public void search() {
        String keyword = keywordInput.getText().toString();
        // Input such as "   " trims to an empty string, so the user gets the hint toast and no
        // screen is opened.
        if (StringUtils.isEmpty(StringUtils.trim(keyword))) {
            ToastHelper.show(getActivity(), R.string.search_keyword_empty_hint);
            return;
        }

        ActivityLauncher.hideSoftInput(getActivity());
        // The trimmed keyword, e.g. "  rice " becoming "rice", serves as both the result screen's
        // title and its query.
        FoodYiJiSearchResultActivity.start(getActivity(),
                StringUtils.trim(keyword));
    }
}
