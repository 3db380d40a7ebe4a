/*
 * Drives the float window through TaidongFloatManager. Each start intent becomes handler messages,
 * so showing, hiding and stopping all run in handleMessage in the order they were posted. A hide
 * intent queues MSG_HIDE before MSG_STOP, so the window is destroyed before stopSelf. Any other
 * intent shows the window and starts a one-second timer whose FloatTickTask posts MSG_UPDATE. A
 * ScreenStateReceiver, registered in onCreate and unregistered in onDestroy, stops the timer while
 * the screen is off and restarts it when the screen comes back on.
 */
package com.bratetor.tool.taidong.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.bratetor.android.device.SafeHandler;
import com.bratetor.android.device.StringUtils;
import com.bratetor.tool.taidong.TaidongFloatManager;
import com.misalia.android.logger.Logger;

import java.util.Timer;

public class TaidongFloatService extends Service implements Handler.Callback {

    public static final String ACTION_SHOW = "action.taidong.SHOW";
    public static final String ACTION_HIDE = "action.taidong.HIDE";

    static final int MSG_UPDATE = 1;
    static final int MSG_HIDE = 2;
    static final int MSG_SHOW = 3;
    static final int MSG_STOP = 4;

    private Timer timer;

    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    SafeHandler handler = new SafeHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("Service onCreate", new Object[0]);
        registerScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String action = null;
        if (null != intent) {
            action = intent.getAction();
        }
        Logger.log("Service onStart. action=" + action, new Object[0]);
        // Any action other than ACTION_HIDE, including a null intent with no action, takes the
        // show branch.
        if (StringUtils.isEqual(action, ACTION_HIDE)) {
            handler.sendEmptyMessage(MSG_HIDE);
            handler.sendEmptyMessage(MSG_STOP);
        } else {
            handler.sendEmptyMessage(MSG_SHOW);
        }

        // With START_REDELIVER_INTENT, the system restarts a killed service with its last intent,
        // so the pending show or hide is replayed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        Logger.log("Service onDestroy", new Object[0]);
        unregisterScreenReceiver();
        // The timer is cancelled first so the tick task stops posting update requests for a window
        // that is about to be destroyed.
        stopTimer();
        TaidongFloatManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean z = false;
        switch (msg.what) {
            case MSG_UPDATE: {
                TaidongFloatManager.getInstance().start();
                z = true;
                break;
            }
            case MSG_HIDE: {
                TaidongFloatManager.getInstance().destroy();
                z = true;
                break;
            }
            // SHOW starts the window at once and starts the timer, while UPDATE only repeats the
            // start call on each tick.
            case MSG_SHOW: {
                TaidongFloatManager.getInstance().start();
                startTimer();
                z = true;
                break;
            }
            case MSG_STOP: {
                stopTimer();
                stopSelf();
                z = true;
                break;
            }
        }

        return z;
    }

    private void registerScreenReceiver() {
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenStateFilter);
    }

    private void unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver);
    }

    /**
     * Creates a timer only when none exists, so repeated show intents or screen-on broadcasts
     * never stack tasks. The timer runs as a daemon and first fires after one second, then every
     * second.
     */
    final void startTimer() {
        if (null == timer) {
            timer = new Timer(true);
            timer.scheduleAtFixedRate(new FloatTickTask(this), 1000, 1000);
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is nulled to let startTimer build
     * a new one.
     */
    final void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


}
