/*
 * Shows one advice entry, picked by index from a list passed in the arguments, and fetches that
 * entry's detail over the network only when the entry does not already hold one. onCreate reads
 * the list and index and wires an ItemSource/ItemRequester pair that reports back to this
 * fragment. onActivityCreated calls loadData, which either starts a request or binds at once. A
 * successful request stores the detail on the list entry itself, so showing that index again skips
 * the request. bindData fills the title, week hint text and optional action button, and sets the
 * pull header and footer labels from the neighbouring entries.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.feiben.stat.StatAgent;
import android.feiben.stat.StatEvent;
import android.feiben.stat.StatParam;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.template.parser.ItemParser;
import android.feiben.template.request.ItemRequester;
import android.feiben.template.source.ItemSource;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

import net.drarazo.mama.huaiyun.model.AdviceData;
import net.drarazo.mama.huaiyun.model.AdviceDetail;
import net.drarazo.mama.huaiyun.util.WeekHintFormatter;
import net.drarazo.mama.util.NavigationUtils;
import net.drarazo.mama.util.ToastHelper;

public class AdviceDetailActivity$AdviceDetailFragment extends BaseFragment
{

    @InjectView(2131099744)
    TextView titleView;

    @InjectView(2131099745)
    TextView contentView;

    @InjectView(2131099742)
    PullToRefreshScrollView scrollView;

    @InjectView(2131099746)
    Button actionButton;

    private ILoadingLayout headerLayout;

    private ILoadingLayout footerLayout;

    private ItemSource dataLoader;

    private ItemRequester requester;
    /**
     * Entries are read by index, and onRequestSuccess fills in their detail field.
     */
    List<AdviceData> adviceList;

    private AdviceData currentAdvice;

    /**
     * Index into adviceList. loadData reads it each time it runs, so a new value takes effect only
     * on the next loadData call. It must lie in 0..size-1 or the list lookup throws.
     */
    volatile int position;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        dataLoader = new ItemSource(AdviceDetail.class, new ItemParser());
        requester = new ItemRequester(dataLoader);
        requester.setListener(this);
    }

    private void readArguments(Bundle args)
    {
        // An absent key gives 0, which selects the first entry.
        position = args.getInt("extra_position");
        adviceList = (List)args.getSerializable("extra_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2130903062, null);
        initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view)
    {
        super.initViews(inflater, view);
        // The (true, false) proxy reaches only the start (header) layout; the (false, true) call
        // below reaches only the end (footer) layout.
        headerLayout = scrollView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(StringResources.getString(getActivity(), 2131230837));
        headerLayout.setReleaseLabel(StringResources.getString(getActivity(), 2131230839));
        footerLayout = scrollView.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel(StringResources.getString(getActivity(), 2131230838));
        footerLayout.setReleaseLabel(StringResources.getString(getActivity(), 2131230839));
        // The listener gets this fragment; the header and footer labels it shows are set for each
        // entry in bindData.
        scrollView.setOnRefreshListener(new PullRefreshListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    protected void loadData()
    {
        super.loadData();
        // currentAdvice is looked up again on every call, so a changed position switches the entry
        // shown.
        currentAdvice = adviceList.get(position);
        if(currentAdvice.detail == null)
        {
            // The entry id is appended to the path, so id 42 requests "huaiyun/data/advice/42".
            dataLoader.setPath((new StringBuilder("huaiyun/data/advice/")).append(currentAdvice.id).toString());
            requester.request();
        } else
        {
            bindData();
        }
    }

    @Override
    public void onRequestSuccess(String requesterTag)
    {
        // Only item requests are handled; other tags are ignored.
        if(requesterTag.endsWith("_GET_ITEM"))
        {
            // The detail is cached on the shared list entry, so the next loadData for this index
            // goes straight to bindData.
            currentAdvice.detail = (AdviceDetail)requester.getResult();
            // Content is marked shown only on the network path; the cached path binds without this
            // call.
            setContentShown(true);
            bindData();
        }
    }

    private void bindData()
    {
        String positionLabel = getPositionLabel();
        ((AdviceDetailActivity)getActivity()).setActionBarTitle(positionLabel);
        titleView.setText(currentAdvice.title);
        // Both callers ensure detail is non-null here: loadData binds only when it is set, and
        // onRequestSuccess sets it first.
        contentView.setText(WeekHintFormatter.format(currentAdvice.detail.weekHint));
        // The button shows only when the entry has a url. Without buttonText it keeps whatever
        // text it already had, which can be the previous entry's.
        if(StringUtils.isNotEmpty(currentAdvice.url))
        {
            if(StringUtils.isNotEmpty(currentAdvice.buttonText))
                actionButton.setText(currentAdvice.buttonText);
            actionButton.setVisibility(View.VISIBLE);
        } else
        {
            actionButton.setVisibility(View.GONE);
        }
        // Resets the scroll so a newly bound entry starts at its top.
        scrollToTop();
        // Header label for the previous entry. Same week uses the title alone, week 0 adds the
        // fixed week-0 label, and any other week adds the formatted week string with week minus
        // one. For example, a previous entry with week 5 is formatted with 4.
        if(position > 0)
        {
            AdviceData prevAdvice = adviceList.get(position - 1);
            if(prevAdvice.week == currentAdvice.week)
                headerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230840, prevAdvice.title));
            else
            if(prevAdvice.week == 0)
                headerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230840, (new StringBuilder(String.valueOf(StringResources.getString(getActivity(), 2131230799)))).append(" ").append(prevAdvice.title).toString()));
            else
                headerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230840, (new StringBuilder(String.valueOf(StringResources.getFormattedString(getActivity(), 2131230798, new Object[] {
                    Integer.valueOf(prevAdvice.week - 1)
                })))).append(" ").append(prevAdvice.title).toString()));
        } else
        {
            // The first entry has no predecessor, so a fixed label is used.
            headerLayout.setLastUpdatedLabel(StringResources.getString(getActivity(), 2131230842));
        }
        // Footer label for the next entry, built by the same three week cases as the header.
        if(position < adviceList.size() - 1)
        {
            AdviceData nextAdvice = adviceList.get(position + 1);
            if(nextAdvice.week == currentAdvice.week)
                footerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230841, nextAdvice.title));
            else
            if(nextAdvice.week == 0)
                footerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230841, (new StringBuilder(String.valueOf(StringResources.getString(getActivity(), 2131230799)))).append(" ").append(nextAdvice.title).toString()));
            else
                footerLayout.setLastUpdatedLabel(StringResources.getFormattedString(getActivity(), 2131230841, (new StringBuilder(String.valueOf(StringResources.getFormattedString(getActivity(), 2131230798, new Object[] {
                    Integer.valueOf(nextAdvice.week - 1)
                })))).append(" ").append(nextAdvice.title).toString()));
        } else
        {
            // The last entry has no successor, so a fixed label is used.
            footerLayout.setLastUpdatedLabel(StringResources.getString(getActivity(), 2131230843));
        }
    }

    @Override
    public void onRequestError(String requesterTag, int code, String errorMessage)
    {
        // On a failed item fetch the toast is shown and the refresh is ended, so the scroll view
        // does not stay in its refreshing state. Other tags go to the base class.
        if(requesterTag.endsWith("_GET_ITEM"))
        {
            ToastHelper.showToast(getActivity(), 2131230844);
            scrollView.onRefreshComplete();
        } else
        {
            super.onRequestError(requesterTag, code, errorMessage);
        }
    }

    private void scrollToTop()
    {
        // Scrolls the inner scroll view that the pull-to-refresh wrapper holds.
        scrollView.getRefreshableView().scrollTo(0, 0);
    }

    private String getPositionLabel()
    {
        // Week 0 uses a fixed label; any other week is shown as week minus one. This is the same
        // rule as the neighbour labels and AdviceFragment's section titles.
        return currentAdvice.week != 0 ? StringResources.getFormattedString(getActivity(), 2131230798, new Object[] {
            Integer.valueOf(currentAdvice.week - 1)
        }) : StringResources.getString(getActivity(), 2131230799);
    }

    protected String getPageTitle()
    {
        // Joins the fixed prefix, the position label and the entry title with underscores.
        return (new StringBuilder("\u5EFA\u8BAE_")).append(getPositionLabel()).append("_").append(currentAdvice.title).toString();
    }

    @OnClick(2131099746)
    public void onExtClick(View view)
    {
        // Logs the click event before opening the entry's url.
        StatAgent.onEvent(new StatEvent("click", new StatParam("advice_recommend")));
        NavigationUtils.openUrl(getActivity(), null, currentAdvice.url, true, false);
    }
}
