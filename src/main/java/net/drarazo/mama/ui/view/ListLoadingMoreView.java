/*
 * Footer for a load-more list with three visible states: loading shows the progress bar, while
 * error and finish show a status text instead. Each perform method sets state and swaps the
 * visibility of statusText and progressBar. hideFooter and showFooter toggle only the inner
 * container, so this view stays attached wherever it was added. initView ends in performLoading,
 * so a new footer starts in the loading state.
 */
package net.drarazo.mama.ui.view;

import android.content.Context;
import android.feiben.template.view.LoadMoreFooter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misalia.android.logger.Logger;

import net.drarazo.mama.R;

public class ListLoadingMoreView extends FrameLayout implements LoadMoreFooter{

	private View footerContainer;
	private TextView statusText;
	private ProgressBar progressBar;
	
	/** 1 加载中, 2 结束加载, 3 加载出错 **/
	private int state;
	
	public ListLoadingMoreView(Context context) {
		super(context);
		initView();
	}
	
	public ListLoadingMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.load_more_layout, this);
		footerContainer = findViewById(R.id.listFooterContainer);
		statusText = (TextView) findViewById(R.id.listFooterStatusText);
		progressBar = (ProgressBar) findViewById(R.id.listFooterProgress);
		
		performLoading();
	}
	
	public void performLoadFinish(boolean hideFooter){
		Logger.debug("performLoadFinish");
		// Repeated finish calls are ignored, a later request to hide included: after
		// performLoadFinish(false), a call to performLoadFinish(true) leaves the container
		// visible.
		if(state != 2){
			state = 2;
			statusText.setText(R.string.load_finish);
			statusText.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			
			if(hideFooter){
				footerContainer.setVisibility(View.GONE);
			}
		}
	}
	
	public void performLoadError(){
		Logger.debug("performLoadError");
		// Unlike finish, the error and loading states are reapplied on every call.
		state = 3;
		statusText.setText(R.string.load_error);
		statusText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);	
	}
	
	public void performLoading(){
		Logger.debug("performLoading");
		state = 1;
		progressBar.setVisibility(View.VISIBLE);
		statusText.setVisibility(View.GONE);
	}
	
	public boolean isLoadError(){
		// EnhanceListView reads this to hold back automatic load-more after a failure.
		return state == 3;
	}
	
	@Override
	public void hideFooter() {
		// Only the inner container is hidden; this FrameLayout itself keeps its own visibility.
		footerContainer.setVisibility(View.GONE);
	}
	
	public void showFooter(){
		footerContainer.setVisibility(View.VISIBLE);
	}
}
