/*
 * Settings tab that shows and changes the taidong duration, reminder distance, sound and float
 * window options kept in TaidongSettings. initViews fills each control from the stored settings
 * before attaching the click and checked listeners. The text and index helpers turn a stored value
 * into its label and into its position among the allowed values, returning -1 for a value they do
 * not know.
 */
package com.bratetor.tool.taidong;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.TaidongSettings;

/**
 * 胎动设置页面
 */
public class TaidongSettingFragment extends EasyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @BindView(R.id.duration_button)
    View mDurationButton;

    @BindView(R.id.duration)
    TextView mDurationTextView;

    @BindView(R.id.distance_button)
    View mDistanceButton;

    @BindView(R.id.distance_setting)
    TextView mDistanceTextView;

    @BindView(R.id.sound_button)
    View mSoundButton;

    @BindView(R.id.sound)
    CheckBox mSoundCheckbox;

    @BindView(R.id.float_button)
    View mFloatWindowButton;

    @BindView(R.id.float_window)
    CheckBox mFloatWindowCheckbox;

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        // 设置时长
        mDurationButton.setOnClickListener(new SettingDurationClickListener(this));
        updateDurationText();

        // 设置提醒距离
        mDistanceButton.setOnClickListener(new SettingDistanceClickListener(this));
        updateDistanceText();

        // 设置声音启动/关闭
        mSoundCheckbox.setChecked(TaidongSettings.getInstance().isSound());
        mSoundButton.setOnClickListener(new SettingSoundClickListener(this));
        mSoundCheckbox.setOnCheckedChangeListener(new SettingSoundCheckedListener(this));

        // 设置悬浮开关
        mFloatWindowCheckbox.setChecked(TaidongSettings.getInstance().isFloatWindow());
        mFloatWindowButton.setOnClickListener(new SettingFloatClickListener(this));
        mFloatWindowCheckbox.setOnCheckedChangeListener(new SettingFloatCheckedListener(this));
    }

    /**
     * 更新胎动检测时长
     */
    final void updateDurationText() {
        // Only 30 and 60 have labels; any other stored duration leaves the text as the layout set
        // it.
        int duration = TaidongSettings.getInstance().getDuration();
        if (duration == 30) {
            mDurationTextView.setText(R.string.tool_taidong_duration_30min);
        } else if (duration == 60) {
            mDurationTextView.setText(R.string.tool_taidong_duration_60min);
        }
    }

    /**
     * 获取胎动时长的index
     *
     * @return 时长的位置
     */
    final int getDurationIndex() {
        // Maps 30 to 0 and 60 to 1; any other duration gives -1.
        int duration = TaidongSettings.getInstance().getDuration();
        int index = -1;
        if (duration == 30) {
            index = 0;
        } else if (duration == 60) {
            index = 1;
        }

        return index;
    }

    /**
     * 更新提醒距离
     */
    final void updateDistanceText() {
        // Handles exactly the values 30, 60, 120, 180 and 300; any other stored distance leaves
        // the text unchanged.
        int distance = TaidongSettings.getInstance().getDistance();
        if (distance == 30) {
            mDistanceTextView.setText(R.string.tool_taidong_distance_5);
        } else if (distance == 60) {
            mDistanceTextView.setText(R.string.tool_taidong_distance_10);
        } else if (distance == 120) {
            mDistanceTextView.setText(R.string.tool_taidong_distance_2);
        } else if (distance == 180) {
            mDistanceTextView.setText(R.string.tool_taidong_distance_3);
        } else if (distance == 300) {
            mDistanceTextView.setText(R.string.tool_taidong_distance_4);
        }
    }

    /**
     * Indexes the same five values in ascending order, so a stored 180 gives 3 and an unknown
     * value gives -1; keep it in step with updateDistanceText.
     */
    final int getDistanceIndex() {
        int distance = TaidongSettings.getInstance().getDistance();
        int index = -1;
        if (distance == 30) {
            index = 0;
        } else if (distance == 60) {
            index = 1;
        } else if (distance == 120) {
            index = 2;
        } else if (distance == 180) {
            index = 3;
        } else if (distance == 300) {
            index = 4;
        }

        return index;
    }

}
