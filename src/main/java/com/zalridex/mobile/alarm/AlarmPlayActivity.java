/*
 * Shows the alarm's current audio clip (poster, name and like state) and lets the user play it,
 * toggle like and open a share menu. The clip is the first row the DAO returns for type '1'. It is
 * read in onCreate and again on every resume; if none exists, onCreate starts AlarmRecordLoadTask
 * instead of binding views. bindAudio fills the views and, with type 1, also starts a download.
 * Asynchronous results come back through callback, task and receiver objects that are built with
 * this activity. The play broadcast receiver is registered at most once through
 * registerPlayReceiver, and onDestroy unregisters it only if that happened.
 */
package com.zalridex.mobile.alarm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.StringListAdapter;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.dao.AlarmPlayDao;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class AlarmPlayActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Created in onCreate and queried again in onResume, which Android always runs after onCreate.
     */
    AlarmPlayDao audioDao;
    private RelativeLayout root;
    ImageView posterImage, playButton;
    private ImageView infoButton, likeButton, menuButton;
    private TextView posterName;
    TextView statusText;
    ProgressBar progressBar;
    AlertDialog menuDialog;

    /**
     * Stays null until a type '1' row is found or a load task supplies one. The like and menu
     * handlers check for null, but bindAudio reads it directly, so it must be set before bindAudio
     * is called.
     */
    AlarmAudioEntity currentAudio;
    private ImageLoader imageLoader;

    /**
     * Set by registerPlayReceiver and checked in onDestroy, because unregistering a receiver that
     * was never registered throws.
     */
    boolean receiverRegistered = false;
    BroadcastReceiver playReceiver;

    /**
     * Built in the constructor because it needs this instance. It is only registered later,
     * through registerPlayReceiver.
     */
    public AlarmPlayActivity() {
        playReceiver = new PlayStateReceiver(this);
    }

    /**
     * like is the new state, 1 or 0. One task runs per tap, and the caller updates the icon and
     * the entity right away instead of waiting for the task.
     */
    private void postLikeState(int like) {
        new PlayStatusUpdateTask(AlarmPlayActivity.this, like).execute();
    }

    /**
     * Poster, like state and data URL come from currentAudio, but the name comes from audio. The
     * two agree only when the caller passes currentAudio, as onCreate does.
     */
    final void bindAudio(AlarmAudioEntity audio, int type) {
        String posterUrl = CommonUtil.getFullUrl(currentAudio.getPoster_img());
        // When loadBitmapAsync returns null, a default cover is shown instead: poster_sex 1 picks
        // the male cover and any other value the female one. The cover callback is handed the
        // async request.
        Bitmap bm = imageLoader.loadBitmapAsync(this.getApplicationContext(), posterUrl, new AlarmPlayCoverCallback(AlarmPlayActivity.this));
        if (bm == null) {
            if (currentAudio.getPoster_sex() == 1) {
                bm = BitmapUtil.decodeResource(this.getApplicationContext(), R.drawable.male_default_cover);
            } else {
                bm = BitmapUtil.decodeResource(this.getApplicationContext(), R.drawable.female_default_cover);
            }
            // Both branches round the corners with radius 5, so default and loaded covers look the
            // same.
            bm = BitmapUtil.toRoundCorner(bm, 5);
            posterImage.setImageBitmap(bm);
        } else {
            bm = BitmapUtil.toRoundCorner(bm, 5);
            posterImage.setImageBitmap(bm);
        }

        posterName.setText(audio.getPoster_name());

        if (currentAudio.getLike() == 1) {
            likeButton.setImageResource(R.drawable.playbar_liked);
        } else {
            likeButton.setImageResource(R.drawable.playbar_unliked);
        }

        // Only type 1 also downloads the audio file. onCreate passes 0, so opening the screen
        // fetches no audio.
        if (type == 1) {
            String dataUrl = CommonUtil.getFullUrl(currentAudio.getData_url());
            imageLoader.downloadFileAsync(AlarmPlayActivity.this.getApplicationContext(), dataUrl, new AlarmPlayDownloadCallback(this));
        }
    }

    // Registers the playback broadcast receiver once
    static void registerPlayReceiver(AlarmPlayActivity activity) {
        // The flag is set before registering, so any later call skips registration. onDestroy
        // relies on the flag to decide whether to unregister.
        if (!activity.receiverRegistered) {
            activity.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("broad_alarm_play");
            activity.registerReceiver(activity.playReceiver, filter);
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        if (v == infoButton) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(this.getString(R.string.mobile_alarm_play_info_title))
                    .setMessage(this.getString(R.string.mobile_alarm_play_info_content))
                    .create();
            // Tapping outside closes the info dialog; it has no buttons of its own.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initWindow();
        audioDao = new AlarmPlayDao(this);
        // Only the first matching row is used. An empty result leaves currentAudio null, which
        // sends onCreate to the load task below.
        ArrayList<AlarmAudioEntity> audioList = audioDao.queryAlarms("type='1'");
        if (audioList.size() > 0) {
            currentAudio = audioList.get(0);
        }

        imageLoader = new ImageLoader();
        showTitle(this.getString(R.string.mobile_alarm_record_default_title));
        addBackButton();
        // inflater and addContent are inherited from BaseActivity. The layout goes into the base
        // screen's content area, under the title and back button.
        root = (RelativeLayout) inflater.inflate(R.layout.alarm_play, null);
        addContent(root);
        infoButton = (ImageView) root.findViewById(R.id.infoButton);
        posterImage = (ImageView) root.findViewById(R.id.posterImage);
        posterName = (TextView) root.findViewById(R.id.posterName);
        likeButton = (ImageView) root.findViewById(R.id.likeButton);
        playButton = (ImageView) root.findViewById(R.id.playButton);
        menuButton = (ImageView) root.findViewById(R.id.menuButton);
        statusText = (TextView) root.findViewById(R.id.playStatusText);
        progressBar = (ProgressBar) root.findViewById(R.id.loadingProgress);
        infoButton.setOnClickListener(this);
        // Only infoButton uses a click listener. The other three use touch, so onTouch can dim
        // them while they are pressed.
        likeButton.setOnTouchListener(this);
        playButton.setOnTouchListener(this);
        menuButton.setOnTouchListener(this);

        if (currentAudio != null) {
            bindAudio(currentAudio, 0);
        } else {
            // onTouch starts the same task with 1 when play is pressed and no clip is known yet.
            new AlarmRecordLoadTask(this, 0).execute();
        }
    }

    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(playReceiver);
        }
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Re-read on every resume, but the views are not rebound here. An empty result keeps the
        // previous currentAudio.
        ArrayList<AlarmAudioEntity> audioList = audioDao.queryAlarms("type='1'");
        if (audioList.size() > 0) {
            currentAudio = audioList.get(0);
        }
    }

    /**
     * Always returns true to consume the event. A view that returns false on ACTION_DOWN stops
     * receiving the UP and CANCEL events that undo the dimming.
     */
    public boolean onTouch(View v, MotionEvent e) {
        // Down dims the view by 50 as press feedback. Up and cancel restore level 0, so every
        // press must end in one of those two actions.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                CommonUtil.changeBrightness(v, -50);
                break;
            case MotionEvent.ACTION_UP:
                CommonUtil.changeBrightness(v, 0);
                // Like toggles between 1 and 0. It sends the new state, then updates the entity
                // and icon at once. It does nothing while currentAudio is null.
                if (v == likeButton) {
                    if (currentAudio != null) {
                        if (currentAudio.getLike() == 1) {
                            postLikeState(0);
                            currentAudio.setLike(0);
                            likeButton.setImageResource(R.drawable.playbar_unliked);
                        } else {
                            postLikeState(1);
                            currentAudio.setLike(1);
                            likeButton.setImageResource(R.drawable.playbar_liked);
                        }
                    }
                } else if (v == playButton) {
                    MediaPlayer player = CommonUtil.getPlayer();
                    // If the shared player is already playing, this tap stops it and restores the
                    // "play" label. Otherwise it shows the spinner and "loading" and fetches the
                    // file, either by loading a clip first or by downloading currentAudio's data
                    // URL.
                    if (player != null && player.isPlaying()) {
                        progressBar.setVisibility(ProgressBar.GONE);
                        statusText.setText(this.getString(R.string.mobile_alarm_record_audio_status_play));
                        CommonUtil.stopPlayback(0);
                    } else {
                        progressBar.setVisibility(ProgressBar.VISIBLE);
                        statusText.setText(this.getString(R.string.mobile_alarm_record_audio_status_loading));
                        if (currentAudio == null) {
                            new AlarmRecordLoadTask(this, 1).execute();
                        } else {
                            String url = CommonUtil.getFullUrl(currentAudio.getData_url());
                            imageLoader.downloadFileAsync(this.getApplicationContext(), url, new AlarmPlayPlaybackCallback(this));
                        }
                    }
                } else if (v == menuButton) {
                    if (currentAudio != null) {
                        // The share menu is only available once a clip is known.
                        LinearLayout layout = (LinearLayout) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_menu, null);
                        ListView menuList = (ListView) layout.findViewById(R.id.shareMenuList);
                        ArrayList<String> menuItems = new ArrayList<String>();
                        // Positions 0 to 3 passed to the item click listener follow this order:
                        // weibo, telegram, SMS, email.
                        menuItems.add(getString(R.string.share_weibo));
                        menuItems.add(getString(R.string.share_telegram));
                        menuItems.add(getString(R.string.share_sms));
                        menuItems.add(getString(R.string.share_email));
                        StringListAdapter adapter = new StringListAdapter(this, menuItems);
                        menuList.setAdapter(adapter);
                        menuList.setOnItemClickListener(new AlarmPlayShareItemClickListener(this));
                        menuDialog = new AlertDialog.Builder(AlarmPlayActivity.this).create();
                        // The custom layout is set on the dialog window after show(), once the
                        // AlertDialog has built its own content, so the share list replaces that
                        // content.
                        menuDialog.show();
                        menuDialog.setCanceledOnTouchOutside(true);
                        menuDialog.getWindow().setContentView(layout);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                CommonUtil.changeBrightness(v, 0);
                break;
        }
        return true;
    }
}
