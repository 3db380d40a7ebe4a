// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh): the base widget. It
// stacks a header label, the refreshable view and a footer label; dragging past the start or the
// end of the view reveals the label, and letting go far enough calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulling is allowed from both ends. A refresh stays on screen until {@link #onRefreshComplete()}.
 *
 * @param <T> the refreshable view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The end a pull comes from.
     */
    public enum Mode {
        /**
         * This stub has only three modes and no setMode. The library's Mode also has DISABLED and
         * MANUAL_REFRESH_ONLY, and the library lets the app change the mode at run time.
         */
        PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    /**
     * Called when a pull from either end is let go far enough.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Called with the end the pull came from.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The label moves half as far as the finger. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    /** Pull distance in pixels that starts a refresh on release. */
    private final int refreshHeight;

    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean dragging;
    private boolean refreshing;
    private float downY;
    private int pullHeight;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    /**
     * The attrs go only to LinearLayout and createRefreshableView. No ptrMode or other
     * pull-to-refresh attribute is read, so this stub always accepts pulls from both ends. The
     * library instead reads the mode from the layout and, when it is not set, pulls from the start
     * only.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        headerLayout = new LoadingLayout(context, "下拉刷新", Gravity.BOTTOM);
        footerLayout = new LoadingLayout(context, "上拉加载", Gravity.TOP);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first content, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last content, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Children declared inside this widget in a layout are added to the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable view is not a ViewGroup");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * The end of the current or last pull.
     */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    /**
     * Returns the labels of the header, the footer, or both together.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<ILoadingLayout> layouts = new ArrayList<ILoadingLayout>();
        if (includeStart) {
            layouts.add(headerLayout);
        }
        if (includeEnd) {
            layouts.add(footerLayout);
        }
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (ILoadingLayout layout : layouts) {
                    layout.setLastUpdatedLabel(label);
                }
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (ILoadingLayout layout : layouts) {
                    layout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (ILoadingLayout layout : layouts) {
                    layout.setReleaseLabel(releaseLabel);
                }
            }
        };
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Ends the refresh and hides the label again.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        setPullHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event.getY());
                }
                if (dragging) {
                    float distance = (event.getY() - downY) / FRICTION;
                    if (currentMode == Mode.PULL_FROM_END) {
                        distance = -distance;
                    }
                    setPullHeight(Math.max(0, Math.round(distance)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pullHeight >= refreshHeight) {
                        startRefresh();
                    } else {
                        setPullHeight(0);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - downY;
        if (dy > touchSlop && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            dragging = true;
            downY += touchSlop;
        } else if (dy < -touchSlop && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            dragging = true;
            downY -= touchSlop;
        }
    }

    private void startRefresh() {
        refreshing = true;
        setPullHeight(refreshHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Shows the label of the current end at the given height, with the text for that stage.
     */
    private void setPullHeight(int height) {
        pullHeight = height;
        LoadingLayout shown = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        LoadingLayout hidden = shown == headerLayout ? footerLayout : headerLayout;
        hidden.setHeight(0);
        shown.setHeight(height);
        if (refreshing) {
            shown.showRefreshing();
        } else {
            shown.showPull(height >= refreshHeight);
        }
    }

    /**
     * A header or footer: the stage label and, under it, the last-updated label.
     */
    private static final class LoadingLayout extends LinearLayout implements ILoadingLayout {
        /**
         * The header and footer here show only text. The library's loading layouts also show an
         * arrow or rotating image and a progress indicator while refreshing.
         */
        private final TextView labelView;
        private final TextView subLabelView;
        private CharSequence pullLabel;
        private CharSequence releaseLabel = "松开刷新";
        private final CharSequence refreshingLabel = "正在加载…";
        private CharSequence shownLabel;

        LoadingLayout(Context context, CharSequence pullLabel, int gravity) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(gravity | Gravity.CENTER_HORIZONTAL);
            this.pullLabel = pullLabel;
            shownLabel = pullLabel;
            labelView = new TextView(context);
            labelView.setText(pullLabel);
            subLabelView = new TextView(context);
            subLabelView.setVisibility(GONE);
            addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(subLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null && params.height != height) {
                params.height = height;
                setLayoutParams(params);
            }
        }

        void showPull(boolean releaseToRefresh) {
            show(releaseToRefresh ? releaseLabel : pullLabel);
        }

        void showRefreshing() {
            show(refreshingLabel);
        }

        private void show(CharSequence label) {
            shownLabel = label;
            labelView.setText(label);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            subLabelView.setText(label);
            subLabelView.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence label) {
            boolean shown = shownLabel == pullLabel;
            pullLabel = label;
            if (shown) {
                show(label);
            }
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            boolean shown = shownLabel == releaseLabel;
            releaseLabel = label;
            if (shown) {
                show(label);
            }
        }
    }
}
