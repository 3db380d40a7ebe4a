/*
 * Error screen for a WebView, inflated from web_error_layout into this FrameLayout and made
 * clickable as a whole through a WebErrorClickListener built on this view.
 */
package net.drarazo.mama.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import net.drarazo.mama.huaiyun.R;

public class WebErrorView extends FrameLayout{

	/**
	 * Set once by the constructor and never replaced here; it is package-private, so other classes
	 * in this package can read it.
	 */
	WebView webView;
	
	public WebErrorView(Context context, WebView webView) {
		super(context);
		
		this.webView = webView;
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.web_error_layout, this);
		setOnClickListener(new WebErrorClickListener(this));
	}
}
