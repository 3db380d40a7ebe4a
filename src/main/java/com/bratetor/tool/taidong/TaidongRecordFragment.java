/*
 * Record tab that starts and follows a taidong detection run held by TaidongService. It binds the
 * service for its whole life, from onCreate to onDestroy, and implements TaidongListener so tick,
 * count and finish callbacks refresh the views. The screen switches between a start panel and a
 * running panel depending on whether the service is bound and running. The float window is hidden
 * while the fragment is started, and on stop the service is asked to update it.
 */
package com.bratetor.tool.taidong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.taidong.service.TaidongListener;
import com.bratetor.tool.taidong.service.TaidongService;

/**
 * 胎动检测的页面<br/>
 * 使用状态机的方式，如果已经启动，则显示记录情况；如果没有启动，则显示启动按钮，点击开始检测。
 */
public class TaidongRecordFragment extends EasyFragment implements TaidongListener {
    @BindView(R.id.record_root)
    View mStartRootView;

    @BindView(R.id.start_detect)
    View mStartButton;

    @BindView(R.id.action_stop)
    View mStopButton;

    @BindView(R.id.action_button)
    View mActionButton;

    @BindView(R.id.detecting_root)
    View mRecordRootView;

    @BindView(R.id.begin_time)
    TextView mBeginTimeTextView;

    @BindView(R.id.remain_time)
    TextView mRemainTimeTextView;

    @BindView(R.id.distance)
    TextView mDistanceTextView;

    @BindView(R.id.num)
    TextView mNumTextView;

    @BindView(R.id.valid_num)
    TextView mValidNumTextView;

    /**
     * One connection object serves both bindService and unbindService, which need the same
     * instance.
     */
    private ServiceConnection serviceConnection = new RecordServiceConnection(this);

    /**
     * Null until the service connects; every use in this class checks for null, since callbacks
     * and loadData can run before the bind completes.
     */
    TaidongService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound through the activity, so onDestroy unbinds through the activity too.
        Activity activity = getActivity();
        Intent intent = new Intent(activity, TaidongService.class);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        // 开始检测
        mStartButton.setOnClickListener(new RecordStartClickListener(this));

        // 停止检测
        mStopButton.setOnClickListener(new RecordStopClickListener(this));

        // 点击次数
        mActionButton.setOnClickListener(new RecordActionClickListener(this));
    }

    @Override
    public void loadData(boolean loadMore) {
        // Only a bound, running service shows the running panel; an unbound or idle service both
        // show the start button.
        if (service != null) {
            if (service.isRunning()) {
                updateRecordInfo();
                showRecordView(true);
            } else {
                // 未启动
                showRecordView(false);
            }
        } else {
            // 未初始化
            showRecordView(false);
        }
    }

    /**
     * Exactly one of the two panels is visible after each call.
     */
    void showRecordView(boolean show) {
        if (show) {
            ViewUtils.setVisibility(mRecordRootView, View.VISIBLE);
            ViewUtils.setVisibility(mStartRootView, View.GONE);
        } else {
            ViewUtils.setVisibility(mRecordRootView, View.GONE);
            ViewUtils.setVisibility(mStartRootView, View.VISIBLE);
        }
    }

    /**
     * 更新胎动记录，和service保持一致
     */
    final void updateRecordInfo() {
        if (service != null) {
            mRemainTimeTextView.setText(service.getRemainingTimeText());
            mBeginTimeTextView.setText(service.getBeginTimeText());
            mDistanceTextView.setText(service.getDistanceText());
            // Adding an empty string makes text from the int; setText with a bare int would be
            // read as a string resource id.
            mNumTextView.setText(service.getNum() + "");
            mValidNumTextView.setText(service.getValidNum() + "");
        }
    }

    /**
     * The count fields keep their last values until updateRecordInfo runs again.
     */
    @Override
    public void onFinished() {
        // 自动计算完成
        showRecordView(false);
    }

    /**
     * Checks for null because a tick can arrive while the views are not bound or the service is
     * gone.
     */
    @Override
    public void onTick() {
        // 自动更新时间
        if (mRemainTimeTextView != null && service != null) {
            mRemainTimeTextView.setText(service.getRemainingTimeText());
        }
    }

    /**
     * Same null checks as onTick, for counts that arrive while the views are not bound.
     */
    @Override
    public void onCountChanged(int num, int validNum) {
        // 自动更新胎动次数
        if (mNumTextView != null) {
            mNumTextView.setText(num + "");
        }

        if (mValidNumTextView != null) {
            mValidNumTextView.setText(validNum + "");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the float window each time the fragment starts; onStop asks the service to update
        // it again.
        TaidongHelper.hideFloatWindow();
    }

    @Override
    public void onStop() {
        if (service != null) {
            // Skipped when the service never connected, so the float window then stays as onStart
            // left it.
            service.updateFloatWindow();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        super.onDestroy();
    }

}
