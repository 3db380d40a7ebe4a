/*
 * Keeps a floating view on screen while this service runs. Each start request queues message codes
 * on a CallbackHandler that has this service as its callback, and handleMessage acts on them. A
 * request with the action action.taidong.HIDE hides the view, cancels the timer and stops the
 * service. Any other request shows the view and starts a one-second timer, and this includes a
 * null intent. A screen on/off receiver stays registered from onCreate to onDestroy, and onDestroy
 * also cancels the timer and hides the view.
 */
package net.drarazo.mama.tool.taidong.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.feiben.util.CallbackHandler;
import android.feiben.util.LogUtils;
import android.feiben.util.StringUtils;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;

import net.drarazo.mama.tool.taidong.TaidongFloatManager;

public class TaidongFloatService extends Service implements Handler.Callback {

    private static final String TAG = LogUtils.makeLogTag(TaidongFloatService.class);

    /**
     * Registered in onCreate and unregistered in onDestroy, so the same instance must stay in this
     * field for the whole service lifetime.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

    /**
     * This field is null whenever no timer runs, and startTimer and stopTimer rely on that to
     * avoid a second timer or a double cancel.
     */
    private Timer timer;

    CallbackHandler handler = new CallbackHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.d(TAG, "Service onCreate");

        registerScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }

        LogUtils.d(TAG, "Service onStart. action=" + action);

        if (StringUtils.isEqual(action, "action.taidong.HIDE")) {
            // hide the float view, then stop the service
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(4);

        } else {
            // show the float view and start the timer
            handler.sendEmptyMessage(3);
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the last hide or show request is applied again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "Service onDestroy");

        unregisterScreenReceiver();
        stopTimer();
        TaidongFloatManager.getInstance().hide();

        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        switch (msg.what) {
            // Shows the view without starting the timer, and onStartCommand never sends this code.
            case 1:
                TaidongFloatManager.getInstance().show();
                break;

            case 2:
                TaidongFloatManager.getInstance().hide();
                break;

            case 3:
                TaidongFloatManager.getInstance().show();
                startTimer();
                break;

            case 4:
                stopTimer();
                stopSelf();
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver);
    }

    final void startTimer() {
        if (timer == null) {
            // A daemon timer, so its thread does not keep the process alive. The task first runs
            // after one second and then every second, at a fixed rate that catches up after
            // delays.
            timer = new Timer(true);
            timer.scheduleAtFixedRate(new FloatTimerTask(this), 1000, 1000);
        }
    }

    final void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
            // startTimer builds a new one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

}
