/*
 * Records a clip to an AMR file, plays it back and uploads it, enabling buttons from two static
 * states. recordState tracks the recorder (0 idle, 1 recording, 2 stopped). operationState tracks
 * which action holds the screen (0 none, 1 recording, 2 playing, 3 uploading) and gates play and
 * upload taps. The timer handler and runnable, the play receiver and the upload task are all built
 * with this activity, and the static helpers and package fields can be reached from them. onPause
 * stops an active recording, and onDestroy unregisters the play receiver only if a playback
 * registered it.
 */
package com.zalridex.mobile.alarm;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

@SuppressWarnings("deprecation")
public class AlarmRecordActivity extends BaseActivity {

    /**
     * Static, so they are shared across instances. onCreate resets both to 0, so a value left by a
     * destroyed instance cannot block the buttons.
     */
    static int operationState = 0;
    static int recordState = 0;

    private ScrollView scrollRoot;
    private ImageView recordButton;
    private TextView recordStatus;
    TextView timeText;
    private ImageView playButton;
    private TextView playStatus;
    ImageView uploadButton;
    private TextView uploadStatus;
    ProgressBar uploadProgress;

    private AudioRecorder recorder;
    private String recordPath;

    private boolean receiverRegistered = false;
    int elapsedSeconds = 0;

    /**
     * Values stored in recordState. STATE_IDLE matches the 0 that onCreate assigns.
     */
    private static int STATE_IDLE = 0;
    static int STATE_RECORDING = 1;
    private static int STATE_STOPPED = 2;

    Handler timerHandler = new ElapsedTimeHandler(this);
    private BroadcastReceiver playReceiver = new PlayStartReceiver(this);

    /**
     * Clears only operationState; recordState and button enabling are left as they are.
     */
    static void resetOperationState() {
        operationState = 0;
    }

    /**
     * Always passes 1, so it re-enables the button pair for the given state.
     */
    static void enableButtons(AlarmRecordActivity activity, int state) {
        activity.setButtonsEnabled(state, 1);
    }

    /**
     * state names the action in progress and picks the other two buttons: 1 (recording) gives play
     * and upload, 2 (playing) gives record and upload, 3 (uploading) gives record and play.
     * enabled 1 enables them and any other value disables them. Any other state changes nothing.
     * For example, starting a recording calls (1, 0), which disables play and upload.
     */
    final void setButtonsEnabled(int state, int enabled) {
        switch (state) {
            case 2:
                if (enabled == 1) {
                    recordButton.setEnabled(true);
                    uploadButton.setEnabled(true);
                } else {
                    recordButton.setEnabled(false);
                    uploadButton.setEnabled(false);
                }
                break;

            case 3:
                if (enabled == 1) {
                    recordButton.setEnabled(true);
                    playButton.setEnabled(true);
                } else {
                    recordButton.setEnabled(false);
                    playButton.setEnabled(false);
                }
                break;

            case 1:
                if (enabled == 1) {
                    playButton.setEnabled(true);
                    uploadButton.setEnabled(true);
                } else {
                    playButton.setEnabled(false);
                    uploadButton.setEnabled(false);
                }
                break;
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        if (v == recordButton) {
            timeText.setVisibility(TextView.VISIBLE);
            // Any state other than recording starts a new recording, including after a stop, and
            // the new path replaces the previous file's.
            if (recordState != AlarmRecordActivity.STATE_RECORDING) {
                elapsedSeconds = 0;
                timeText.setText(CommonUtil.formatDuration(elapsedSeconds));
                String timeFormat = "yyyyMMdd_HHmmss";
                long timestamp = System.currentTimeMillis();
                Date now = new Date(timestamp);
                // Names the file AUDIO_ followed by an 8-digit date and a 6-digit 24-hour time, in
                // the default locale and time zone, with .amr under AppConstants.audioDir. Two
                // starts within the same second get the same name.
                java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("'AUDIO'_" + timeFormat);
                Object[] arguments2 = new Object[1];
                arguments2[0] = dateFormat.format(now);
                recordPath = AppConstants.audioDir + "/" + arguments2[0] + ".amr";
                recorder = new AudioRecorder(recordPath);
                // The state is set and the timer thread started before startRecording, so the
                // catch below has to roll the state back.
                recordState = STATE_RECORDING;
                setButtonsEnabled(1, 0);
                operationState = 1;
                Runnable timerRunner = new ElapsedTimeRunnable(this);
                new Thread(timerRunner).start();
                recordButton.setImageResource(R.drawable.alarm_tab_record_on);
                recordStatus.setText(getString(R.string.mobile_alarm_record_status_on));
                try {
                    recorder.startRecording();
                } catch (Exception e) {
                    // On failure the path is cleared and the state, icon and status return to
                    // idle. stopRecording is still called, and any error from it is ignored.
                    recordPath = null;
                    recordState = STATE_IDLE;
                    operationState = 0;
                    recordButton.setImageResource(R.drawable.alarm_tab_record_off);
                    recordStatus.setText(getString(R.string.mobile_alarm_record_status_off));
                    try {
                        recorder.stopRecording();
                    } catch (Exception e2) {
                    }
                }
            } else if (recorder != null && recordState == AlarmRecordActivity.STATE_RECORDING) {
                // A second tap stops the recording: the state becomes stopped, play and upload are
                // re-enabled and no operation is active.
                recordState = AlarmRecordActivity.STATE_STOPPED;
                setButtonsEnabled(1, 1);
                operationState = 0;
                recordButton.setImageResource(R.drawable.alarm_tab_record_off);
                recordStatus.setText(getString(R.string.mobile_alarm_record_status_off));
                try {
                    recorder.stopRecording();
                } catch (IOException e) {
                }
            }
        } else if (v == playButton) {
            // Play acts only when nothing is running (0) or playback is the current operation (2),
            // so taps during a recording or an upload are ignored.
            if (operationState == 0 || operationState == 2) {
                MediaPlayer player = CommonUtil.getPlayer();
                // If the shared player is playing, this tap stops it and re-enables record and
                // upload. Otherwise it disables them, registers the play receiver on first use and
                // plays recordPath.
                if (player != null && player.isPlaying()) {
                    setButtonsEnabled(2, 1);
                    operationState = 0;
                    CommonUtil.stopPlayback(0);
                } else {
                    setButtonsEnabled(2, 0);
                    operationState = 2;
                    if (!receiverRegistered) {
                        receiverRegistered = true;
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("broad_alarm_play");
                        registerReceiver(playReceiver, filter);
                    }
                    CommonUtil.playAudio(recordPath, playButton, 1, this.getApplicationContext());
                }
            }
        } else if (v == uploadButton) {
            // Upload starts only when no operation is active. The progress bar and task start only
            // if the recorded file exists.
            if (operationState == 0) {
                setButtonsEnabled(3, 0);
                operationState = 3;
                File file = new File(recordPath);
                if (file.exists()) {
                    uploadButton.setEnabled(false);
                    uploadProgress.setVisibility(ProgressBar.VISIBLE);
                    new UploadRecordTask(AlarmRecordActivity.this, file).execute();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initWindow();
        recordState = 0;
        operationState = 0;
        showTitle(this.getString(R.string.mobile_alarm_record_title));
        addBackButton();
        scrollRoot = (ScrollView) inflater.inflate(R.layout.alarm_play_record, null);
        addContent(scrollRoot);
        recordButton = (ImageView) scrollRoot.findViewById(R.id.recordButton);
        recordStatus = (TextView) scrollRoot.findViewById(R.id.recordStatusText);
        timeText = (TextView) scrollRoot.findViewById(R.id.elapsedTime);
        playButton = (ImageView) scrollRoot.findViewById(R.id.playRecordButton);
        playStatus = (TextView) scrollRoot.findViewById(R.id.recordPlayStatusText);
        uploadButton = (ImageView) scrollRoot.findViewById(R.id.uploadRecordButton);
        uploadStatus = (TextView) scrollRoot.findViewById(R.id.recordUploadStatusText);
        uploadProgress = (ProgressBar) scrollRoot.findViewById(R.id.uploadProgress);
        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        // Nothing is recorded yet, so play and upload start disabled. The first stop of a
        // recording enables them through setButtonsEnabled(1, 1).
        playButton.setEnabled(false);
        uploadButton.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(playReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen while recording stops it the same way a second tap on record does, so
        // the recorder does not keep running after the screen is gone.
        if (recorder != null && recordState == AlarmRecordActivity.STATE_RECORDING) {
            recordState = AlarmRecordActivity.STATE_STOPPED;
            setButtonsEnabled(1, 1);
            operationState = 0;
            recordButton.setImageResource(R.drawable.alarm_tab_record_off);
            recordStatus.setText(getString(R.string.mobile_alarm_record_status_off));
            try {
                recorder.stopRecording();
            } catch (Exception e) {
            }
        }
        super.onPause();
    }
}
