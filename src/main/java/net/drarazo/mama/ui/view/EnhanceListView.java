/*
 * A ListView that asks for more data as the user nears the end and shows progress, error or finish
 * in a ListLoadingMoreView footer. It registers itself with the ListView as the scroll listener
 * and forwards both callbacks to any listener set through setOnScrollListener. On each
 * scroll-state change it calls onLoadMore when the last visible position comes within 3 of the
 * adapter count, unless the footer is in error or showLoadFinish has run. showLoading,
 * showLoadError and showLoadFinish only drive the footer; the footer's clicks go to a
 * RetryClickListener.
 */
package net.drarazo.mama.ui.view;

import android.content.Context;
import android.feiben.template.view.LoadMoreFooter;
import android.feiben.template.view.LoadMoreListView;
import android.feiben.template.view.OnLoadMoreListener;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class EnhanceListView extends ListView implements LoadMoreListView, AbsListView.OnScrollListener{

	ListLoadingMoreView loadingMoreView;
	OnLoadMoreListener loadMoreListener;
	private AbsListView.OnScrollListener scrollListener;	
	private boolean scrolling;	
	/** 加载完成后不再自动加载更多 **/
	private boolean manualLoading;
	private boolean showFinishLabel = true;
	
	@Override
	public LoadMoreFooter getLoadMoreFooter() {
		return getLoadingMoreView();
	}

	public EnhanceListView(Context context) {
		super(context);
		
		initView();
	}

	public EnhanceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	public EnhanceListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}
	
	private void initView(){
		loadingMoreView = new ListLoadingMoreView(getContext());
		loadingMoreView.setOnClickListener(new RetryClickListener(this));		
		loadingMoreView.hideFooter();
		// The footer is added in the constructor so that it is in place before any adapter is set,
		// which older ListView versions require.
		addFooterView(loadingMoreView);	
		// The super call is needed because this class overrides setOnScrollListener to store the
		// caller's listener; going through the override would never register this view with the
		// ListView.
		super.setOnScrollListener(this);
	}
	
	public ListLoadingMoreView getLoadingMoreView() {
		return loadingMoreView;
	}
	
	@Override
	public void showLoading() {
		loadingMoreView.showFooter();
		loadingMoreView.performLoading();
	}

	@Override
	public void showLoadError() {
		loadingMoreView.showFooter();
		loadingMoreView.performLoadError();
	}

	@Override
	public void showLoadFinish() {
		// Nothing here clears manualLoading once it is set, so automatic loading stops for the
		// rest of this view's life.
		manualLoading = true;
		loadingMoreView.showFooter();
		// With the label turned off, the footer container is hidden as well as marked finished.
		loadingMoreView.performLoadFinish(!showFinishLabel);
	}

	@Override
	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;	
	}	
	
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		this.scrollListener = l;
	}
	
	@Override
	public void setShowLoadFinishLabel(boolean showLoadFinishLabel){
		this.showFinishLabel = showLoadFinishLabel;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {		
		if(scrollListener != null){
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
			scrolling = true;
		} else {
			scrolling = false;
		}
		
		// This check runs on every state change, idle or not, so a single fling can call
		// onLoadMore more than once while a load is still running.
		if(!manualLoading){
			// getAdapter counts the footer too. Example: first visible position 10 with 8 children
			// gives 18, and with a count of 20, 18 >= 17 triggers a load.
			int lastItem = view.getFirstVisiblePosition() + view.getChildCount();
            // Scrolling does not retry while the footer is in the error state; the footer has to
            // leave that state first.
            if (lastItem >= view.getAdapter().getCount() - 3 && loadMoreListener != null && !loadingMoreView.isLoadError()) {
                loadMoreListener.onLoadMore();
            }
		}        
        
        if(scrollListener != null){
        	scrollListener.onScrollStateChanged(view, scrollState);
        }
	}
}
