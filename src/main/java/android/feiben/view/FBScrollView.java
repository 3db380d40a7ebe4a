/*
 * A ScrollView that passes each touch event it would intercept through a GestureDetector, and
 * takes over the gesture only when both ScrollView's logic and the detector accept it. Fading
 * edges are turned off.
 */
package android.feiben.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FBScrollView extends ScrollView {

    private GestureDetector gestureDetector;

    public FBScrollView(Context context) {
        super(context);
        initGestureDetector();
    }

    public FBScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public FBScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    private void initGestureDetector() {

        gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));
        setFadingEdgeLength(0);
    }

    // Intercepts only when the gesture listener also accepts the event
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);
        // && short-circuits, so the detector sees only the events ScrollView already wanted;
        // events ScrollView rejects never reach the listener.
        return intercepted && gestureDetector.onTouchEvent(ev);
    }

}
