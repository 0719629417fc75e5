/*
 * Lets the user write or record a task, attach images and a location, pick an award, and submit
 * it, either as a new post or as an edit of the task named by the launch extras. onCreate reads
 * the extras, looks up the edited task in the local or remote tables, builds the form, and starts
 * location lookup and the award receiver. Picked images go from request codes 0 and 1 through
 * handlePickedImage into ImagePkShowActivity (code 2), whose result is added to imageList and the
 * grid. The post menu item validates the input and runs TaskSubmitTask on a background thread,
 * while submitIdle blocks a second submit. saveTaskLocally builds a TaskEntity from the same
 * fields and stores it in the task tables.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.ImgDao;
import com.zalridex.mobile.dao.UserTaskDao;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.dao.TaskSubjectDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.LocationHelper;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.MyImgGridView;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * onClick handles the input toggle, the clear-location button and the voice delete icon, each
 * registered with this activity as listener in onCreate.
 */
public class TaskReleaseActivity extends BmBaseActivity implements
		ActionBarSherlock.OnOptionsItemSelectedListener {

	/**
	 * Signed-in user read in onCreate; its name, gender, image and contact fields are copied onto
	 * saved tasks, and its image fills the avatar.
	 */
	UserEntity poster;
	/**
	 * The task_id extra; -1, which is also the default when the extra is absent, means a new post,
	 * and any other value switches to edit mode and is used to look up editingTask.
	 */
	int taskIdValue;
	/** 0/1 */
	int activityType;
	/**
	 * The group_id extra; 0 gives taskTable 0 and the 17 to 300 character description rule, while
	 * a positive id gives taskTable 1 and requires a title.
	 */
	int groupId;
	/** 0/1 */
	int taskTable;
	/** post_task / edit_task */
	String releaseMode;
	/** display in activity title */
	String groupName;

	/**
	 * Group task table (tbl_task); used to find an edited task, and to order and store new tasks
	 * when activityType is 0.
	 */
	TaskDao taskDao;
	/**
	 * Checked first for an edited group task by table, task id and user; it also receives a copy
	 * of each new task saved when activityType is 0.
	 */
	UserTaskDao offlineTaskDao;
	/**
	 * Used in place of the other two tables whenever activityType is non-zero.
	 */
	TaskSubjectDao remoteTaskDao;
	ImgDao imageDao;

	/**
	 * Null for new posts or when no lookup finds the task; when set, onCreate pre-fills the title,
	 * description, voice and images from it.
	 */
	private TaskEntity editingTask;

	/**
	 * Parsed with Integer.valueOf in saveTaskLocally, so it must hold a decimal integer by then or
	 * NumberFormatException is thrown.
	 */
	String taskId;

	private RelativeLayout rootLayout;
	private RecyclingImageView avatarView;
	private EditText titleEdit;
	EditText descriptionEdit;
	private TextView recordHint;
	RelativeLayout voiceLayout;
	MyImgGridView imageGrid;
	ImageView volumeIcon;
	ImageView playIcon;
	private TextView durationText;
	private ImageView deleteVoiceIcon;
	
	/**
	 * Last cropped image returned with request code 2; only its file name is reused to build the
	 * grid entry's url.
	 */
	private File imageFile;
	TextView locationText;

	AudioRecorder dialogUtil;

	/**
	 * Thread running recordTask; a new one replaces it each time startRecordThread runs.
	 */
	Thread workerThread;

	/**
	 * Trimmed text checked on submit, or the say_voice string when the voice input mode is active.
	 */
	String description;
	/**
	 * Set to null by the clear-location button; saveTaskLocally copies the coordinates only when
	 * this is non-empty.
	 */
	String address;
	double latitude;
	double longitude;
	/**
	 * Local .amr file of the recording; null or empty means there is no voice, which blocks
	 * submitting in voice mode.
	 */
	String voicePath;
	/**
	 * When non-empty, saveTaskLocally attaches a VoiceEntity carrying it and voiceDuration cast to
	 * int.
	 */
	String voiceUrl;

	/** android.app.Dialog */
	Dialog dialog;

	/**
	 * Shared instance, started in onCreate with locationListener.
	 */
	LocationHelper locationHelper;
	private LocationSelectListener locationListener;

	private int userId;
	String title;

	/**
	 * The grid receives this same list through setData, so additions appear after updateImages is
	 * called.
	 */
	ArrayList<ImgEntity> imageList = new ArrayList<ImgEntity>();
	/**
	 * saveTaskLocally attaches the small, middle and large lists only when this one is non-empty.
	 */
	ArrayList<ImgEntity> smallImages = new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> middleImages = new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> largeImages = new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> originalImages = new ArrayList<ImgEntity>();

	
	/** 当前输入方式 0:文字 1:语音 */
	private int inputMode = 0;
	/**
	 * Switches between text and voice input; see onClick.
	 */
	private ImageView inputToggleIcon;
	/** 输入布局 */
	private RelativeLayout textInputLayout;
	/** 清除地点 */
	private LinearLayout clearLocationButton;

	/**
	 * Both share flags come from the "account" preferences and default to true.
	 */
	private boolean shareRenren;
	private boolean shareSina;
	/**
	 * The group name, or the edit title when no group name is known; onMenuItemSelected compares
	 * item titles against it.
	 */
	private String submitLabel;
	
	/** 当前语音录制状态 */
	static int voiceState;
	/** 最大录制时长 */
	static int maxRecordSeconds = 120;
	static int minRecordSeconds = 1;
	/**
	 * Static, so it is shared across instances; onCreate sets it from an edited task's voice.
	 */
	static float voiceDuration = 0f;

	private boolean imagesUploaded = false;
	private boolean voiceUploaded = false;
	
	//录音状态
	/** 空闲 */
	static int STATE_IDLE = 0; 
	/** 录音中 */
	static int STATE_RECORDING = 1; 
	/** 已录音 */
	static int STATE_RECORDED = 2; 

	/**
	 * Each call to startRecordThread runs this same runnable on a fresh thread.
	 */
	Runnable recordTask = new ReleaseCountdownRunnable(this);
	
	private SharedPreferences preferences;

	/**
	 * Award type 6 stays in effect until the award broadcast supplies another one.
	 */
	int awardType = 6;
	String awardDescription = "";

	/** The award picked in AwardsActivity (or typed through its last row), sent on this screen's action. */
	private BroadcastReceiver awardReceiver = new BroadcastReceiver() {
		// A missing award_type extra keeps the previous type, but desc replaces awardDescription
		// outright, even with null.
		@Override
		public void onReceive(Context context, Intent intent) {
			awardType = intent.getIntExtra("award_type", awardType);
			awardDescription = intent.getStringExtra("desc");
		}
	};
	private boolean released = false;

	// prevents repeated submits while a submission is running
	boolean submitIdle = true;
	/**
	 * Static level read by updateVolumeIcon to choose a frame.
	 */
	static double volumeLevel = 0;

	/**
	 * Request 0 is a gallery pick, 1 a camera shot written to DCIM/Camera/temp.jpg, and 2 the
	 * cropped result from ImagePkShowActivity; results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				Uri originalUri = data.getData();
				handlePickedImage(originalUri);
			} else if (requestCode == 1) {
				// The camera result is read from the fixed temp file, not from the returned
				// intent.
				File temp = new File(Environment.getExternalStorageDirectory()
						+ "/DCIM/Camera/temp.jpg");
				Uri uri = Uri.fromFile(temp);
				handlePickedImage(uri);
			} else if (requestCode == 2) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					String path = extras.getString("path");
					imageFile = new File(path);
					// The url joins the app image directory with the returned file's name, so a
					// path /x/y/a.jpg becomes imageDir/a.jpg.
					String source = AppConstants.imageDir + "/" + imageFile.getName();
					ImgEntity img = new ImgEntity();
					img.setUrl(source);
					imageList.add(img);
					imageGrid.updateImages();
					//删除拍照的临时文件
					File temp = new File(Environment.getExternalStorageDirectory()
							+ "/DCIM/Camera/temp.jpg");
					// Both temporary files are removed only after the cropped image has been added
					// to the grid.
					if(temp.exists()){
						temp.delete();
					}
					//删除文件夹中的临时文件
					File temp2 = new File(AppConstants.imageDir + "/TEMP.jpg");
					if(temp2.exists()){
						temp2.delete();
					}
				}
			}
		}
	}

	/**
	 * Decodes the picked image at full size and saves it as TEMP.jpg with the argument 1000. On
	 * OutOfMemoryError it decodes again at reduced size with 800, then hands the file to
	 * ImagePkShowActivity under request code 2 with max_size 200.
	 */
	private void handlePickedImage(Uri originalImageUri) {
		Bitmap originalBitmap = null;
		// This local variable shadows the field; the field is set only by the request code 2
		// result.
		File imageFile = null;
		try {
			ContentResolver cr = getContentResolver();

			InputStream inFile = null;
			try {
				inFile = cr.openInputStream(originalImageUri);
				originalBitmap = BitmapFactory.decodeStream(inFile);
				//转为File
				imageFile = ImageFileUtil.saveBitmap(originalBitmap, "TEMP.jpg", 0, 1000);
			} catch (OutOfMemoryError e) {
				// The first stream is closed before the retry opens a new one, because the failed
				// decode has already consumed it.
				CommonUtil.closeQuietly(inFile);
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inJustDecodeBounds = false;
					//缩小原图的1/4大小显示
					options.inSampleSize = 4;
					inFile = cr.openInputStream(originalImageUri);
					originalBitmap = BitmapFactory.decodeStream(inFile, null, options);
					imageFile = ImageFileUtil.saveBitmap(originalBitmap, "TEMP.jpg", 0, 800);
				} catch (OutOfMemoryError e2) {
					Toast.makeText(this, getString(R.string.image_too_large), Toast.LENGTH_SHORT).show();
					// Returning here skips the cropper launch; the finally block still closes the
					// stream.
					return;
				}
			} catch (Exception e3) {
				Toast.makeText(this, getString(R.string.handle_image_error), Toast.LENGTH_SHORT).show();
				return;
			} finally {
				CommonUtil.closeQuietly(inFile);
			}

			// Reached only after a file was saved; the cropper's answer returns to
			// onActivityResult with code 2.
			Intent intent = new Intent(TaskReleaseActivity.this,
					ImagePkShowActivity.class);
			intent.setDataAndType(Uri.fromFile(imageFile), "image/jpeg");
			intent.putExtra("max_size", 200);
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);

		} catch (OutOfMemoryError e) {
			Toast.makeText(this, getString(R.string.image_too_large), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.handle_image_error), Toast.LENGTH_LONG).show();
		}
	}

	/** Stores the just released task in the local task tables. */
	void saveTaskLocally() {
		long time = new Date(System.currentTimeMillis()).getTime();
		TaskEntity task = new TaskEntity();
		task.setStatus(0);
		task.setViews(0);
		task.setPoster_name(poster.getName());
		task.setPoster_gender(poster.getGender());
		task.setPoster_id(poster.getId());
		task.setPoster_img(poster.getUser_img());
		task.setPoster_desc(poster.getDesc());
		if (smallImages.size() > 0) {
			task.setSmall_tpic(smallImages);
			task.setMiddle_tpic(middleImages);
			task.setLarge_tpic(largeImages);
		}
		task.setCtime(CommonUtil.formatDateTime(time));
		task.setTid(Integer.valueOf(taskId));
		task.setActivity(activityType);
		task.setComments(0);
		// A title is stored only for group tasks, where taskTable is 1.
		if (taskTable == 1) {
			task.setTitle(title);
		}
		task.setPub_desc(description);
		task.setPoster_university(poster.getUniversity());
		task.setPoster_mobile(poster.getMobile());
		// place the new task above the current first one
		if (activityType == 0) {
			// The new order is the highest existing _order plus 10, so 40 becomes 50; with an
			// empty table, setOrder is never called.
			String sql = "select * from tbl_task order by _order desc";
			ArrayList<TaskEntity> list = taskDao.rawQueryTasks(sql);
			if (list.size() > 0) {
				task.setOrder(list.get(0).getOrder() + 10);
			}
		} else {
			// A non-zero activityType takes the highest order from the remote table instead, with
			// no selection filter.
			ArrayList<TaskEntity> list = remoteTaskDao.queryTasks(null, "_order desc");
			if (list.size() > 0) {
				task.setOrder(list.get(0).getOrder() + 10);
			}
		}
		task.setUser_id(String.valueOf(poster.getId()));
		task.setAble_to_thank(-1);
		task.setAward_type(awardType);
		task.setAward_desc(awardDescription);
		VoiceEntity voice = new VoiceEntity();
		if (!StringUtils.isEmpty(voiceUrl)) {
			voice.setAmr_url(voiceUrl);
			voice.setDuration((int) voiceDuration);
			task.setVoice(voice);
		}
		task.setGroup_id(groupId);
		task.setGroup_name(groupName);
		task.setTask_table(taskTable);
		if (!StringUtils.isEmpty(address)) {
			task.setLatitude(String.valueOf(latitude));
			task.setLongitude(String.valueOf(longitude));
			task.setAddress(address);
		}
		// Tasks with taskTable 0 start as able to qualify and not yet qualified.
		if (taskTable == 0) {
			task.setAble_to_qualify(1);
			task.setQualified(0);
		}
		// A non-zero activityType stores the task only in the remote table; otherwise it goes into
		// both the group table and the user's task table, which onCreate checks first when
		// editing.
		if (activityType > 0) {
			remoteTaskDao.saveTask(task);
		} else {
			taskDao.saveTask(task);
			offlineTaskDao.save(task);
		}
	}

	/** Shows a centered toast with an icon above the message. */
	void showIconToast(String message) {
		// A custom view replaces the default toast layout, and the icon is voice_to_short whatever
		// the message.
		Toast toast = new Toast(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);
		ImageView icon = new ImageView(this);
		icon.setImageResource(R.drawable.voice_to_short);
		TextView text = new TextView(this);
		text.setText(message);
		text.setTextSize(14f);
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		layout.addView(icon);
		layout.addView(text);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundResource(R.drawable.record_bg);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** Picks the volume icon matching the current recording level. */
	void updateVolumeIcon() {
		// The thresholds double at first (200, 400, 800, 1600, 3200) and then rise by 1800 to 4000
		// up to 28000, choosing one of 14 frames; for example, 4500 falls in 3200 to 5000 and
		// shows frame 06.
		if (volumeLevel < 200.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_01);
		} else if (volumeLevel >= 200.0 && volumeLevel < 400.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_02);
		} else if (volumeLevel >= 400.0 && volumeLevel < 800.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_03);
		} else if (volumeLevel >= 800.0 && volumeLevel < 1600.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_04);
		} else if (volumeLevel >= 1600.0 && volumeLevel < 3200.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_05);
		} else if (volumeLevel >= 3200.0 && volumeLevel < 5000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_06);
		} else if (volumeLevel >= 5000.0 && volumeLevel < 7000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_07);
		} else if (volumeLevel >= 7000.0 && volumeLevel < 10000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_08);
		} else if (volumeLevel >= 10000.0 && volumeLevel < 14000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_09);
		} else if (volumeLevel >= 14000.0 && volumeLevel < 17000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_10);
		} else if (volumeLevel >= 17000.0 && volumeLevel < 20000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_11);
		} else if (volumeLevel >= 20000.0 && volumeLevel < 24000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_12);
		} else if (volumeLevel >= 24000.0 && volumeLevel < 28000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_13);
		} else if (volumeLevel >= 28000.0) {
			volumeIcon.setImageResource(R.drawable.record_animate_14);
		}
	}

	/**
	 * Removes only the file; callers clear voicePath separately, as onClick does.
	 */
	void deleteVoiceFile() {
		if (voicePath != null && !voicePath.equals("")) {
			File file = new File(voicePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/** Builds a new file path for the next recording and remembers it. */
	String createVoicePath() {
		// The name is AUDIO_ plus the date and time to the second, so two recordings started in
		// the same second share a path.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("'AUDIO'_yyyyMMdd_HHmmss");
		voicePath = AppConstants.audioDir + "/" + format.format(date) + ".amr";
		return voicePath;
	}

	/**
	 * The dialog is built once and then reused; volumeIcon is bound only here, so this must run
	 * before updateVolumeIcon.
	 */
	void showVolumeDialog() {
		if (dialog == null) {
			dialog = new Dialog(this, R.style.VoiceDialogStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(R.layout.dialog_voice_record);
			volumeIcon = (ImageView) dialog.findViewById(R.id.voice_dialog_img);
			// ReleaseDialogDismissListener is notified when the recording dialog closes.
			dialog.setOnDismissListener(new ReleaseDialogDismissListener(this));
		}
		dialog.show();
	}

	void clearVoicePath() {
		voicePath = null;
	}

	/** A failed start or stop of the recorder drops the recording's path. */
	static void onRecordError(TaskReleaseActivity activity) {
		activity.clearVoicePath();
	}

	void startRecordThread() {
		workerThread = new Thread(recordTask);
		workerThread.start();
	}

	/**
	 * Shows the pic_from choices under the release_phone_add_title heading; PhotoSourceListener
	 * handles the choice.
	 */
	void showVoiceOptionsDialog() {
		ListDialogs.showListDialog(this, getString(R.string.release_phone_add_title),
				getResources().getStringArray(R.array.pic_from), new PhotoSourceListener(this));
	}

	/**
	 * Re-enables the post item; while submitIdle is false, onMenuItemSelected ignores group 1
	 * items.
	 */
	void resetSubmitState() {
		submitIdle = true;
	}

	void closeKeyboard() {
		hideKeyboard(false);
	}

	/**
	 * Post is the item of a group 1 submenu and is always shown; award is item 1 of group 0.
	 * onMenuItemSelected matches on these group and item ids.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int submitResId = R.string.release_task_menu_post;
		SubMenu addMenu = menu.addSubMenu(1, 0, 0, getString(submitResId));
		MenuItem submitMenu = addMenu.getItem();
		submitMenu.setIcon(R.drawable.title_menu_release_green);

		submitMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(0, 1, 0, getString(R.string.label_award)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The extras are read first because edit mode, groupName and taskTable decide the title and
	 * the pre-filled content; getExtras must not return null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);

		taskDao = new TaskDao(this.getApplicationContext());
		offlineTaskDao = new UserTaskDao(this.getApplicationContext());
		remoteTaskDao = new TaskSubjectDao(this.getApplicationContext());
		imageDao = new ImgDao(this.getApplicationContext());

		userId = CommonUtil.getUserId(this.getApplicationContext());
		poster = CommonUtil.getCurrentUser(this);

		Bundle intentData = getIntent().getExtras();
		activityType = intentData.getInt("activity", 0);
		groupId = intentData.getInt("group_id");
		taskIdValue = intentData.getInt("task_id", -1);
		int origTaskTable = intentData.getInt("task_table", 0);

		// new task
		if (taskIdValue == -1) {
			releaseMode = "post_task";
			groupName = intentData.getString("group_name");
		}
		// edit task
		else {
			releaseMode = "edit_task";

			// from group
			if (activityType == 0) {
				String where = "group_id" + "='" + groupId + "' and task_id='" + taskIdValue + "'";
				String whereMessage = "...where is " + where;
				// first check saved local task list
				editingTask = offlineTaskDao.findTask(origTaskTable, taskIdValue, userId);
				// Falls back to the group table, keyed by group id and task id.
				if (editingTask == null) {
					ArrayList<TaskEntity> list = taskDao.queryTasks(where, null);
					if (list.size() > 0) {
						editingTask = list.get(0);
					}
				}
			}
			// from remote query
			else {
				String where = "task_id" + "='" + taskIdValue + "'";
				ArrayList<TaskEntity> list = remoteTaskDao.queryTasks(where, null);
				if (list.size() > 0) {
					editingTask = list.get(0);
				}
			}

			// In edit mode the title comes from the edited task's group name, which replaces any
			// value from the extras.
			if (editingTask != null) {
				groupName = editingTask.getGroup_name();
			}

			String groupNameMessage = "...group_name is " + groupName;
		}

		// A negative group id leaves taskTable at the int default of 0.
		if (groupId == 0) {
			taskTable = 0;
		} else if (groupId > 0) {
			taskTable = 1;
		}

		locationHelper = LocationHelper.getInstance();
		locationListener = new LocationSelectListener(this);
		
		preferences = getSharedPreferences("account", MODE_PRIVATE);
		shareRenren = preferences.getBoolean("share_renren", true);
		shareSina = preferences.getBoolean("share_sina", true);

		// Reset here because voiceState is static and may still hold another instance's state.
		voiceState = STATE_IDLE;
		int max_image_height = getResources().getDimensionPixelSize(
				R.dimen.image_max_height);

		ImageCache imageCache = new ImageCache(this.getApplicationContext(),
				"zalridex_bbm_cache");
		imageCache.initialize();

		imageLoader = new ImageFetcher(getApplicationContext(),
				max_image_height);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), imageCache);

		enableHomeUp();
		// Stored so onMenuItemSelected can recognise items titled with it.
		submitLabel = groupName;
		if(StringUtils.isEmpty(submitLabel)){
			submitLabel = getString(R.string.title_release_edit);
		}
		setActionBarTitle(submitLabel);

		rootLayout = (RelativeLayout) inflater.inflate(R.layout.content_release_task, null);
		addToContent(rootLayout);
		avatarView = (RecyclingImageView) rootLayout.findViewById(R.id.poster_avatar);
		titleEdit = (EditText) rootLayout.findViewById(R.id.release_title);
		descriptionEdit = (EditText) rootLayout.findViewById(R.id.release_content);
		inputToggleIcon = (ImageView) rootLayout.findViewById(R.id.input_toggle_icon);
		imageGrid = (MyImgGridView) rootLayout.findViewById(R.id.release_images);
		clearLocationButton = (LinearLayout) rootLayout.findViewById(R.id.clear_location_button);
		locationText = (TextView) rootLayout.findViewById(R.id.release_location);

		inputToggleIcon.setOnClickListener(this);
		clearLocationButton.setOnClickListener(this);

		rootLayout.setOnTouchListener(new ReleaseKeyboardHideListener(this));
		
		// load avatar image async
		String imageUrl = CommonUtil.getFullUrl(poster.getUser_img());
		imageLoader.loadImage(imageUrl, avatarView, poster.getGender(), -1);

		// The grid shares imageList, so later additions need only updateImages.
		imageGrid.setData(imageList, imageLoader, true);
		imageGrid.setOnImageClickListener(new ReleaseImageRemoveListener(this));
		imageGrid.updateImages();
		
		//语音区域
		textInputLayout = (RelativeLayout) rootLayout.findViewById(R.id.release_text_layout);
		voiceLayout = (RelativeLayout) rootLayout.findViewById(R.id.release_voice_layout);
		recordHint = (TextView) rootLayout.findViewById(R.id.release_voice_hint);
		playIcon = (ImageView) rootLayout.findViewById(R.id.release_voice_play);
		durationText = (TextView) rootLayout.findViewById(R.id.release_voice_duration);
		deleteVoiceIcon = (ImageView) rootLayout.findViewById(R.id.release_voice_delete);
		
		deleteVoiceIcon.setOnClickListener(this);
		// Touches on the voice area go to ReleaseRecordTouchListener.
		voiceLayout.setOnTouchListener(new ReleaseRecordTouchListener(this));

		// pre-fill content fields
		if (editingTask != null) {
			titleEdit.setText(editingTask.getTitle());
			descriptionEdit.setText(editingTask.getPub_desc());
			
			VoiceEntity voice = editingTask.getVoice();
			if(voice != null){
				String voiceUrl = voice.getAmr_url();
				// The playback path is set only when the file already exists, in the audio
				// directory if the SD card is mounted and in the cache directory otherwise; the
				// duration and recorded state come from the entity in either case.
				if(voiceUrl != null && voiceUrl.length() !=0 ){
					String name = CommonUtil.getFileName(voiceUrl);
					File file = null;
					if (CommonUtil.isSdCardMounted()) {
						file = new File(AppConstants.audioDir, name);
					} else {
						file = new File(getCacheDir(), name);
					}
					if(file.exists()){
						voicePath = file.getAbsolutePath();
					}
				}
				voiceDuration = voice.getDuration();
				voiceState = STATE_RECORDED;
				updateVoiceViews();
			}

			// set images
			imageList.addAll(editingTask.getSmall_tpic());

			// The edited task's small images become the grid entries.
			imageGrid.updateImages();
		}
		locationHelper.startLocation(this.getApplicationContext(), locationListener);

		// Award choices arrive as broadcasts with the action TaskReleaseActivity; the receiver is
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("TaskReleaseActivity");
		registerReceiver(awardReceiver, filter);
	}

	/**
	 * The three checks are separate ifs, so one item can match more than one of them.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// An item whose title equals the action bar label closes the screen without submitting.
		if(item.getTitle().equals(submitLabel)){
			hideKeyboard(false);
			finish();
			overridePendingTransition(R.anim.instant_display, R.anim.slide_out_down);
		}

		// Item 1 of group 0 opens the award list, which answers on this screen's action.
		if (item.getGroupId() == 0 && item.getItemId() == 1) {
			Intent intent = new Intent(this, AwardsActivity.class);
			intent.putExtra("source", "TaskReleaseActivity");
			startActivity(intent);
		}

		// submitIdle is cleared first, and each failed check sets it back, so it stays false only
		// when every check passed.
		if (item.getGroupId() == 1 && submitIdle) {
			submitIdle = false;
			
			// first check network
			if (!CommonUtil.isNetworkAvailable(this)) {
				Toast.makeText(this, getString(R.string.network_disabled), Toast.LENGTH_SHORT).show();
				submitIdle = true;

			} else {
				
				if(inputMode == 0){
					// then check the content
					description = descriptionEdit.getEditableText().toString().trim();
					if (StringUtils.isEmpty(description)) {
						descriptionEdit.setError(getString(R.string.task_description_empty));
						submitIdle = true;
					} else if(groupId != 0){
						title = titleEdit.getEditableText().toString().trim();
						if (StringUtils.isEmpty(title)) {
							titleEdit.setError(getString(R.string.task_title_empty));
							submitIdle = true;
						}
					} else if(groupId == 0){
						// The length rule applies only to groupId 0: 16 characters fail, 17 pass,
						// and 301 fail.
						if (description.length() < 17) {
							descriptionEdit.setError(getString(R.string.task_error_minlength));
							submitIdle = true;
						} else if (description.length() > 300) {
							descriptionEdit.setError(getString(R.string.task_error_maxlength));
							submitIdle = true;
						}
					}
				} else {
					// Voice mode sends a fixed description and requires only a recording path.
					description = getString(R.string.say_voice);
					if (StringUtils.isEmpty(voicePath)) {
						Toast.makeText(this, getString(R.string.release_voice_error), Toast.LENGTH_SHORT).show();
						submitIdle = true;
					}
				}

				// finally submit, unless a check above failed
				if(!submitIdle){
					// The upload runs off the UI thread, and its outcome goes to
					// ReleaseResultHandler.
					ReleaseResultHandler resultHandler = new ReleaseResultHandler(TaskReleaseActivity.this);
					showProgress(true);
					new Thread(new TaskSubmitTask(TaskReleaseActivity.this, resultHandler)).start();
				}
			}
		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Uses descriptionEdit's window token, which is the same for every view on this screen.
	 */
	final void hideKeyboard(boolean delay) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		// Mode 0 shows descriptionEdit with the voice icon; mode 1 shows textInputLayout, hides
		// descriptionEdit and shows the text icon.
		if (v.getId() == inputToggleIcon.getId()) {
			if (inputMode == 0) {
				textInputLayout.setVisibility(View.VISIBLE);
				descriptionEdit.setVisibility(View.GONE);
				inputToggleIcon.setImageResource(R.drawable.input_icon_text);
				inputMode = 1;
			} else if (inputMode == 1) {
				textInputLayout.setVisibility(View.GONE);
				descriptionEdit.setVisibility(View.VISIBLE);
				inputToggleIcon.setImageResource(R.drawable.input_icon_voice);
				inputMode = 0;
			}
		} else if (v.getId() == clearLocationButton.getId()) {
			// Clearing address makes saveTaskLocally skip the coordinates.
			address = null;
			latitude = 0;
			longitude = 0;
			clearLocationButton.setVisibility(View.GONE);
		}  else if (v == deleteVoiceIcon) {
			// Deletes the file, forgets its path and returns the voice views to the idle hint.
			deleteVoiceFile();
			clearVoicePath();
			voiceState = STATE_IDLE;
			updateVoiceViews();
		} 
	}

	/**
	 * Only the recorded state shows play, duration and delete; idle and recording both show the
	 * hint.
	 */
	final void updateVoiceViews() {
		//如果录音成功
		if (voiceState == STATE_RECORDED) {
			recordHint.setVisibility(View.GONE);
			playIcon.setVisibility(View.VISIBLE);
			durationText.setVisibility(View.VISIBLE);
			deleteVoiceIcon.setVisibility(View.VISIBLE);
			durationText.setText(CommonUtil.formatDuration(voiceDuration));
		} else {
			recordHint.setVisibility(View.VISIBLE);
			playIcon.setVisibility(View.GONE);
			durationText.setVisibility(View.GONE);
			deleteVoiceIcon.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		CommonUtil.markPaused(1);
		super.onPause();
	}

	@Override
	protected void onResume() {
		CommonUtil.markResumed(this.getApplicationContext(), 0);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Matches the registration made in onCreate.
		unregisterReceiver(awardReceiver);
		super.onDestroy();
	}
}
