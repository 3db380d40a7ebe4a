/*
 * Lists the details of one necessary item, loaded from a URL built from the item id. onCreate
 * resolves the id from a full item or a bare id in the arguments, creates the request and loader
 * with this fragment as the callback, and builds the adapter on the loader's data list. initViews
 * then adds a header (the item panel or a thin spacer) and the adapter. onActivityCreated fills
 * the header and starts the load. Callbacks for tags ending in "_GET_LIST" are handled here and
 * all other tags go to the base class.
 */
package net.drarazo.mama.market;

import android.feiben.template.fragment.BaseListFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.UrlRequest;
import android.feiben.template.view.LoadMoreListView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;

import net.drarazo.mama.R;
import net.drarazo.mama.config.ConfigManager;
import net.drarazo.mama.market.adapter.NecessaryDetailAdapter;
import net.drarazo.mama.market.model.ItemInfo;

public class NecessaryDetailFragment extends BaseListFragment {
    private ListDataLoader presenter;
    private UrlRequest loadRequest;
    private NecessaryDetailAdapter adapter;
    private int itemId;
    private ItemInfo item;
    
    private TextView titleText;
    private TextView subtitleText;
    private TextView footerText;
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full item takes precedence. The id argument is read only when no item was passed.
        item = (ItemInfo)getArguments().getSerializable("extra_data");
        
        if(item == null){
            // If extra_id is also missing, Bundle.getInt returns 0 and the request is built for id
            // 0.
            itemId = getArguments().getInt("extra_id");
        }else{
            itemId = item.id;
        }
        
        loadRequest = new UrlRequest(
                ConfigManager.getNecessaryDetailUrl(itemId),
                new NecessaryDetailType(this).getType());
        presenter = new ListDataLoader(loadRequest);

        presenter.setCallback(this);

        // The adapter gets the loader's own data list. Success only calls notifyDataSetChanged and
        // never hands the adapter new data.
        adapter = new NecessaryDetailAdapter(getActivity(), presenter.getData(), itemId);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.survey_detail, null);
        initViews(inflater, v);
        return v;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        if(item != null){
            View header = inflater.inflate(R.layout.necessary_detail_panel, null);
            // Headers are added before setAdapter below, because older Android versions reject
            // addHeaderView once an adapter is set. Passing false keeps the header from being
            // clicked like a list item.
            getLoadListView().addHeaderView(header, null, false);
            titleText = (TextView)header.findViewById(R.id.tv_title);
            subtitleText = (TextView)header.findViewById(R.id.tv_content_sub_title);
            footerText = (TextView)header.findViewById(R.id.tv_content_footer);
        }else{
            View placeholder = new View(getActivity());
            // Without an item there is no panel, so a spacer with the list-divider height keeps
            // the same top gap.
            placeholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.list_divider_height)));
            getLoadListView().addHeaderView(placeholder, null,
                    false);
        }
        
        
        getLoadListView().setAdapter(adapter);
        getLoadListView().setDivider(null);
        ((LoadMoreListView) getLoadListView()).setShowLoadFinishLabel(false);
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(item != null){
            // Must run after initViews, because the header text views exist only when an item was
            // passed.
            bindHeader();
        }
        
        loadData();
    }
    
    private void bindHeader(){
        titleText.setText(item.title);
        
        // The footer is shown only together with the subtitle; an empty subtitle hides both.
        if(StringUtils.isEmpty(item.subTitle)){
            ViewUtils.setVisibility(subtitleText, View.GONE);
            ViewUtils.setVisibility(footerText, View.GONE);
        }else{
            subtitleText.setText(item.subTitle);
            footerText.setText(item.footer);
        }
    }
    
    @Override
    protected void loadData() {
        ((LoadMoreListView) getLoadListView()).reset();
        presenter.refresh();
    };

    @Override
    public void onSuccess(String tag) {
        if (StringUtils.endsWith(tag, "_GET_LIST")) {
            adapter.notifyDataSetChanged();
        } else {
            // Only list results update the adapter; all other tags keep the base-class behaviour.
            super.onSuccess(tag);
        }
    }

    @Override
    public void onComplete(String tag) {
        if (StringUtils.endsWith(tag, "_GET_LIST")) {
            ((LoadMoreListView) getLoadListView()).loadMoreComplete();
        } else {
            super.onComplete(tag);
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String message) {
        // Failures of the list request are not passed to the base class; failures for other tags
        // are.
        if (!StringUtils.endsWith(tag, "_GET_LIST")) {
            super.onFailure(tag, errorCode, message);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the loader before the base teardown, so no callback reaches this fragment once it
        // is destroyed.
        presenter.destroy();
        super.onDestroy();
    }
}
