/*
 * Process-wide singleton that shows a small floating head window on top of other apps, records a
 * movement in a bound TaidongService on each head tap and shows the running count on the head's
 * label. start() creates and reveals the head and binds the service, stop() hides it and unbinds,
 * and destroy() also saves its position and detaches it from the WindowManager. The service field
 * is filled by FloatServiceConnection, and both the connection and head taps post to the handler,
 * whose handleMessage reads the count from the service. The head's last position is stored as JSON
 * in PrefStore and applied again when the head is next created.
 */
package com.bratetor.tool.taidong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bratetor.MamaApplication;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.SafeHandler;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.common.util.PackageHelper;
import com.bratetor.tool.taidong.service.TaidongService;
import com.bratetor.tool.taidong.view.DragListener;
import com.bratetor.tool.taidong.view.OnHeadClickListener;
import com.bratetor.tool.taidong.view.TaidongHeadFloatView;
import com.bratetor.tool.taidong.view.TaidongHeadFrameLayout;
import com.bratetor.tool.taidong.view.ViewSizes;
import com.bratetor.ui.activity.ToolActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 悬浮窗管理
 */
public class TaidongFloatManager implements Handler.Callback, DragListener, OnHeadClickListener {

    // 以下情况不响应浮动窗
    private static Set<String> EXCLUDED_ACTIVITIES = buildExcludedActivities();

    // 悬浮窗视图
    private TaidongHeadFloatView headView;

    private Context context;
    private WindowManager windowManager;
    /**
     * True from a successful start() until stop(); it keeps start() from binding the service a
     * second time while already running.
     */
    private boolean started;

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly constructed instance.
     */
    private static volatile TaidongFloatManager instance;

    /**
     * Holds class names compared with the top activity in start(); while one of these screens is
     * on top, start() returns without showing anything.
     */
    private static Set<String> buildExcludedActivities() {
        Set<String> set = new HashSet<>();
        set.add(TaidongActivity.class.getName());
        set.add(ToolActivity.class.getName());

        return set;
    }

    private TaidongFloatManager() {
        context = MamaApplication.getInstance();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static TaidongFloatManager getInstance() {
        if (instance == null) {
            synchronized (TaidongFloatManager.class) {
                if (instance == null) {
                    instance = new TaidongFloatManager();
                }
            }
        }

        return instance;
    }

    /**
     * Creates the head only when none exists; later calls keep the current view and its position.
     * The head is added hidden, so callers still have to make it VISIBLE, as start() does.
     */
    public void show() {
        if (headView == null) {
            removeHeadView();

            headView = createHeadView();
            headView.setOnHeadClickListener(this);
            headView.addDragListener(this);
        }
    }

    /**
     * JSON keys of the saved head position, written by savePoint and read by restorePoint.
     */
    public static final String POINT_X_KEY = "currentPointX";
    public static final String POINT_Y_KEY = "currentPointY";

    private TaidongHeadFloatView createHeadView() {
        int size = ViewSizes.getCellWidthPx(context);
        // FLAG_NOT_FOCUSABLE lets key events and input focus pass to the window underneath, so the
        // head never takes the keyboard or the back key.
        int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_PHONE, flag, PixelFormat.TRANSLUCENT);

        TaidongHeadFloatView headFloatView = new TaidongHeadFloatView(context);

        // TOP|LEFT gravity makes the window's x and y count from the top-left corner of the
        // screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // The view is attached here even though it starts GONE; removeHeadView is the only place
        // that detaches it again.
        windowManager.addView(headFloatView, layoutParams);
        headFloatView.setWindowManager(windowManager, layoutParams);
        headFloatView.setVisibility(View.GONE);

        // 给出靠近关闭的位置
        headFloatView.setClosePoint(ViewSizes.getDialogSize(context));

        // With no saved point, the head stays at the default position of the layout params.
        Point restore = restorePoint();
        if (restore != null) {
            headFloatView.moveTo(restore.x, restore.y);
        }

        return headFloatView;
    }

    /**
     * Returns null when nothing is stored, the text is not valid JSON, either key is missing or a
     * value cannot be read as an int; every such failure is swallowed.
     */
    private Point restorePoint() {
        Point restore = null;

        PrefStore prefStore = PrefStore.getInstance(context);
        String pointString = prefStore.getString2(
                "tool_taidong_float_window_info", null);

        if (!TextUtils.isEmpty(pointString)) {
            try {
                JSONObject jsonObject = new JSONObject(pointString);
                if (jsonObject.has(POINT_X_KEY) && jsonObject.has(POINT_Y_KEY)) {
                    int x = jsonObject.getInt(POINT_X_KEY);
                    int y = jsonObject.getInt(POINT_Y_KEY);

                    restore = new Point(x, y);
                }
            } catch (Exception ignored) {

            }
        }

        return restore;
    }

    /**
     * Does nothing while an excluded screen is on top or when already started. Otherwise it
     * ensures the head exists, shows it and binds TaidongService; service is only set once
     * FloatServiceConnection receives the connection.
     */
    public synchronized void start() {
        if (EXCLUDED_ACTIVITIES.contains(PackageHelper.getTopActivityName(context))) {
            return;
        }

        if (started) {
            return;
        }

        started = true;

        show();

        if (headView != null) {
            headView.setVisibility(View.VISIBLE);
        }

        Intent intent = new Intent(context, TaidongService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hides the head but keeps it attached, so a later start() shows the same view where it was.
     * Errors from unbindService, such as when the connection is not registered, are ignored.
     */
    public synchronized void stop() {
        if (started) {
            started = false;

            if (headView != null) {
                headView.clearAnimation();
                headView.setVisibility(View.GONE);
            }

            try {
                context.unbindService(serviceConnection);
            } catch (Exception ignored) {

            }
        }
    }

    private void removeHeadView() {
        if (headView != null) {
            windowManager.removeView(headView);
            headView = null;
        }
    }

    /**
     * Order matters: stop first, drop any queued label update, save the position while headView
     * still exists, then detach it; savePoint does nothing once headView is null.
     */
    public void destroy() {
        stop();
        handler.removeMessages(MSG_UPDATE_COUNT);

        savePoint();
        removeHeadView();
    }

    @Override
    public void onDragEvent(TaidongHeadFrameLayout view, MotionEvent event, int type) {

    }

    public void onActivityResumed(Activity activity) {
    }

    /**
     * Set by FloatServiceConnection; while it is null, head taps are ignored and handleMessage
     * does nothing.
     */
    TaidongService service;

    private ServiceConnection serviceConnection = new FloatServiceConnection(this);

    // 头部点击
    @Override
    public void onHeadClick(TaidongHeadFrameLayout view) {
        // Only taps on the head this manager created are counted.
        if (view == headView) {
            if (service != null) {
                service.recordMovement();
                // Only one refresh is queued at a time: each tap adds to the service count, but
                // taps within 300 ms share one label update. For example, three taps 100 ms apart
                // record three movements and refresh the label once, 300 ms after the first.
                if (!handler.hasMessages(MSG_UPDATE_COUNT)) {
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNT, 300);
                }
            }
        }
    }

    private static final int MSG_UPDATE_COUNT = 0x01;

    /**
     * Both head taps and the service connection post here; handleMessage does not look at
     * msg.what, so every message means refresh the count label.
     */
    Handler handler = new SafeHandler(this);

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, leaving the message unhandled, when no service is bound. A count of 0 or
        // less hides the label rather than showing 0.
        if (service != null) {
            int num = service.getNum();
            if (num > 0) {
                headView.getLabelView().setText(String.valueOf(num));
                ViewUtils.setVisibility(headView.getLabelView(), View.VISIBLE);
            } else {
                ViewUtils.setVisibility(headView.getLabelView(), View.GONE);
            }

            return true;
        }

        return false;
    }

    /**
     * 是否是放到手机黑名单
     *
     * @return true if the device existed in the BlackList.
     */
    public static final boolean isBlacklistedDevice() {
        // True when either the device model or the Android release string equals its fixed value;
        // one match is enough.
        return TextUtils.equals(Build.MODEL, "LT26ii") || TextUtils.equals(Build.VERSION.RELEASE, "4.0.4");
    }

    /**
     * 保存悬浮窗的位置
     */
    public void savePoint() {
        // Nothing is stored when the head was never created or has already been removed.
        if (headView != null) {
            Point point = headView.getPosition();

            JSONObject jsonObject = new JSONObject();
            // The put calls use constant keys, so the catch only satisfies the checked
            // JSONException.
            try {
                jsonObject.put(POINT_X_KEY, point.x);
                jsonObject.put(POINT_Y_KEY, point.y);
            } catch (Exception ignored) {
            }

            PrefStore prefStore = PrefStore.getInstance(context);
            prefStore.putString("tool_taidong_float_window_info",
                    jsonObject.toString());
        }
    }

    /**
     * 获取当前悬浮窗位置，如果没有显示，则返回null
     *
     * @return 悬浮窗位置
     */
    public Point getHeadPoint() {
        // A hidden head, for example after stop(), also gives null even though it still has a
        // position.
        if (headView != null && headView.getVisibility() == View.VISIBLE) {
            return headView.getPosition();
        }

        return null;
    }

}
