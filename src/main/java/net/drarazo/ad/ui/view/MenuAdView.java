/*
 * Runs a horizontally scrolling ad strip on top of Gallery. setData wraps a copy of the ads in a
 * MenuAdAdapter and jumps to a high starting position. An AutoScrollHandler receives
 * AUTO_SCROLL_TRIGGER messages posted 2000 ms after each scheduling call. Touches pause the
 * pending trigger while the finger is down and re-arm it afterwards, and flings are turned into
 * single steps.
 */
package net.drarazo.ad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.bratetor.android.device.RandomUtil;
import com.bratetor.android.device.SafeHandler;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.ad.model.Ad;

/**
 * 菜单广告条
 */
public class MenuAdView extends Gallery {

	private static final int AUTO_SCROLL_TRIGGER = 1;
	private static final long AUTO_SCROLL_INTERVAL = 2000L;

	private List<Ad> adData;
	
	private boolean autoScroll = true;
	
	private SafeHandler scrollHandler = new AutoScrollHandler(this);
	
	private MenuAdAdapter adapter;
	
	public MenuAdView(Context context) {
		super(context);
		initView();
	}
	
	public MenuAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MenuAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		setSpacing(2);
        setGravity(Gravity.TOP);
        setSoundEffectsEnabled(false);
	}
	
	/**
     * 是否自动播放
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }
    
    public void setData(List<Ad> data) {
	    // A null or empty list leaves the previous adapter and adData untouched.
	    if (data != null && data.size() > 0) {
	    	adData = new ArrayList<Ad>(data);
	    	adapter = new MenuAdAdapter(getContext(), adData);
			setAdapter(adapter);
			
			// Starts the selection deep into the position range so there is room to scroll back.
			// For example, 5 ads start at 5000 plus the RandomUtil.nextIntBounded(100) offset.
			// getSelectedAd passes this raw position to the adapter.
			setSelection(data.size() * 1000 + RandomUtil.nextIntBounded(100));
	    }
    }
    
    public boolean isEmpty() {
    	return adData == null || adData.isEmpty();
    } 
    
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling becomes one D-pad key press, so the gallery moves by a single item. A rightward
        // swipe (e2 to the right of e1) selects the previous item and a leftward one the next.
        // Returning true stops Gallery's own fling.
        onKeyDown(e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move cancel the pending trigger, and every other action re-posts it, so
        // auto-scroll resumes 2000 ms after the finger lifts. Nothing is scheduled or cancelled
        // here while autoScroll is false.
        if (autoScroll) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                scrollHandler.removeMessages(AUTO_SCROLL_TRIGGER);
            } else {
                scheduleAutoScroll();
            }
        }

        return super.onTouchEvent(event);
    }
    
    public void startAutoScroll() {
        if (!isEmpty()) {
            scheduleAutoScroll();
        }
    }

    public void stopAutoScroll() {
        scrollHandler.removeMessages(AUTO_SCROLL_TRIGGER);
    }
	
    final void scheduleAutoScroll() {
        // Removing before posting keeps at most one trigger queued and restarts the 2000 ms wait
        // on every call.
        scrollHandler.removeMessages(AUTO_SCROLL_TRIGGER);
        scrollHandler.sendEmptyMessageDelayed(AUTO_SCROLL_TRIGGER, AUTO_SCROLL_INTERVAL);
    }
	
	
	public MenuAdAdapter getAdAdapter() {
		return adapter;
	}
	
	public Ad getSelectedAd() {
		return adapter == null ? null : adapter.getAd(getSelectedItemPosition());
	}
	
}
