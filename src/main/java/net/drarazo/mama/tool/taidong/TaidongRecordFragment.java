/*
 * Shows the live recording screen of the Taidong tool, bound to TaidongService from onCreate to
 * onDestroy. The service field starts null, and every method here that reads it checks for null
 * first. The TaidongListener methods each update single views. refresh switches between the idle
 * and recording panels based on the bound service's state.
 */
package net.drarazo.mama.tool.taidong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.util.ViewUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.drarazo.mama.R;
import net.drarazo.mama.tool.taidong.service.TaidongListener;
import net.drarazo.mama.tool.taidong.service.TaidongService;

public class TaidongRecordFragment extends BaseFragment implements TaidongListener {

    @InjectView(R.id.idlePanel)
    View idlePanel;
    @InjectView(R.id.startTaidong)
    View startButton;

    @InjectView(R.id.recordingPanel)
    View recordingPanel;
    @InjectView(R.id.startTime)
    TextView startTimeText;
    @InjectView(R.id.elapseTime)
    TextView elapsedText;
    @InjectView(R.id.distance)
    TextView distanceText;
    @InjectView(R.id.validCount)
    TextView validCountText;
    @InjectView(R.id.totalCount)
    TextView totalCountText;

    @InjectView(R.id.stop)
    View stopButton;
    @InjectView(R.id.pause)
    View pauseButton;

    TaidongService service;

    private ServiceConnection connection;

    /**
     * The connection is made in the constructor, so it exists before onCreate binds and is still
     * there for onDestroy to unbind.
     */
    public TaidongRecordFragment() {
        super();
        connection = new RecordServiceConnection(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        Intent intent = new Intent(activity, TaidongService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; this bind is paired
        // with the unbind in onDestroy.
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taidong_record, container, false);
        initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        startButton.setOnClickListener(new StartClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
    }

    @Override
    protected void refresh() {
        // No service, or a service whose isInTime is false, shows the idle panel; only a bound
        // service with isInTime true fills the stats and shows the recording panel.
        if (service != null) {
            if (service.isInTime()) {
                refreshStats();
                setRecordingView(true);
            } else {
                setRecordingView(false);
            }
        } else {
            setRecordingView(false);
        }
    }

    private void setRecordingView(boolean record) {
        if (record) {
            ViewUtils.setVisibility(recordingPanel, View.VISIBLE);
            ViewUtils.setVisibility(idlePanel, View.GONE);
        } else {
            ViewUtils.setVisibility(recordingPanel, View.GONE);
            ViewUtils.setVisibility(idlePanel, View.VISIBLE);
        }
    }

    final void refreshStats() {
        // Fills every stats view from the service's own text getters; counts become strings by
        // concatenation with an empty string.
        if (service != null) {
            elapsedText.setText(service.getRemainingText());
            startTimeText.setText(service.getBeginTimeText());
            distanceText.setText(service.getDistanceText());
            validCountText.setText("" + service.getValidNum());
            totalCountText.setText("" + service.getNum());
        }
    }

    @Override
    public void showIdle() {
        setRecordingView(false);
    }

    @Override
    public void updateElapsedTime() {
        // Skips the update when either the view has not been injected or no service is set.
        if (elapsedText != null && service != null) {
            elapsedText.setText(service.getRemainingText());
        }
    }

    @Override
    public void updateCounts(int validCount, int totalCount) {
        // Unlike refreshStats, these counts come from the caller's arguments, not from the
        // service.
        if (validCountText != null) {
            validCountText.setText(validCount + "");
        }

        if (totalCountText != null) {
            totalCountText.setText(totalCount + "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TaidongHelper.onRecordStart();
    }

    @Override
    public void onStop() {
        // When the fragment stops, the bound service is notified through onTap.
        if (service != null) {
            service.onTap();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The connection is set in the constructor and never cleared, so this always unbinds the
        // bind made in onCreate.
        if (connection != null) {
            getActivity().unbindService(connection);
        }
        super.onDestroy();
    }

}
