/*
 * Foreground service that times one session and counts movements recorded during it. start()
 * writes a begin time, an end time and a minimum gap between valid movements to SharedPreferences,
 * then starts a tick message that reschedules itself every second. When the end time is reached,
 * complete() records a history row and opens the completion screen. recordMovement() posts a
 * message that counts every movement, but counts it as valid only past the gap. Counters are saved
 * after each change, so onCreate can reload and resume a session after recreation.
 */
package com.bratetor.tool.taidong.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.bratetor.R;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.SafeHandler;
import com.bratetor.tool.TaidongSettings;
import com.bratetor.tool.taidong.TaidongActivity;
import com.bratetor.tool.taidong.TaidongCompleteActivity;
import com.bratetor.tool.taidong.TaidongHelper;
import com.bratetor.tool.taidong.db.TaidongDatabase;
import com.bratetor.tool.taidong.model.TaidongHistory;

import java.util.Date;

public class TaidongService extends Service implements Handler.Callback {

    public static final String PREFS_NAME = "tool_taidong";
    public static final String KEY_BEGIN_TIME = "tool_taidong_begin_time";
    public static final String KEY_END_TIME = "tool_taidong_end_time";
    private static final String KEY_DISTANCE = "tool_taidong_distance";
    private static final String KEY_NUM = "tool_taidong_num";
    private static final String KEY_VALID_NUM = "tool_taidong_valid_num";
    private static final String KEY_PREVIOUS_CLICK_TIME = "tool_taidong_previous_click_time";

    private SharedPreferences prefs;

    private SoundPool soundPool;
    private int soundId;

    /**
     * Set by the tick handler: true while ticks keep rescheduling, false once the end time is
     * reached. resumeTicking reads it to avoid a second tick chain.
     */
    private volatile boolean running;

    private final long tickInterval = 1000;
    private final int msgTick = 1;
    private final int msgMovement = 2;

    private SafeHandler handler;
    private TaidongListener listener;
    private TaidongBinder binder;
    private PowerManager.WakeLock wakeLock;

    /**
     * Session copy held in memory. Times are epoch milliseconds and distance is the minimum gap in
     * milliseconds; zero values mean no session.
     */
    private long beginTime;
    private long endTime;
    private long distance;
    private int num;
    private int validNum;
    private long previousClickTime;

    public TaidongService() {
        // The handler is built on the main looper, so ticks and movements are handled one at a
        // time on the main thread, whatever thread posts them.
        handler = new SafeHandler(Looper.getMainLooper(), this);
        binder = new TaidongBinder(this);
        wakeLock = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent intent = new Intent(this, TaidongActivity.class);
        intent.putExtra("extra_finish_launch_home", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pintent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pintent);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setSmallIcon(R.drawable.ic_stat_tucao);
        builder.setContentTitle(getString(R.string.feature_taidong));
        builder.setContentText(getString(R.string.feature_taidong_notification_text));
        builder.setWhen(0L);

        // Keeps the service in the foreground under notification id 1001. Tapping the notification
        // reopens TaidongActivity single-top with extra_finish_launch_home set.
        startForeground(1001, builder.build());

        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Pool of up to two simultaneous streams on the music stream. The sound is loaded once
        // here and played by playSound.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        soundId = soundPool.load(this, R.raw.taidong, 1);
        
        // State must be loaded before resumeTicking, because that call checks the stored session
        // window to decide whether to restart ticking.
        loadState();

        resumeTicking();
    }

    /**
     * Missing keys read as 0. An end time of 0 is already past, so isRunning is false and isEnded
     * is true.
     */
    private void loadState() {
        beginTime = prefs.getLong(KEY_BEGIN_TIME, 0L);
        endTime = prefs.getLong(KEY_END_TIME, 0L);
        num = prefs.getInt(KEY_NUM, 0);
        validNum = prefs.getInt(KEY_VALID_NUM, 0);
        distance = prefs.getLong(KEY_DISTANCE, 0L);
        previousClickTime = prefs.getLong(KEY_PREVIOUS_CLICK_TIME, 0L);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);

        // Only the counters need saving here; begin, end and distance were written by start.
        if (isRunning()) {
            saveState();
        }

        handler.removeMessages(msgTick);

        if (null != soundPool) {
            try {
                soundPool.release();
                soundPool = null;
            } catch (Exception e) {
            }
        }

        releaseWakeLock();

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(TaidongListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // A stored session that has already reached its end is recorded through finishSession
        // before being overwritten. A session still in progress is simply replaced.
        if ((beginTime > 0 || endTime > 0) && isEnded()) {
            finishSession();
        }

        long currentTime = System.currentTimeMillis();
        // Example: a duration setting of 30 puts the end time 1,800,000 ms after now, and a
        // distance setting of 5 gives a 5,000 ms gap.
        long endTime = 60000L * TaidongSettings.getInstance().getDuration() + currentTime;
        long distance = 1000L * TaidongSettings.getInstance().getDistance();
        // commit writes synchronously, so the new session is on disk before ticking starts.
        prefs.edit().putLong(KEY_BEGIN_TIME, currentTime).putLong(KEY_END_TIME, endTime).putLong(KEY_DISTANCE, distance)
                .putInt(KEY_NUM, 0).putInt(KEY_VALID_NUM, 0).putLong(KEY_PREVIOUS_CLICK_TIME, 0L).commit();
        this.beginTime = currentTime;
        this.endTime = endTime;
        this.distance = distance;
        this.num = 0;
        this.validNum = 0;
        this.previousClickTime = 0L;

        // Removing pending ticks first leaves only one chain, since every tick schedules the next.
        handler.removeMessages(msgTick);
        handler.sendEmptyMessage(msgTick);

        // A new partial wake lock is taken only if none is held. It keeps the CPU ticking with the
        // screen off and is released when the session stops or completes, or in onDestroy.
        if (null == wakeLock || !wakeLock.isHeld()) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TaidongService.class.getSimpleName());
            wakeLock.acquire();
        }
    }

    /**
     * Abandons the session without recording history. Preferences and counters are cleared and
     * ticks stop, so isRunning then returns false.
     */
    public synchronized void stop() {
        clearState();
        handler.removeMessages(msgTick);
        releaseWakeLock();
    }

    /**
     * Errors from release are swallowed, and the field is nulled either way so the next start
     * takes a new lock.
     */
    private void releaseWakeLock() {
        if (null != wakeLock) {
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
            }
            wakeLock = null;
        }
    }

    private void clearState() {
        prefs.edit()
                .remove(KEY_BEGIN_TIME).remove(KEY_END_TIME).remove(KEY_DISTANCE).remove(KEY_NUM)
                .remove(KEY_VALID_NUM).remove(KEY_PREVIOUS_CLICK_TIME)
                .commit();

        this.beginTime = 0;
        this.endTime = 0;
        this.distance = 0;
        this.num = 0;
        this.validNum = 0;
        this.previousClickTime = 0L;
    }

    /**
     * Saves the counters, then shows or hides the float window depending on whether the current
     * time lies inside the stored session window.
     */
    public void updateFloatWindow() {
        saveState();

        if (isRunning()) {
            TaidongHelper.showFloatWindow();
        } else {
            TaidongHelper.hideFloatWindow();
        }
    }

    /**
     * Writes only the counters and the last movement time; start writes the session bounds once.
     */
    private void saveState() {
        prefs.edit().putInt(KEY_NUM, num).putInt(KEY_VALID_NUM, validNum)
                .putLong(KEY_PREVIOUS_CLICK_TIME, previousClickTime).commit();
    }

    /**
     * Runs from the tick handler once the end time passes. It stops ticking and the wake lock,
     * opens TaidongCompleteActivity in a new task with both counts, and reports an analytics event
     * when there were more than 60 valid movements.
     */
    public synchronized void complete() {
        handler.removeMessages(msgTick);
        releaseWakeLock();

        Intent intent = new Intent(this, TaidongCompleteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_num", num);
        intent.putExtra("extra_valid_num", validNum);
        startActivity(intent);

        if (validNum > 60) {
            EventParams params = new EventParams();
            params.put("begin", DateUtils.format(beginTime, "yyyy-MM-dd HH:mm:ss"));
            params.put("end", DateUtils.format(endTime, "yyyy-MM-dd HH:mm:ss"));
            params.put("distance", String.valueOf(distance));
            params.put("num", String.valueOf(num));
            params.put("validNum", String.valueOf(validNum));
            params.put("date", DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            Analytics.report(new AnalyticsEvent("warn_taidong", params));
        }

        // The result is broadcast locally only if the insert succeeded. Otherwise the state stays
        // stored, and because isEnded still holds, the next start tries to record it again.
        TaidongHistory result = finishSession();
        if (null != result) {
            Intent complete = new Intent("drarazo.intent.action.TAIDONG_DETECT_COMPLETE");
            complete.putExtra("extra_data", result);
            LocalBroadcastManager.getInstance(this).sendBroadcast(complete);
        }
        TaidongHelper.hideFloatWindow();
    }

    /**
     * State is cleared only when insertHistory returns true. Otherwise null is returned.
     */
    private TaidongHistory finishSession() {
        // Times are converted from epoch milliseconds to Date; distance stays in milliseconds.
        TaidongHistory history = new TaidongHistory();
        history.beginTime = new Date(beginTime);
        history.endTime = new Date(endTime);
        history.num = num;
        history.validNum = validNum;
        history.distance = distance;
        boolean e = new TaidongDatabase(this).insertHistory(history);
        if (e) {
            clearState();
        } else {
            history = null;
        }
        return history;
    }

    /**
     * Reloads both bounds from preferences before comparing, and both bounds are exclusive.
     * Example: with begin at 1,000 and end at 61,000, the session is running at 30,000 but not at
     * 61,000.
     */
    public synchronized boolean isRunning() {
        beginTime = prefs.getLong(KEY_BEGIN_TIME, 0L);
        endTime = prefs.getLong(KEY_END_TIME, 0L);

        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis > beginTime
                && currentTimeMillis < endTime;
    }

    public synchronized void resumeTicking() {
        // Starts a chain only if none is marked running and the stored session is still open, as
        // happens after the service is recreated mid-session.
        if (!running && isRunning()) {
            handler.sendEmptyMessage(msgTick);
        }
    }

    /**
     * Compares against the in-memory endTime without reloading it. With no session loaded, endTime
     * is 0, so this is always true.
     */
    public synchronized boolean isEnded() {
        return System.currentTimeMillis() >= endTime;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean z = false;
        switch (msg.what) {
            case msgTick: {
                // running is cleared before complete(), and the listener's onFinished comes after
                // the completion screen has been launched.
                if (System.currentTimeMillis() >= endTime) {
                    running = false;
                    complete();
                    if (null != listener) {
                        listener.onFinished();
                    }
                } else {
                    running = true;
                    // Each tick schedules the next one second later, so removing msgTick ends the
                    // chain.
                    handler.sendEmptyMessageDelayed(msgTick, 1000);
                    if (null != listener) {
                        listener.onTick();
                    }
                }
                z = true;
                break;
            }
            case msgMovement: {
                // Example: with distance at 5,000 and the previous movement at 10,000, a movement
                // at 15,001 is valid but one at 15,000 is not. Either way previousClickTime moves
                // forward, and with previousClickTime at 0 the first movement is valid.
                num += 1;
                long currentTimeMillis = System.currentTimeMillis();
                // a movement only counts as valid once the configured distance has passed since the previous one
                if (previousClickTime + distance < currentTimeMillis) {
                    validNum += 1;
                }
                previousClickTime = currentTimeMillis;
                playSound();
                if (null != listener) {
                    listener.onCountChanged(num, validNum);
                }
                // Counters are saved after every movement, so a recreated service resumes with
                // them.
                saveState();
                break;
            }
        }

        return z;
    }

    /**
     * Plays only when the sound setting is on, once at priority 1 with no loop at normal rate. Any
     * failure is swallowed.
     */
    private void playSound() {
        if (TaidongSettings.getInstance().isSound()) {
            try {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(soundId, volume, volume, 1, 0, 1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Can be called from any thread, because the count changes on the handler's thread. Movements
     * after the end time, or with no session loaded, are dropped.
     */
    public void recordMovement() {
        if (!isEnded()) {
            handler.sendEmptyMessage(msgMovement);
        }
    }

    /**
     * Empty when no session is loaded.
     */
    public String getBeginTimeText() {
        String str = "";
        if (beginTime > 0) {
            str = DateUtils.format(beginTime, "HH:mm:ss");
        }
        return str;
    }

    /**
     * Shows minutes and seconds, each padded to two digits, with minutes not capped at 59.
     * Example: 125,400 ms left gives 2 and 5, that is "02:05"; at or past the end it shows
     * "00:00".
     */
    public String getRemainingTimeText() {
        String result = "00:00";
        long currentTimeMillis = System.currentTimeMillis();
        if (endTime > currentTimeMillis) {
            long restTime = endTime - currentTimeMillis;
            long minute = restTime / (1000 * 60);
            long second = (restTime % (1000 * 60)) / 1000;
            StringBuffer timeBuffer = new StringBuffer();
            if (minute < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(minute).append(":");
            if (second < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(second);
            result = timeBuffer.toString();
        }
        return result;
    }

    public String getDistanceText() {
        String result = "";
        // Under one minute shows whole seconds with the seconds unit, otherwise truncated whole
        // minutes. Example: 90,000 ms shows 1 with the minutes unit.
        if (distance < 60L * 1000) {
            result = distance / 1000 + "秒";
        } else {
            result = distance / (60 * 1000) + "分钟";
        }
        return result;
    }

    public int getNum() {
        return num;
    }

    public int getValidNum() {
        return validNum;
    }

}
