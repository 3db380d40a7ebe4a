/*
 * Edits Taidong settings held in TaidongConfig: duration, interval, vibrate and sound. Each row
 * gets a click listener, and initViews writes the current values into the views. The
 * package-visible helpers map the stored duration and interval to a label and to a position index.
 */
package net.drarazo.mama.tool.taidong;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.tool.config.TaidongConfig;

public class TaidongSettingFragment extends BaseFragment {

    @InjectView(R.id.durationRow)
    View durationRow;
    @InjectView(R.id.durationText)
    TextView durationText;

    @InjectView(R.id.intervalRow)
    View intervalRow;
    @InjectView(R.id.intervalText)
    TextView intervalText;

    @InjectView(R.id.vibrateRow)
    View vibrateRow;
    @InjectView(R.id.vibrateCheckBox)
    CheckBox vibrateCheckBox;

    @InjectView(R.id.soundRow)
    View soundRow;
    @InjectView(R.id.soundCheckBox)
    CheckBox soundCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taidong_setting, container, false);
        initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        durationRow.setOnClickListener(new DurationClickListener(this));
        // The current values are shown as soon as the views are injected.
        updateDurationText();

        intervalRow.setOnClickListener(new IntervalClickListener(this));
        updateIntervalText();
        
        // Each check box is set from config before its change listener is attached, so restoring
        // the saved state does not fire that listener.
        vibrateCheckBox.setChecked(TaidongConfig.getInstance().isVibrateEnabled());
        vibrateRow.setOnClickListener(new VibrateClickListener(this));
        vibrateCheckBox.setOnCheckedChangeListener(new VibrateCheckedChangeListener(this));

        soundCheckBox.setChecked(TaidongConfig.getInstance().isSoundEnabled());
        soundRow.setOnClickListener(new SoundClickListener(this));
        soundCheckBox.setOnCheckedChangeListener(new SoundCheckedChangeListener(this));
    }

    final void updateDurationText() {
        int duration = TaidongConfig.getInstance().getDuration();
        // Only 30 and 60 have labels; any other stored duration leaves the text as it was in the
        // layout.
        if (duration == 30) {
            durationText.setText(R.string.duration_30m);
        } else if (duration == 60) {
            durationText.setText(R.string.duration_60m);
        }
    }

    /**
     * Returns 0 for 30, 1 for 60 and -1 for anything else, matching the two values
     * updateDurationText labels.
     */
    final int getDurationIndex() {
        int duration = TaidongConfig.getInstance().getDuration();
        if (duration == 30) {
            return 0;
        } else if (duration == 60) {
            return 1;
        }
        return -1;
    }

    final void updateIntervalText() {
        // The local named duration holds the interval here; values 30, 60, 120, 180 and 300 each
        // get a label, and any other value leaves the text unchanged.
        int duration = TaidongConfig.getInstance().getInterval();
        if (duration == 30) {
            intervalText.setText(R.string.interval_30c);
        } else if (duration == 60) {
            intervalText.setText(R.string.interval_60c);
        }else if (duration == 120) {
            intervalText.setText(R.string.interval_120c);
        }else if (duration == 180) {
            intervalText.setText(R.string.interval_180c);
        }else if (duration == 300) {
            intervalText.setText(R.string.interval_300c);
        }
    }

    /**
     * Positions follow the label order in updateIntervalText: 30 maps to 0, 60 to 1, 120 to 2, 180
     * to 3, 300 to 4, and anything else to -1; for example, a stored interval of 180 gives index 3
     * and label interval_180c.
     */
    final int getIntervalIndex() {
        int duration = TaidongConfig.getInstance().getInterval();
        if (duration == 30) {
            return 0;
        } else if (duration == 60) {
            return 1;
        }else if (duration == 120) {
            return 2;
        }else if (duration ==180) {
            return 3;
        }else if (duration == 300) {
            return 4;
        }
        return -1;
    }
}
