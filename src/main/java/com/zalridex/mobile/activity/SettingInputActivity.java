/*
 * Shows one input screen whose contents depend on the "action" extra. The options are a comment
 * box with an optional quoted reply and voice recording (task_comment), a text box (attend_group),
 * a date picker with constellation text (broad_modify_star), a male/female choice
 * (broad_modify_gender), a broadcast box (AwardsActivity), or a prefilled text edit for any other
 * action. onCreate builds the matching views and, for every branch except attend_group, stores an
 * ActionCallback in submitAction, which the send menu item runs while menuEnabled is true.
 * Recording state lives in static fields shared with the listener and runnable classes that
 * receive this activity, and updateRecordViews and updateVolumeIcon redraw from those fields. The
 * friend list is read from FriendDao for the current user, and FriendSyncTask runs when that list
 * is empty.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.FriendAdapter;
import com.zalridex.mobile.api.entity.FriendEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.FriendDao;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SettingInputActivity extends BmBaseActivity implements OnOptionsItemSelectedListener {
	/**
	 * These are static, so they outlive a single activity instance. onCreate resets mode to
	 * STATE_IDLE for that reason. Only STATE_RECORDED changes what updateRecordViews shows.
	 */
	static int STATE_IDLE = 0, STATE_RECORDING = 1, STATE_RECORDED = 2, mode = STATE_IDLE;
	static int MAX_LENGTH = 120;
	/** Recordings shorter than this many seconds are dropped as too short. */
	static float MIN_LENGTH = 1.0f;
	
	static int MODE_THREE = 1;
	
	/**
	 * Static recording state. updateRecordViews reads recordSeconds and updateVolumeIcon reads amplitude, so
	 * they hold the values of the last recording in any instance.
	 */
	static float recordSeconds = 0f;
	static double amplitude = 0.0;
	
	LinearLayout inputPanel;
	EditText tagInput;
	
	private DatePicker datePicker;
	TextView birthdayText;
	private TextView hintText;
	private ListView friendList;

	private ImageView actionIcon;
	private LinearLayout audioLayout;
	ImageView playIcon;
	
	private LinearLayout genderLayout, maleLayout, femaleLayout;
	RadioButton maleRadio, femaleRadio;
	
	LinearLayout audioContainer;
	RelativeLayout voiceButton;
	TextView recordHint;
	ImageView recordIcon;
	TextView durationText;
	ImageView deleteButton;
	
	ImageView volumeIcon;
	/**
	 * Set in onCreate according to the action; it stays null for attend_group, so the send item
	 * does nothing on that screen.
	 */
	private ActionCallback submitAction;
	AudioRecorder audioRecorder;
	Dialog recordDialog;
	Thread recordThread;
	/**
	 * Set by createAudioPath and nulled by clearAudioPath; deleteAudioFile removes the file this
	 * path names.
	 */
	String audioPath;
	
	FriendAdapter friendAdapter;
	ArrayList<FriendEntity> friends;
	FriendDao friendDao;
	
	int gender, birthYear, birthMonth, birthDay, verifiedFlag;
	String birthdayString;
	
	String action;
	
	private String title, source;
	private UserEntity currentUser;
	private RelativeLayout rootLayout;
	private TextView quoteText;
	LinearLayout quoteAudioLayout;
	private TextView quoteAudioDuration;
	ProgressBar progressBar;
	EditText contentInput;
	View footerView;
	int userId;
	private  LinearLayout dateLayout;
	private LinearLayout textInputLayout;
	private LinearLayout sendLayout;
	RadioButton qiaoRadio;


	int selectedIndex = 0;
	/**
	 * Full width and a fixed 800 pixels high; only the task_comment branch applies it to
	 * contentInput.
	 */
	private LayoutParams inputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 800);

	/**
	 * menuEnabled gates submitAction.onDone in onMenuItemSelected; anonymous becomes true when a
	 * reply arrives with qiao equal to 1; markDirty is the only shown setter of dirty.
	 */
	boolean dirty = false, menuEnabled = true, anonymous = false;
	/**
	 * 1 means the input panel is open: back then hides inputPanel, refocuses the text and resets
	 * this to 0 instead of closing the screen.
	 */
	int inputMode = 0;
	/**
	 * One ProgressTicker is built per activity; every startRecordThread call wraps this same
	 * runnable in a new Thread.
	 */
	Runnable recordRunnable = new ProgressTicker(this);

	void closeKeyboard() {
		hideKeyboard(false);
	}

	// Custom toast with an icon above the message
	void showToast(String message) {
		Toast toast = new Toast(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);
		ImageView icon = new ImageView(this);
		// The icon is always the too-short voice image, whatever message is passed.
		icon.setImageResource(R.drawable.voice_to_short);
		TextView messageText = new TextView(this);
		messageText.setText(message);
		messageText.setTextSize(14.0f);
		messageText.setTextColor(Color.WHITE);
		messageText.setGravity(Gravity.CENTER);
		layout.addView(icon);
		layout.addView(messageText);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundResource(R.drawable.record_bg);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Runs every check without returning early. A later setError replaces an earlier message, so
	 * empty text under broad_modify_name ends up showing the name error. Names must be 2 to 6
	 * characters long and pass isValidName. Descriptions may be at most 200 characters.
	 */
	boolean validateInput(String inputAction, String text) {
		boolean valid = true;
		if (StringUtils.isEmpty(text)) {
			contentInput.setError(getString(R.string.setting_input_none_error));
			valid = false;
		}
		// Name length is counted in chars: "ab" (2) passes, "abcdefg" (7) fails, and isValidName
		// is checked even after a failed length check.
		if (inputAction.equals("broad_modify_name")) {
			if (text.length() < 2 || text.length() > 6) {
				contentInput.setError(getString(R.string.register_name_error));
				contentInput.requestFocus();
				valid = false;
			}
			if (!CommonUtil.isValidName(text)) {
				contentInput.setError(getString(R.string.register_name_error));
				contentInput.requestFocus();
				valid = false;
			}
		} else if (inputAction.equals("broad_modify_desc") && text.length() > 200) {
			contentInput.setError(getString(R.string.setting_input_desc_length_error));
			contentInput.requestFocus();
			valid = false;
		}
		return valid;
	}

	/**
	 * STATE_RECORDED means a recording exists: show the mic, duration and delete button. Any other mode
	 * shows only the hint.
	 */
	void updateRecordViews() {
		if (mode == STATE_RECORDED) {
			recordHint.setVisibility(View.GONE);
			recordIcon.setVisibility(View.VISIBLE);
			durationText.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			durationText.setText(CommonUtil.formatDuration(recordSeconds));
		} else {
			recordHint.setVisibility(View.VISIBLE);
			recordIcon.setVisibility(View.GONE);
			durationText.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
		}
	}

	// Picks the volume level image for the current recording amplitude
	void updateVolumeIcon() {
		// Each band is half-open, [low, high). The lower bounds double from 200 to 3200, then rise
		// in uneven steps up to 28000. For example, 5500 falls in [5000, 7000) and shows frame 07.
		// Negative values show frame 01. NaN matches no branch and leaves the current image in
		// place.
		if (amplitude < 200.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_01);
		} else if (amplitude >= 200.0 && amplitude < 400.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_02);
		} else if (amplitude >= 400.0 && amplitude < 800.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_03);
		} else if (amplitude >= 800.0 && amplitude < 1600.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_04);
		} else if (amplitude >= 1600.0 && amplitude < 3200.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_05);
		} else if (amplitude >= 3200.0 && amplitude < 5000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_06);
		} else if (amplitude >= 5000.0 && amplitude < 7000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_07);
		} else if (amplitude >= 7000.0 && amplitude < 10000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_08);
		} else if (amplitude >= 10000.0 && amplitude < 14000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_09);
		} else if (amplitude >= 14000.0 && amplitude < 17000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_10);
		} else if (amplitude >= 17000.0 && amplitude < 20000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_11);
		} else if (amplitude >= 20000.0 && amplitude < 24000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_12);
		} else if (amplitude >= 24000.0 && amplitude < 28000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_13);
		} else if (amplitude >= 28000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_14);
		}
	}
	
	/**
	 * Uses contentInput's window token, so this only works after onCreate has assigned
	 * contentInput.
	 */
	final void hideKeyboard(boolean isReset) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
	}

	void deleteAudioFile() {
		// A null or empty path skips deletion entirely, as does a path whose file is already gone.
		if (audioPath != null && !audioPath.equals("")) {
			File file = new File(audioPath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	String createAudioPath() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted AUDIO is literal text, so names read AUDIO_ plus date and time to the second;
		// two calls within the same second give the same path.
		SimpleDateFormat format = new SimpleDateFormat("'AUDIO'_yyyyMMdd_HHmmss");
		audioPath = AppConstants.audioDir + "/" + format.format(date) + ".amr";
		return audioPath;
	}

	void showRecordDialog() {
		// The dialog is built once and reused. volumeIcon is only assigned here, so
		// updateVolumeIcon needs this method to have run first.
		if (recordDialog == null) {
			recordDialog = new Dialog(this, R.style.VoiceDialogStyle);
			recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			recordDialog.setCanceledOnTouchOutside(true);
			recordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			recordDialog.setContentView(R.layout.dialog_voice_record);
			volumeIcon = (ImageView) recordDialog.findViewById(R.id.voice_dialog_img);
			recordDialog.setOnDismissListener(new DismissListener(this));
		}
		recordDialog.show();
	}

	void clearAudioPath() {
		audioPath = null;
	}

	void startRecordThread() {
		// Each call overwrites recordThread with a fresh thread; the earlier thread reference is
		// no longer held here.
		recordThread = new Thread(recordRunnable);
		recordThread.start();
	}

	void markDirty() {
		dirty = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setupLayout(true);
		currentUser = CommonUtil.getCurrentUser(this);
		userId = currentUser.getId();
		verifiedFlag = currentUser.getVerified();
		mode = STATE_IDLE;
		
		enableHomeUp();

		rootLayout = (RelativeLayout) inflater.inflate(R.layout.setting_input, null);
		addToContent(rootLayout);
		
		// Content area
		contentInput = (EditText) rootLayout.findViewById(R.id.content);
		contentInput.requestFocus();
		quoteText = (TextView) rootLayout.findViewById(R.id.quote_text);
		quoteAudioLayout = (LinearLayout) rootLayout.findViewById(R.id.quote_audio);
		quoteAudioDuration = (TextView) rootLayout.findViewById(R.id.duration);
		progressBar = (ProgressBar) rootLayout.findViewById(R.id.progress_indicator);
		textInputLayout = (LinearLayout) rootLayout.findViewById(R.id.text_input_layout);
		sendLayout = (LinearLayout) rootLayout.findViewById(R.id.send_layout);
		qiaoRadio = (RadioButton) rootLayout.findViewById(R.id.qiao_check);
		actionIcon = (ImageView) rootLayout.findViewById(R.id.add_icon);
		audioLayout = (LinearLayout) rootLayout.findViewById(R.id.audio_button);
		playIcon = (ImageView) rootLayout.findViewById(R.id.play_icon);
		
		audioContainer = (LinearLayout) rootLayout.findViewById(R.id.audio_container);
		voiceButton = (RelativeLayout) rootLayout.findViewById(R.id.voice_record_panel);
		recordHint = (TextView) rootLayout.findViewById(R.id.duration_hint);
		recordIcon = (ImageView) rootLayout.findViewById(R.id.mic_icon);
		durationText = (TextView) rootLayout.findViewById(R.id.record_duration);
		deleteButton = (ImageView) rootLayout.findViewById(R.id.delete_icon);
		
		// Tapping the audio button toggles the input mode, touches on the voice panel drive
		// recording, and the delete icon runs StopRecordListener.
		audioLayout.setOnClickListener(new ToggleInputModeListener(this));
		voiceButton.setOnTouchListener(new TouchRecordListener(this));
		deleteButton.setOnClickListener(new StopRecordListener(this));

		// Bottom part
		friendDao = new FriendDao(getApplicationContext());
		// userId is concatenated straight into the where clause, selecting this user's rows whose
		// type is friends.
		friends = friendDao.queryFriends("my_id='" + userId + "' and type='friends'");
		inputPanel = (LinearLayout) rootLayout.findViewById(R.id.input_panel);
		tagInput = (EditText) rootLayout.findViewById(R.id.search_text);
		dateLayout = (LinearLayout) rootLayout.findViewById(R.id.date_layout);
		datePicker = (DatePicker) rootLayout.findViewById(R.id.input_date);
		birthdayText = (TextView) rootLayout.findViewById(R.id.birth_date);
		hintText = (TextView) rootLayout.findViewById(R.id.input_hint);
		friendList = (ListView) rootLayout.findViewById(R.id.friend_list);
		footerView = LayoutInflater.from(this).inflate(R.layout.footer_view, null);

		friendList.addFooterView(footerView);
		tagInput.setHint("@" + getString(R.string.friend));
		friendAdapter = new FriendAdapter(this, friends);
		friendList.setAdapter(friendAdapter);
		friendList.setOnItemClickListener(new FriendPickListener(this));
		friendList.setOnScrollListener(new ScrollLoadListener(this));

		// With no stored friends, a sync task is started and the footer stays visible; otherwise
		// the footer is hidden at once.
		if (friends == null || friends.size() == 0) {
			new FriendSyncTask(this).execute();
		} else {
			footerView.setVisibility(View.GONE);
		}

		// The extras and their "action" string must be present: action is compared with equals
		// here, in onKeyDown and in onMenuItemSelected.
		Bundle b = getIntent().getExtras();
		action = b.getString("action");
		
		if (action.equals("task_comment")) {
			// Activity - Comment input
			int toId = b.getInt("to_id");
			int groupId = b.getInt("group_id", 0);
			int taskId = b.getInt("task_id", 0);
			int messageAt = b.getInt("message_at", 0);
			int rpCmid = b.getInt("rp_cmid", 0);
			String toName = b.getString("to_name");
			int qiao = b.getInt("qiao", 0);
			String replyCon = b.getString("reply_con");
			String replyAudioUrl = b.getString("reply_audio_url");
			int replyAudioDuration = b.getInt("reply_audio_duration", 0);

			// Reply data process
			if (rpCmid > 0) {
				if (!StringUtils.isEmpty(replyCon)) {
					String info = toName + ":" + replyCon;
					quoteText.setVisibility(View.VISIBLE);
					quoteText.setText(info);
				}

				// When both text and audio are present, this branch runs second and overwrites the
				// quote with just "name:", so the quoted text is replaced.
				if (!StringUtils.isEmpty(replyAudioUrl)) {
					quoteAudioLayout.setVisibility(View.VISIBLE);
					String info = toName + ":";
					quoteText.setVisibility(View.VISIBLE);
					quoteText.setText(info);
					quoteAudioDuration.setText(CommonUtil.formatDuration(replyAudioDuration));

					final String audioUrl = CommonUtil.getFullUrl(replyAudioUrl);
					quoteAudioLayout.setOnClickListener(new ProgressClickListener(this, audioUrl));
				}

				// Prefills the reply prefix, name and space, then puts the cursor after them so
				// typing continues the reply.
				String contentStr = getString(R.string.reply) + toName + getString(R.string.space);
				contentInput.setText(contentStr);
				contentInput.setSelection(contentStr.length());

				if (qiao == 1) {
					qiaoRadio.setChecked(true);
					anonymous = true;
				}
			}

			if (rpCmid > 0) {
				title = getString(R.string.reply_to) + toName;
			} else {
				title = getString(R.string.write_comment);
			}

			setActionBarTitle(title);
			contentInput.setLayoutParams(inputLayoutParams);
			contentInput.setBackgroundColor(getResources().getColor(R.color.inputBoxBg));
			contentInput.setGravity(Gravity.TOP);
			sendLayout.setOnClickListener(new CheckToggleClickListener(this));
			qiaoRadio.setOnClickListener(new CheckToggleListener(this));
			actionIcon.setOnClickListener(new ShowPickerListener(this));
			
			// The target ids are captured now; later changes to the extras do not reach the
			// callback.
			submitAction = new SubmitAction(this, groupId, taskId, toId, rpCmid, messageAt);
		} else if (action.equals("attend_group")) {
			title = getString(R.string.attend);
			setActionBarTitle(title);
			contentInput.setHeight(200);
			contentInput.setGravity(Gravity.TOP);
			contentInput.setHint(R.string.compulsory);
		} else if (action.equals("broad_modify_star")) {
			int birthday = b.getInt("birthday");
			title = b.getString("title");
			textInputLayout.setVisibility(View.GONE);
			contentInput.setVisibility(View.GONE);
			dateLayout.setVisibility(View.VISIBLE);
			setActionBarTitle(title);
			
			// birthday is a packed yyyymmdd int. For example, 19900512 gives year 1990, month 5
			// and day 12. Any value below 10000, including the default 0, falls back to today's
			// date.
			if (birthday < 1e4) {
				Calendar calendar = Calendar.getInstance();
				birthYear = calendar.get(Calendar.YEAR);
				birthMonth = calendar.get(Calendar.MONTH) + 1;
				birthDay = calendar.get(Calendar.DAY_OF_MONTH);
			} else {
				birthYear = birthday / 10000;
				birthMonth = birthday % 10000 / 100;
				birthDay = (birthday % 10000) % 100;
			}

			birthdayString = CommonUtil.getConstellation(birthMonth, birthDay);
			birthdayText.setText(getString(R.string.birth) + birthdayString);
			// DatePicker months run from 0 to 11, hence birthMonth - 1.
			datePicker.init(birthYear, birthMonth - 1, birthDay, new DatePickedListener(this));
			
			submitAction = new ShareStarAction(this);
		} else if (action.equals("broad_modify_gender")) {
			genderLayout = (LinearLayout) rootLayout.findViewById(R.id.select_gender);
			maleLayout = (LinearLayout) rootLayout.findViewById(R.id.select_male);
			femaleLayout = (LinearLayout) rootLayout.findViewById(R.id.select_female);
			maleRadio = (RadioButton) rootLayout.findViewById(R.id.radio_male);
			femaleRadio = (RadioButton) rootLayout.findViewById(R.id.radio_female);
			
			textInputLayout.setVisibility(View.GONE);
			contentInput.setVisibility(View.GONE);
			genderLayout.setVisibility(View.VISIBLE);
			gender = b.getInt("gender", 0);
			title = b.getString("title");

			setActionBarTitle(title);
			// 1 selects male. Any other value selects female.
			if (gender == 1) {
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else {
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}

			// Both the row and its radio button get listeners, so tapping either one selects that
			// gender.
			maleLayout.setOnClickListener(new SelectMaleListener(this));
			maleRadio.setOnClickListener(new SelectMaleAltListener(this));
			femaleLayout.setOnClickListener(new SelectFemaleListener(this));
			femaleRadio.setOnClickListener(new SelectFemaleAltListener(this));
			
			submitAction = new GenderDoneAction(this);
		} else if (action.equals("AwardsActivity")) {
			source = b.getString("source");
			textInputLayout.setVisibility(View.GONE);
			title = b.getString("title");
			setActionBarTitle(title);
			contentInput.setHint(getString(R.string.broadcast_howto));
			contentInput.setHintTextColor(getResources().getColor(R.color.inputBoxHint));
			submitAction = new SendBroadcastAction(this, source);
		} else {
			textInputLayout.setVisibility(View.GONE);
			title = b.getString("title");
			setActionBarTitle(title);
			final boolean isDescription = b.getBoolean("isdesc", false);
			contentInput.setText(b.getString("text"));
			// The "text" extra must be non-null, since its length sets the cursor position at the
			// end.
			contentInput.setSelection(b.getString("text").length());
			submitAction = new SendContentAction(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The send item sits in group 1, the group onMenuItemSelected checks before running
		// submitAction.
		SubMenu titleMenu = menu.addSubMenu(1, 0, 0, getString(R.string.send));
		MenuItem titleItem = titleMenu.getItem();
		titleItem.setIcon(R.drawable.icon_enter);
		titleItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled; auto-repeats are skipped. For AwardsActivity, back
		// relaunches that screen with the same source before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Override back action
			if (action.equals("AwardsActivity")) {
				final Intent intent = new Intent(this, AwardsActivity.class);
				intent.putExtra("source", source);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
				this.finish();
			} else {
				if (inputMode == 1) {
					inputPanel.setVisibility(View.GONE);
					contentInput.requestFocus();
					contentInput.setSelection(contentInput.getEditableText().toString().length());
					inputMode = 0;
				} else {
					this.finish();
					this.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = false;
		
		// Send or abandon
		if (item.getTitle().equals(title)) {
			hideKeyboard(false);

			if (action.equals("AwardsActivity")) {
				final Intent intent = new Intent(this, AwardsActivity.class);
				intent.putExtra("source", source);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
				this.finish();
			} else {
				finish();
				this.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
			}
		} else {
			// Process send action
			if (item.getGroupId() == 1 && submitAction != null && menuEnabled) {
				submitAction.onDone();
			}
			result = super.onMenuItemSelected(featureId, item);
		}
		return result;

	}

	@Override
	protected void onPause() {
		CommonUtil.markPaused(1);
		super.onPause();
	}

	@Override
	protected void onResume() {
		CommonUtil.markResumed(getApplicationContext(), 0);
		super.onResume();
	}
}
