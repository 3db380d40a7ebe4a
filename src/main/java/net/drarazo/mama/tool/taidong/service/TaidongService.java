/*
 * Runs a timed counting session as a foreground service and keeps the session in a private
 * preferences file, so it survives a process restart. start stores the begin time, the end time,
 * the minimum gap between valid taps and zeroed counters. It then starts a one-second tick loop on
 * the main looper and takes a partial wake lock. tap queues a tap that raises the total count, and
 * also the valid count when enough time has passed since the previous tap. The tick loop calls
 * finish at the end time, which opens the result screen, may report the session and stores it as a
 * history item, while a bound client receives progress through setListener.
 */
package net.drarazo.mama.tool.taidong.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.feiben.report.EventReporter;
import android.feiben.report.ReportEvent;
import android.feiben.report.ReportParams;
import android.feiben.util.CallbackHandler;
import android.feiben.util.DateUtils;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Date;

import net.drarazo.mama.R;
import net.drarazo.mama.tool.config.TaidongConfig;
import net.drarazo.mama.tool.data.TaidongDataStore;
import net.drarazo.mama.tool.taidong.TaidongActivity;
import net.drarazo.mama.tool.taidong.TaidongCompleteActivity;
import net.drarazo.mama.tool.taidong.TaidongSounds;
import net.drarazo.mama.tool.taidong.model.HistoryItemData;

public class TaidongService extends Service implements Handler.Callback {

    /**
     * Tick period in ms for the loop that drives the end check and listener.onTick.
     */
    private final long interval = 1000;
    private final int MSG_TICK = 0x01;
    private final int MSG_TAP = 0x02;

    /**
     * Bound to the main looper, so ticks, taps and listener callbacks run on the main thread
     * whatever thread calls tap or start.
     */
    private CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), this);
    private TaidongBinder binder = new TaidongBinder(this);

    private TaidongListener listener;
    private SharedPreferences prefs;

    private long beginTime, endTime;
    private long distance;
    private int num, validNum;
    private long previousClickTime;
    /**
     * volatile because handleMessage writes it on the main thread while resume reads it under the
     * lock from any caller.
     */
    private volatile boolean running;

    private SoundPool soundPool;
    private int soundId;

    private PowerManager.WakeLock wakeLock = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // startForeground is called in onCreate, so the service is in the foreground for its whole
        // life. Tapping the notification opens TaidongActivity with extra_back_to_home, reusing
        // the activity if it is already on top.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent inCompleteIntent = new Intent(this, TaidongActivity.class);
        inCompleteIntent.putExtra("extra_back_to_home", true);
        inCompleteIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, inCompleteIntent, 0));
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setSmallIcon(R.drawable.ic_app);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.text_tool_running));
        builder.setWhen(0);
        startForeground(1001, builder.build());

        prefs = getSharedPreferences("tool_taidong", Context.MODE_PRIVATE);

        // Up to two sounds can play at once on the music stream. load works asynchronously, so a
        // tap right after creation may play nothing.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(this, R.raw.tap, 1);

        // Restores a session left unfinished by a restart, and resume then restarts the tick loop
        // if the stored window is still open.
        loadPrefs();

        resume();
    }

    private void loadPrefs() {
        beginTime = prefs.getLong("tool_taidong_begin_time", 0);
        endTime = prefs.getLong("tool_taidong_end_time", 0);
        num = prefs.getInt("tool_taidong_num", 0);
        validNum = prefs.getInt("tool_taidong_valid_num", 0);
        distance = prefs.getLong("tool_taidong_distance", 0);
        previousClickTime = prefs.getLong("tool_taidong_previous_click_time", 0);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // isInTime reloads both bounds from prefs, so the counters are saved only while a stored
        // session is still open. stop and a successful buildResult have already removed those
        // keys.
        if (isInTime()) {
            savePrefs();
        }
        handler.removeMessages(MSG_TICK);

        if (soundPool != null) {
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

    public void setListener(TaidongListener l) {
        this.listener = l;
    }

    public synchronized void start() {
        // An unfinished session that has not expired is simply overwritten. An expired one is
        // first stored through buildResult, which clears prefs only if the save succeeds.
        if (beginTime > 0 || endTime > 0) {
            if (isExpired()) {
                // store the expired session before starting a new one
                buildResult();
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Example: a duration of 30 minutes started at time T gives an end time of T + 1,800,000
        // ms, and an interval of 300 seconds gives a distance of 300,000 ms.
        long aEndTime = 60000L * TaidongConfig.getInstance().getDurationMinutes() + currentTimeMillis;
        long aDistance = 1000L * TaidongConfig.getInstance().getIntervalSeconds();

        // commit writes synchronously, so the new session is on disk before the fields and the
        // tick loop change.
        prefs.edit().putLong("tool_taidong_begin_time", currentTimeMillis)
            .putLong("tool_taidong_end_time", aEndTime)
            .putLong("tool_taidong_distance", aDistance)
            .putInt("tool_taidong_num", 0)
            .putInt("tool_taidong_valid_num", 0)
            .putLong("tool_taidong_previous_click_time", 0)
            .commit();

        beginTime = currentTimeMillis;
        endTime = aEndTime;
        distance = aDistance;
        num = 0;
        validNum = 0;
        previousClickTime = 0;

        // Queued ticks are removed first, so there is only one tick chain even when start is
        // called during a running session.
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessage(MSG_TICK);

        // The wake lock is taken at most once while held, so the CPU keeps ticking with the screen
        // off. It is released when the session stops or finishes, or in onDestroy.
        if (wakeLock == null || !wakeLock.isHeld()) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    TaidongService.class.getSimpleName());
            wakeLock.acquire();
        }
    }

    /**
     * Drops the session without storing it, so there is no history item, no result screen and no
     * end sound.
     */
    public synchronized void stop() {
        clearPrefs();

        handler.removeMessages(MSG_TICK);
        releaseWakeLock();
    }

    private void releaseWakeLock() {
        // Errors from release are ignored and the field is cleared either way, so the next start
        // takes a fresh lock.
        if (wakeLock != null) {
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
            }
            wakeLock = null;
        }
    }

    private void clearPrefs() {
        prefs.edit()
                .remove("tool_taidong_begin_time")
                .remove("tool_taidong_end_time")
                .remove("tool_taidong_distance")
                .remove("tool_taidong_num")
                .remove("tool_taidong_valid_num")
                .remove("tool_taidong_previous_click_time")
                .commit();

        // With these fields at zero, isExpired is true and getBeginTimeText returns empty, so tap
        // is ignored until start runs again.
        beginTime = 0;
        endTime = 0;
        distance = 0;
        num = 0;
        validNum = 0;
        previousClickTime = 0;
    }

    /**
     * Only persists the counters and plays a sound. The counting happens when the MSG_TAP queued
     * by tap is handled, so the values saved here cover only taps already handled on the main
     * thread.
     */
    public void onTap() {
        savePrefs();

        if (isInTime()) {
            TaidongSounds.onDetecting();

        } else {
            TaidongSounds.onDetectEnd();
        }
    }

    private void savePrefs() {
        prefs.edit().putInt("tool_taidong_num", num)
                .putInt("tool_taidong_valid_num", validNum)
                .putLong("tool_taidong_previous_click_time", previousClickTime)
                .commit();
    }

    /**
     * The result screen and the report read num and validNum before buildResult runs. A successful
     * save clears both to zero, so this order must stay.
     */
    public synchronized void finish() {
        handler.removeMessages(MSG_TICK);
        releaseWakeLock();

        Intent completeIntent = new Intent(this, TaidongCompleteActivity.class);
        completeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        completeIntent.putExtra("extra_num", num);
        completeIntent.putExtra("extra_valid_num", validNum);
        startActivity(completeIntent);

        // report sessions with more than 60 valid movements
        if (validNum > 60) {
            ReportParams params = new ReportParams();
            params.put("begin",
                    DateUtils.format(beginTime, "yyyy-MM-dd HH:mm:ss"));
            params.put(
                    "end",
                    DateUtils.format(endTime,
                            "yyyy-MM-dd HH:mm:ss"));
            params.put("distance", String.valueOf(distance));
            params.put("num", String.valueOf(num));
            params.put("validNum", String.valueOf(validNum));
            params.put("date", DateUtils.format(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"));
            EventReporter.report(new ReportEvent("warn_taidong", params));
        }

        // Null when the data store save fails, and then prefs are kept and no completion broadcast
        // is sent.
        HistoryItemData itemData = buildResult();
        if (itemData != null) {
            Intent aIntent = new Intent("drarazo.intent.action.TAIDONG_DETECT_COMPLETE");
            aIntent.putExtra("extra_data", itemData);
            LocalBroadcastManager.getInstance(this).sendBroadcast(aIntent);
        }

        TaidongSounds.onDetectEnd();
    }

    /**
     * Only a successful save clears the stored session. After a failed save the session stays in
     * prefs, and a later start retries storing it once it has expired.
     */
    private HistoryItemData buildResult() {
        HistoryItemData itemData = new HistoryItemData();
        itemData.beginTime = new Date(beginTime);
        itemData.endTime = new Date(endTime);
        itemData.num = num;
        itemData.validNum = validNum;
        itemData.distance = distance;

        boolean result = new TaidongDataStore(this).save(itemData);
        if (result) {
            clearPrefs();
        } else {
            itemData = null;
        }

        return itemData;
    }

    /**
     * Both bounds are exclusive, so at exactly beginTime or endTime the session is not in time.
     * With no stored session both bounds are 0 and the result is false.
     */
    public synchronized boolean isInTime() {
        beginTime = prefs.getLong("tool_taidong_begin_time", 0);
        endTime = prefs.getLong("tool_taidong_end_time", 0);

        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis > beginTime && currentTimeMillis < endTime;
    }

    /**
     * running is true only while a tick chain keeps rescheduling itself, which stops resume from
     * starting a second chain.
     */
    public synchronized void resume() {
        if (!running && isInTime()) {
            handler.sendEmptyMessage(MSG_TICK);
        }
    }

    /**
     * Uses the cached endTime without reading prefs. With no session endTime is 0, so this returns
     * true.
     */
    public synchronized boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis >= endTime;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            case MSG_TICK:
                // Checked on every tick, so finish runs on the first tick at or after endTime, up
                // to about one interval late.
                if (System.currentTimeMillis() >= endTime) {
                    running = false;
                    finish();

                    if (listener != null) {
                        listener.onComplete();
                    }

                } else {
                    running = true;
                    handler.sendEmptyMessageDelayed(MSG_TICK, interval);

                    if (listener != null) {
                        listener.onTick();
                    }
                }
                result = true;
                break;

            case MSG_TAP:
                // after tap
                // count
                num++;

                // valid num
                long currentTimeMillis = System.currentTimeMillis();
                // A tap is valid only if more than distance ms have passed since the previous tap,
                // whether or not that tap was valid. With distance 300,000, the first tap always
                // counts because previousClickTime is 0. A tap 100,000 ms later does not count,
                // and a tap 400,000 ms after that one does.
                if (previousClickTime + distance < currentTimeMillis) {
                    validNum++;
                }
                previousClickTime = currentTimeMillis;

                // sound
                playSound();

                // notify listener
                if (listener != null) {
                    listener.onCountChanged(num, validNum);
                }
                break;

            default:
                break;
        }

        return result;
    }

    /**
     * Does nothing when sound is disabled. Playback errors are ignored, including the one after
     * onDestroy has released the pool.
     */
    private void playSound() {
        if (TaidongConfig.getInstance().isSoundEnabled()) {
            try {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(soundId, streamVolume, streamVolume, 1, 0, 1.0f);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Taps are dropped once endTime has passed, and also when there is no session.
     */
    public void tap() {
        if (!isExpired()) {
            handler.sendEmptyMessage(MSG_TAP);
        }
    }

    public String getBeginTimeText() {
        return beginTime > 0 ? DateUtils.format(beginTime, "HH:mm:ss") : "";
    }

    /**
     * Minutes and seconds, each padded to two digits: 125,000 ms left gives 02:05, and 100 or more
     * minutes give three minute digits.
     */
    public String getRemainingText() {
        long currentTimeMillis = System.currentTimeMillis();
        if (endTime > currentTimeMillis) {
            long lRemaining = endTime - currentTimeMillis;

            long m = lRemaining / 60000;
            long s = (lRemaining % 60000) / 1000;

            StringBuffer buffer = new StringBuffer();
            if (m < 10) {
                buffer.append("0");
            }
            buffer.append(m).append(":");
            if (s < 10) {
                buffer.append("0");
            }
            buffer.append(s);
            return buffer.toString();

        } else {
            return "00:00";
        }
    }

    /**
     * Values are truncated to whole units: 45,000 gives 45 with the seconds suffix, and 90,000
     * gives 1 with the minutes suffix.
     */
    public String getDistanceText() {
        if (distance < 60000) {
            return new StringBuilder(String.valueOf(distance / 1000)).append("秒").toString();

        } else {
            return new StringBuilder(String.valueOf(distance / 60000)).append("分钟").toString();
        }
    }

    public int getNum() {
        return num;
    }

    public int getValidNum() {
        return validNum;
    }

}
