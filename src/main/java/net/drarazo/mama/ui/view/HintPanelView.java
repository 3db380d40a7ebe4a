/*
 * Inflates hint_panel_layout into this vertical LinearLayout and binds its title, content and
 * image views through ViewInjector. Afterwards setTitle, setContent and setContentImage push
 * values into those views. Both constructors run initView, so the views are bound before any
 * setter can be called.
 */
package net.drarazo.mama.ui.view;

import android.content.Context;
import android.feiben.inject.annotation.InjectView;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.drarazo.mama.R;

/**
 * 模板面板<br/>
 * 包括标题,内容文案,附图
 */
public class HintPanelView extends LinearLayout{

	/**
	 * These are null until ViewInjector.inject runs in initView.
	 */
	@InjectView(R.id.title)
	TextView titleView;
	@InjectView(R.id.content)
	TextView contentView;
	@InjectView(R.id.image)
	ImageView imageView;
	
	private CharSequence title;
	private CharSequence content;
	
	public HintPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	public HintPanelView(Context context) {
		super(context);
		
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.hint_panel_layout, this);
		
		// This must run after inflate, because the ids it binds exist only once the layout's
		// children are attached.
		android.feiben.inject.ViewInjector.inject(this);
		
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public void setTitle(CharSequence pTitle){
		title = pTitle;
		titleView.setText(pTitle);
	}
	
	public void setContent(CharSequence text){
		content = text;
		contentView.setText(content);
	}
	
	/**
	 * 设置附图
	 */
	public void setContentImage(Drawable contentImage){
		imageView.setImageDrawable(contentImage);
		// The image view is made visible here and nowhere else in this class, so it keeps its
		// layout visibility until an image is set.
		imageView.setVisibility(View.VISIBLE);
	}
}
