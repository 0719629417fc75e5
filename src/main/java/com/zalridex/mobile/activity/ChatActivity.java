/*
 * Shows a one-to-one chat screen, optionally tied to a mood post, and sends text or voice messages
 * to the user named in the launching intent. onCreate reads the topic, mood and peer ids from the
 * extras, loads the cached mood and users through the DAOs, starts the background load tasks,
 * wires the input views and registers a broadcast receiver that onDestroy unregisters. Sending
 * appends a local preview entity to the messages list the adapter renders, then hands the message
 * to WaitAndSendTask; sendToServer starts SendMessageTask. The recording values are static, so
 * they are shared by every instance, and updateVolumeImage maps the current amplitude to one of
 * fourteen images in the voice dialog.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.ChatAdapter;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.dao.MoodDao;
import com.zalridex.mobile.dao.MoodUserDao;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.imgloader.ImageCacheParams;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.service.GexinMsgReceiver;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.ResizeLinearLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * 聊天
 * 
 */
public class ChatActivity extends BmBaseActivity implements View.OnTouchListener, OnOptionsItemSelectedListener {
    /**
     * Used by sendMessage, which resets recordState to TYPE_TEXT on every call.
     */
    static int TYPE_TEXT = 0;
    static int TYPE_VOICE = 1;
    static int TYPE_EMOTION = 2;
    static int RECORD_THRESHOLD = 120;
    static int MIN_RECORD_SECONDS = 1;
    /**
     * These recording values are static, so they keep their values across instances of this
     * activity rather than being reset per screen.
     */
    static float recordSeconds = 0;
    static int recordState = 0;
    static double amplitude = 0;// 录音音量
    int toUserId;
    private int[] levelIcons;

    /**
     * This is the same list object the ChatAdapter is built with, so any change to it needs
     * chatAdapter.notifyDataSetChanged before the list view shows it.
     */
    ArrayList<ChatEntity> messages = new ArrayList<ChatEntity>();// 聊天消息列表

    private ResizeLinearLayout rootView;// 根面板
    private RelativeLayout moodLayout;// 信息流板块
    private RecyclingImageView avatarView;// 头像
    private ImageView levelIconView;// 状态图标
    private TextView descView;// 描述信息
    private LinearLayout imageCountLayout;// 图片数量面板
    private TextView imageCountView;// 图片数量
    private LinearLayout addressLayout;// 地址面板
    private TextView addressView;// 地址
    private ImageView modeToggle;// 模式切换按钮
    private EditText inputEdit;// 文字输入框
    TextView talkButton;// 按住说话按钮
    private ImageView sendButton;// 发送按钮
    /**
     * 0 means text input (edit box and send button shown) and 1 means voice input (talk button
     * shown); onTouch flips between the two.
     */
    int inputMode = 0;// 输入模式
    Dialog voiceDialog;// 录音时提示框
    private ListView moodList;// 会话内容列表
    View listHeaderView;// 内容列表顶部视图
    ImageView dialogImage;// 录音时提示图片
    ChatAdapter chatAdapter;
    int moodId;
    private String title;
    private String fromName;
    ChatDao chatDao;
    UserDao userDao;
    MoodDao moodDao;
    MoodUserDao moodUserDao;
    MoodEntity mood;
    UserEntity currentUser;// 当前用户
    UserEntity toUser;// 目标用户
    AudioRecorder audioRecorder;// 录音播放器
    String audioFilePath;// 录音文件路径
    /**
     * Because sendMessage post-decrements, the first local message gets id 0, the next -1, then
     * -2, and so on.
     */
    private int messageIdCounter = 0;// 本地临时消息id，逐次递减
    Thread recordThread;
    int tid;
    int pendingMessageId = -1;

    /**
     * The talk button gets this listener instead of the activity's onTouch, so press-and-hold
     * recording is handled apart from the mode and send buttons.
     */
    private View.OnTouchListener inputTouchListener = new ChatRecordTouchListener(this);

    /**
     * 录音音量检查器
     */
    Runnable recordRunnable = new VoiceTimerRunnable(this);

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The home/up item is recognised by its title matching the action bar title set in
        // onCreate; if from_name was missing, title is null and this never matches.
        if (item.getTitle().equals(title)) {
            finish();
            overridePendingTransition(R.anim.in_anim_left, R.anim.out_anim_left);
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setupLayout(true);

        levelIcons = AppConstants.iconIds;
        // The launching intent must carry extras or this throws; tid and mood_id default to 0,
        // meaning no topic or mood, and from_id also falls back to 0.
        Bundle bd = getIntent().getExtras();
        tid = bd.getInt("tid", 0);// 主题
        moodId = bd.getInt("mood_id", 0);// 说说
        toUserId = bd.getInt("from_id");
        fromName = bd.getString("from_name");

        chatDao = new ChatDao(this.getApplicationContext());
        moodDao = new MoodDao(this.getApplicationContext());
        userDao = new UserDao(this.getApplicationContext());
        moodUserDao = new MoodUserDao(this.getApplicationContext());

        // Returns null when the mood is not cached, which is why showMood is only called further
        // down after a null check.
        mood = moodDao.findByMoodId(moodId);// 获取本地缓存
        currentUser = CommonUtil.getCurrentUser(getApplicationContext());
        toUser = userDao.findByUserId(toUserId);
        new ChatUserLoadTask(this).execute();

        // The image loader must exist before the ChatAdapter is built below, because the adapter
        // receives it.
        int imageWidth = getResources().getDimensionPixelSize(R.dimen.image_size);
        ImageCacheParams cacheParams = new ImageCacheParams(getApplicationContext(), "zalridex_bbm_cache");
        cacheParams.applyDefaults();
        imageLoader = new ImageFetcher(this.getApplicationContext(), imageWidth);
        imageLoader.initialize();
        imageLoader.addImageCache(getSupportFragmentManager(), cacheParams);

        // 消除messageId为1的通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Also resets the push receiver's chat counter, so opening the chat clears both the shown
        // notification and its count.
        notificationManager.cancel(1);
        GexinMsgReceiver.resetChatCount();

        enableHomeUp();
        // Kept in a field so onMenuItemSelected can recognise the up item by this same text.
        title = fromName;
        setActionBarTitle(title);

        rootView = (ResizeLinearLayout) inflater.inflate(R.layout.chat_view, null);
        this.addToContent(rootView);

        moodLayout = (RelativeLayout) rootView.findViewById(R.id.chat_mood_layout);
        avatarView = (RecyclingImageView) rootView.findViewById(R.id.chat_mood_avatar);
        levelIconView = (ImageView) rootView.findViewById(R.id.chat_level_icon);
        descView = (TextView) rootView.findViewById(R.id.chat_mood_desc);
        imageCountLayout = (LinearLayout) rootView.findViewById(R.id.chat_img_count_layout);
        imageCountView = (TextView) rootView.findViewById(R.id.chat_img_count);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.chat_addr_layout);
        addressView = (TextView) rootView.findViewById(R.id.chat_addr);
        modeToggle = (ImageView) rootView.findViewById(R.id.chat_mode_switcher);
        inputEdit = (EditText) rootView.findViewById(R.id.chat_input_edit);
        talkButton = (TextView) rootView.findViewById(R.id.chat_input_talk);
        sendButton = (ImageView) rootView.findViewById(R.id.chat_send_talk);
        moodList = (ListView) rootView.findViewById(R.id.chat_message_list);

        moodList.setOnTouchListener(new ChatTouchListener(this));
        // The header is added before setAdapter, which older Android list views require; it starts
        // hidden.
        listHeaderView = inflater.inflate(R.layout.chat_list_header_view, null);
        moodList.addHeaderView(listHeaderView);
        listHeaderView.setVisibility(View.GONE);
        chatAdapter = new ChatAdapter(this, messages, imageLoader);
        moodList.setAdapter(chatAdapter);
        moodList.setOnScrollListener(new ChatScrollListener(this));

        // The mode switch and send button share this activity's onTouch, which tells them apart by
        // view id.
        modeToggle.setOnTouchListener(this);
        sendButton.setOnTouchListener(this);
        talkButton.setOnTouchListener(inputTouchListener);

        // 检查网络状态并给出提示
        if (!CommonUtil.isNetworkAvailable(this.getApplicationContext())) {
            Toast.makeText(ChatActivity.this, getString(R.string.alert_connection_closed), Toast.LENGTH_SHORT).show();
        } else {
            // 首次加载说说信息
            if (moodId > 0) {
                if (mood != null) {
                    showMood();
                }
                showProgress(true);
                new ChatMoodLoadTask(this).execute();
            }
        }

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The receiver field is initialised at construction, before onCreate, so it is non-null
        // here; onDestroy unregisters it.
        intentFilter.addAction("broad_message_chat_pri");
        intentFilter.addAction("broad_message_chat_mood");
        intentFilter.addAction("broad_message_user_mood");
        registerReceiver(messageReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    /**
     * 显示信息详情
     */
    final void showMood() {
        // Levels -2 and -1 both use the second icon and level 1 the first; any other level leaves
        // the icon as it was. Requires mood to be non-null.
        switch (mood.getLevel()) {
        case -2:
            levelIconView.setImageResource(levelIcons[1]);
            break;
        case -1:
            levelIconView.setImageResource(levelIcons[1]);
            break;
        case 1:
            levelIconView.setImageResource(levelIcons[0]);
            break;
        }
        loadUserAvatar();
        moodLayout.setVisibility(View.VISIBLE);

        // Clicks go to onClick, which opens the mood detail only when moodId is nonzero.
        moodLayout.setOnClickListener(this);
        String desc = mood.getDesc();
        // An empty description leaves the previous text in place.
        if (!StringUtils.isEmpty(desc)) {
            descView.setText(CommonUtil.formatContent(desc, this.getApplicationContext(), 23));
        }
        // 显示图片数量指示器
        ArrayList<ImgEntity> imgList = mood.getSmall_tpic();
        // With three small images the badge reads "3"; a null or empty list hides the badge.
        if (imgList != null && imgList.size() > 0) {
            imageCountLayout.setVisibility(View.VISIBLE);
            imageCountView.setText(String.valueOf(imgList.size()));
        } else {
            imageCountLayout.setVisibility(View.GONE);
        }

        // 显示定位指示器
        String moodAddr = mood.getAddress();
        if (!StringUtils.isEmpty(moodAddr)) {
            addressLayout.setVisibility(View.VISIBLE);
            addressView.setText(moodAddr);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    final void loadUserAvatar() {
        // Does nothing when the peer user is not in the local cache.
        if (toUser != null) {
            String userImg = toUser.getUser_img();
            imageLoader.loadImage(userImg, avatarView, toUser.getGender(), -1);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android .view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every touch dims the view on DOWN and restores it on UP or CANCEL; the actual action
        // runs only on UP. Returning true consumes all events, so no click listener on these views
        // will fire.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            CommonUtil.changeBrightness(view, -50);
            break;
        case MotionEvent.ACTION_UP:
            CommonUtil.changeBrightness(view, 0);
            if (view.getId() == modeToggle.getId()) {
                // Entering voice mode hides the edit box and send button and closes the keyboard;
                // returning to text mode does not reopen the keyboard.
                if (inputMode == 0) {
                    inputMode = 1;
                    inputEdit.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);
                    talkButton.setVisibility(View.VISIBLE);
                    modeToggle.setImageResource(R.drawable.chat_keyboard);
                    this.hideKeyboard(false);
                } else {
                    inputMode = 0;
                    sendButton.setVisibility(View.VISIBLE);
                    inputEdit.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.GONE);
                    modeToggle.setImageResource(R.drawable.chat_talk);

                }
            } else if (view.getId() == sendButton.getId()) {
                // The send button is hidden in voice mode, so this is only reached with inputMode
                // 0.
                sendMessage(inputMode, toUserId, null, 0);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            CommonUtil.changeBrightness(view, 0);
            break;
        }
        return true;
    }

    /**
     * 发送消息
     * 
     * @param mode
     * @param toUserId
     * @param filePath
     * @param duration
     */
    final void sendMessage(int mode, int toUserId, String filePath, float duration) {
        // Runs before the empty check, so recordState is reset even when nothing is sent.
        recordState = TYPE_TEXT;
        String content = inputEdit.getEditableText().toString();
        // && binds tighter than ||, so this reads as (text mode with empty text) or (voice mode
        // with no file); any other mode value passes through.
        if (mode == 0 && StringUtils.isEmpty(content) || mode == 1 && StringUtils.isEmpty(filePath)) {
            return;
        }
        if (mode == 1) {
            // In voice mode the typed text is replaced by a bracketed voice label, though the edit
            // box is still cleared below.
            content = "[" + getString(R.string.chat_voice) + "]";
        }

        // 输入框清空，返回刚编辑的消息
        String etid = tid == 0 ? null : String.valueOf(tid);
        String mid = moodId == 0 ? null : String.valueOf(moodId);
        // Takes the current counter value, then lowers it, so each unsent preview gets a distinct
        // id.
        int cmid = messageIdCounter--;
        inputEdit.setText("");
        // 添加到列表预览
        final ChatEntity entity = new ChatEntity();
        entity.setContent(content);
        entity.setCtime(CommonUtil.getCurrentTime());
        entity.setTid(tid);
        entity.setEmotion_id(moodId);
        // Requires currentUser to be non-null; the preview shows the sender's own name, avatar and
        // gender.
        entity.setFrom_gender(currentUser.getGender());
        entity.setFrom_head(currentUser.getUser_img());
        entity.setFrom_id(currentUser.getId());
        entity.setFrom_name(currentUser.getName());
        entity.setMessage_id(cmid);
        entity.setRead(0);
        entity.setTo_id(this.toUserId);
        if (mode == 1) {// 拼接语音信息
            VoiceEntity voice = new VoiceEntity();
            voice.setAmr_url(filePath);
            // Duration is truncated, so a 2.7-second recording is stored as 2.
            voice.setDuration((int) duration);
            entity.setVoice(voice);
        }
        // The preview is added before the task starts so it shows immediately; the same entity
        // object is passed to the task.
        messages.add(entity);
        chatAdapter.notifyDataSetChanged();
        // 执行发送
        new WaitAndSendTask(this, mode, etid, mid, content, toUserId, filePath, cmid, entity).execute();

    }

    /**
     * 向服务器提交消息
     */
    void sendToServer(int mode, String etid, String mid, String content, int toUserId, String filePath, int cmid,
            ChatEntity entity) {
        // Note the argument order differs from this method's: SendMessageTask takes the entity
        // before cmid.
        new SendMessageTask(this, mode, etid, mid, content, toUserId, filePath, entity, cmid).execute();
    }

    /**
     * 显示带图标的提示
     */
    void showToast(String text) {
        // Builds a custom view toast with the icon above the text, centred on screen, using
        // Toast's default duration; padding is in raw pixels.
        Toast toast = new Toast(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);
        ImageView iconView = new ImageView(this);
        iconView.setImageResource(R.drawable.toast_icon);
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        layout.addView(iconView);
        layout.addView(textView);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundResource(R.drawable.toast_bg);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 消息排序
     */
    void sortMessages(ArrayList<ChatEntity> list) {
        // Sorts the list in place using MessageIdComparator.
        Collections.sort(list, new MessageIdComparator(this));
    }

    /**
     * 删除录音文件
     */
    void deleteAudioFile() {
        // A null or empty path is skipped, and the result of delete is ignored.
        if (audioFilePath != null && !audioFilePath.equals("")) {
            File file = new File(audioFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 生成录音文件路径
     */
    String createAudioFilePath() {
        // Names the file by the current time to the second, so two recordings started in the same
        // second share a path; the path is also kept in audioFilePath for deleteAudioFile.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("'AUDIO'_yyyyMMdd_HHmmss");
        audioFilePath = AppConstants.audioDir + "/" + format.format(date) + ".amr";
        return audioFilePath;
    }

    /**
     * 显示录音提示框
     */
    void showVoiceDialog() {
        // The dialog is created once and reused; dialogImage is only assigned here, so
        // updateVolumeImage needs this to have run first.
        if (voiceDialog == null) {
            voiceDialog = new Dialog(this, R.style.voice_dialog);
            voiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            voiceDialog.setCanceledOnTouchOutside(true);
            voiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            voiceDialog.setContentView(R.layout.voice_dialog);
            dialogImage = (ImageView) voiceDialog.findViewById(R.id.voice_dialog_image);
            voiceDialog.setOnDismissListener(new ChatRecordDismissListener(this));
        }
        voiceDialog.show();
    }

    void clearAudioFilePath() {
        // After this, deleteAudioFile does nothing until createAudioFilePath sets a new path.
        audioFilePath = null;
    }

    /**
     * 启动录音音量检查线程
     */
    void startRecordThread() {
        // A new thread is started on each call, all running the same recordRunnable.
        recordThread = new Thread(recordRunnable);
        recordThread.start();
    }

    /**
     * 根据录音音量切换提示图片
     */
    void updateVolumeImage() {
        // Each band roughly doubles at the low end; for example an amplitude of 900 falls in 800
        // to 1600 and shows the fourth image. This changes a view, so it must run on the UI
        // thread.
        if (amplitude < 200.0) {
            dialogImage.setImageResource(R.drawable.record_volume_01);
        } else if (amplitude >= 200.0 && amplitude < 400.0) {
            dialogImage.setImageResource(R.drawable.record_volume_02);
        } else if (amplitude >= 400.0 && amplitude < 800.0) {
            dialogImage.setImageResource(R.drawable.record_volume_03);
        } else if (amplitude >= 800.0 && amplitude < 1600.0) {
            dialogImage.setImageResource(R.drawable.record_volume_04);
        } else if (amplitude >= 1600.0 && amplitude < 3200.0) {
            dialogImage.setImageResource(R.drawable.record_volume_05);
        } else if (amplitude >= 3200.0 && amplitude < 5000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_06);
        } else if (amplitude >= 5000.0 && amplitude < 7000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_07);
        } else if (amplitude >= 7000.0 && amplitude < 10000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_08);
        } else if (amplitude >= 10000.0 && amplitude < 14000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_09);
        } else if (amplitude >= 14000.0 && amplitude < 17000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_10);
        } else if (amplitude >= 17000.0 && amplitude < 20000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_11);
        } else if (amplitude >= 20000.0 && amplitude < 24000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_12);
        } else if (amplitude >= 24000.0 && amplitude < 28000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_13);
        } else if (amplitude >= 28000.0) {
            dialogImage.setImageResource(R.drawable.record_volume_14);
        }
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard(boolean hasWindowFocus) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit box's window token, which works whether or not the box is currently
        // visible.
        inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

    }

    @Override
    public void onClick(View v) {
        // With no mood the method returns before super.onClick is called.
        if (v.getId() == moodLayout.getId()) {
            if (moodId == 0) {
                return;
            }

            Intent intent = new Intent(ChatActivity.this, MoodDetailActivity.class);
            intent.putExtra("mood_id", moodId);
            startActivity(intent);
            overridePendingTransition(R.anim.in_anim_right, R.anim.out_anim_right);
        }

        super.onClick(v);
    }

    @Override
    protected void onResume() {
        // Chat notifications are suppressed while this screen is in front and re-enabled in
        // onPause.
        GexinMsgReceiver.setChatNotifyEnabled(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        GexinMsgReceiver.setChatNotifyEnabled(true);
        // Records the paused state with CommonUtil under the value 1.
        CommonUtil.markPaused(1);
        super.onPause();
    }

    /**
     * 接收消息广播
     */
    private BroadcastReceiver messageReceiver = new MessageBroadcastReceiver(this);

}
