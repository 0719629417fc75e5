/*
 * Shows one task post with its comment list and lets the user comment by text or recorded voice,
 * thank, report or delete comments, and edit, delete or share the task. onCreate reads the task
 * and group identifiers from the intent extras, builds the list header and footer, registers a
 * receiver for "broad_task_release", and starts one task to load the detail and one to load
 * comments. The loaded post sits in taskDetail and is drawn by showTaskDetail. Recording state
 * lives in static fields that helper listeners reach through the static bridge methods.
 * updateLocalTask copies fresh counts into the local database tables.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.CommentAdapter;
import com.zalridex.mobile.adapter.CommentActionListener;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.dao.UserTaskDao;
import com.zalridex.mobile.dao.TaskSubjectDao;
import com.zalridex.mobile.imgloader.ImageCacheParams;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own touch listener for the poster avatar, the voice/text toggle and the send
 * button, and its own click listener for the group row, the anonymous option and the reply hint.
 */
public class TaskDetailActivity extends  BmBaseActivity implements OnTouchListener,OnOptionsItemSelectedListener
{
	/**
	 * Recording states held in static fields, so every instance of this activity and every helper
	 * class sees the same value; sendVoiceComment puts it back to STATE_IDLE after a voice comment
	 * is sent.
	 */
	static int STATE_IDLE = 0;
	static int STATE_RECORDING = 1;
	static int STATE_RECORDED = 2;
	static int recordState = STATE_IDLE;
	static int maxRecordSeconds = 120;
	
    static int minRecordSeconds = 1;
    
    /**
     * Length of the last recording, passed unchanged as the duration of a voice comment in
     * sendVoiceComment.
     */
    static float voiceDuration = 0.0f;
    /**
     * Latest recording volume, read by updateLevelImage to pick one of the level icons.
     */
    static double amplitude = 0.0;
	
	/**
	 * 0 shows the text box and send button, 1 shows the hold-to-record button; onTouch flips it.
	 * It is static, so a new instance starts with the value the last one left.
	 */
	private static int voiceMode = 0;
	private RelativeLayout rootLayout;
	//圈子相关
	RelativeLayout groupLayout;
	TextView groupNameText;
	//发布者相关
	RecyclingImageView posterAvatar;
	TextView posterName;
	ImageView posterGenderIcon;
	TextView contentText;
	TextView timeText;
	TextView addressText;
	TextView distanceText;
	TextView titleText;
	LinearLayout addressLayout;
	LinearLayout voiceLayout;
	TextView voiceDurationText;
	RecyclingImageView singleImage;
	LinearLayout multiImageLayout;
	TextView viewsText;
	TextView commentsText;
	
	LinearLayout headerLayout;
	
	PullToRefreshListView refreshListView;
	
	CommentAdapter commentAdapter;
	
	private LinearLayout agreeLayout;
	private RadioButton agreeRadio;
	
	private ImageView voiceToggle;
	private EditText commentInput;
	TextView voiceRecordButton;
	private ImageView sendButton;
	TextView replyHint;
	
	ImageView levelIcon;
	
	LinearLayout footerContainer;
	View footerView;
	
	//录音相关
	AudioRecorder audioRecorder;
	Dialog levelDialog;
	
	Thread backgroundThread;
	
	//录音文件路径
	String audioPath;
	
	ArrayList<TaskCommentEntity> comments;
	TaskDao taskDao;
	TaskSubjectDao taskTableDao;
	UserTaskDao localTaskDao;
	GroupDao groupDao;
    UserEntity currentUser;
    int groupId;
    int taskId;
    int taskType;
    int taskTable;
	
	TaskEntity currentTask;
	GroupEntity currentGroup;
	int userId;
	String userName;
	String userImage;
	int userGender;
	TaskEntity taskDetail;
	int shownCommentCount;
	int pageNumber = 1;
	
	ImageLoader fileLoader;
	
	/**
	 * Action bar title; onMenuItemSelected also compares a selected item's title with it to detect
	 * the back action.
	 */
	String backLabel;
	
	/**
	 * User the next comment is addressed to; sendComment and a tap on the reply hint both reset it
	 * to the task poster.
	 */
	int replyToUserId;
	/**
	 * Comment being replied to, or null for a top-level comment; the send path uses its poster
	 * name to prefix the text.
	 */
	TaskCommentEntity replyToComment;
	
	/**
	 * 1 posts comments anonymously, 0 does not; onClick toggles it only for verified users.
	 */
	int anonymous;
	
	/**
	 * These listener objects are built with a reference to this activity and act on it through its
	 * package-level methods.
	 */
	private OnTouchListener recordTouchListener = new RecordTouchListener(this);
	
    Runnable audioRunnable = new RecordTimerRunnable(this);
	
	private BroadcastReceiver taskReleaseReceiver = new TaskReleaseReceiver(this);

	private CommentActionListener commentClickListener = new ReplyClickListener(this);
	
	/**
	 * Clears the reply target before the submit task starts, so the next comment goes to the
	 * poster unless a new reply is chosen. audioPath becomes "", which makes a later
	 * deleteAudioFile do nothing. type is 0 for text (from onTouch) and 1 for voice (from
	 * sendVoiceComment).
	 */
	final void sendComment(int type, int targetId, String comment, String voiceFile, float voiceDuration, int anonymous,TaskCommentEntity parentComment)
	{
		if(replyToComment != null)
		{
			replyHint.setText("");
			replyToComment = null;
		}
		replyToUserId = taskDetail.getPoster_id();
		audioPath = "";
		new TaskCommentSubmitTask(this, parentComment, type, comment, targetId, anonymous, voiceFile, voiceDuration).execute();
	}
	
	/**
	 * Hides the soft keyboard attached to the comment box's window; isRespond does not change the
	 * result.
	 */
	final void hideKeyboard(boolean isRespond)
	{
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}
	
	void dismissKeyboard()
	{
		hideKeyboard(false);
	}
	
	/**
	 * Starts the background task that deletes this post; the delete item in the options menu
	 * reaches it after a confirm dialog.
	 */
	void deleteTask()
	{
		new DeleteTaskTask(this).execute();
	}
	
	//同步本地缓存中任务的评论数和浏览数，-1 表示不更新
	void updateLocalTask(int commentCount, int viewCount)
	{
		// The user id is set first because the taskType -2 branch builds its where clause from
		// currentTask.getUser_id().
		currentTask.setUser_id(String.valueOf(userId));
		// Type 0 writes currentTask, with any new counts, to the subject table keyed only by
		// task_id. Type 1 writes currentTask to the task table, then updates the matching
		// user-task row. Type -2 updates both the user-task row and the task-table row. Other
		// types change nothing in storage.
		if(taskType == 0)
		{
			if(commentCount != -1 && currentTask != null)
			{
				currentTask.setComments(commentCount);
			}
			if(viewCount != -1 && currentTask != null)
			{
				currentTask.setViews(viewCount);
			}
			taskTableDao.updateTask(currentTask, "task_id='" + taskId + "'");
		}
		if(taskType == 1)
		{
			taskDao.updateTask(currentTask, "task_id= '" + taskId + "'");
			// For type 1 the user-task row must match both the task id and the type value, so a
			// row saved under another type is left alone.
			String whereClause = "task_id='" + taskId + "' and type='" + taskType + "'";
			ArrayList<TaskEntity> localTasks = localTaskDao.queryTasks(whereClause);
			if(localTasks.size() > 0)
			{
				TaskEntity localTask = localTasks.get(0);
				if(commentCount != -1 && localTask != null)
				{
					localTask.setComments(commentCount);
				}
				if(viewCount != -1 && localTask != null)
				{
					localTask.setViews(viewCount);
				}
				localTaskDao.update(localTask, whereClause);
			}
		}
		else if(taskType == -2)
		{
			String whereClause = "task_id='" + taskId + "' and user_id='" + currentTask.getUser_id() + "'";
			ArrayList<TaskEntity> localTasks = localTaskDao.queryTasks(whereClause);
			if(localTasks.size() > 0)
			{
				// currentTask is replaced by the stored row, so later reads in this activity see
				// the cached entity with the new counts.
				currentTask = localTasks.get(0);
				if(commentCount != -1 && currentTask != null)
				{
					currentTask.setComments(commentCount);
				}
				if(viewCount != -1 && currentTask != null)
				{
					currentTask.setViews(viewCount);
				}
				localTaskDao.update(currentTask, whereClause);
			}
			// The shared task table may also hold this post, so its row gets the same counts; when
			// no row matches, nothing is written.
			ArrayList<TaskEntity> tasks = taskDao.queryTasks("task_id= '" + taskId + "'", null);
			if(tasks.size() > 0)
			{
				TaskEntity task = tasks.get(0);
				if(commentCount != -1 && task != null)
				{
					task.setComments(commentCount);
				}
				if(viewCount != -1 && task != null)
				{
					task.setViews(viewCount);
				}
				taskDao.updateTask(task, "task_id= '" + taskId + "'");
			}
		}
	}
	
	/**
	 * Sends a voice comment with no text, using the static voiceDuration measured during
	 * recording, and then marks the recorder idle so another recording can begin.
	 */
	void sendVoiceComment(int targetId, String voiceFile, TaskCommentEntity parentComment)
	{
		sendComment(1, targetId, null, voiceFile, voiceDuration, anonymous, parentComment);
		recordState = STATE_IDLE;
	}
	
	/**
	 * Builds a toast with a custom centred layout, an icon above white text on the record
	 * background, instead of the platform's default text toast; showMessage routes helper messages
	 * here.
	 */
	void showToast(String message)
	{
		Toast toast = new Toast(this);
		LinearLayout toastLayout = new LinearLayout(this);
		toastLayout.setOrientation(LinearLayout.VERTICAL);
		toastLayout.setPadding(20, 20, 20, 20);
		ImageView toastIcon = new ImageView(this);
		toastIcon.setImageResource(R.drawable.voice_to_short);
		TextView toastText = new TextView(this);
		toastText.setText(message);
		toastText.setTextSize(14.0f);
		toastText.setTextColor(Color.WHITE);
		toastText.setGravity(Gravity.CENTER);
		toastLayout.addView(toastIcon);
		toastLayout.addView(toastText);
		toastLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		toastLayout.setBackgroundResource(R.drawable.record_bg);
		toast.setView(toastLayout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Does nothing when audioPath is null, empty or points to a file that no longer exists, so
	 * repeated calls are harmless.
	 */
	void deleteAudioFile()
	{
		if(audioPath != null && !audioPath.equals(""))
		{
			File file = new File(audioPath);
			if(file.exists())
			{
				file.delete();
			}
		}
	}
	
	//弹出评论操作列表，评论中的每个链接各占一项
	void showCommentOptions(TaskCommentEntity comment)
	{
		// A null comment body becomes "", so the link scan below finds nothing instead of failing.
		String content = comment.getContent() == null ? "" : comment.getContent();
		ArrayList<String> links = new ArrayList<String>();
		// Matches http or https, a host of letters, digits, dots and hyphens ending in a 2 to 4
		// letter suffix, an optional port and an optional path from a limited character set.
		// find() returns matches in text order without overlap.
		Matcher matcher = Pattern.compile("(http[s]{0,1})://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!$%^&*+?:_/=<>]*)?")
				.matcher(content);
		while(matcher.find())
		{
			int start = matcher.start();
			int end = matcher.end();
			links.add(content.substring(start, end));
		}
		// Five menu shapes: task owner on someone else's comment gets thank, report, delete when
		// taskTable is 0, or report and delete otherwise. Owner on own comment gets delete. Others
		// get report on someone else's comment and delete on their own. Each shape then ends with
		// the link items.
		if(taskDetail.getPoster_id() == userId)
		{
			// The label depends on able_to_thank: 1 offers thanking, any other value shows the
			// already-thanked text.
			String thankLabel = comment.getAble_to_thank() == 1 ? getString(R.string.taskdetail_task_thank) : getString(R.string.taskdetail_task_thanked);
			if(comment.getPoster_id() != userId)
			{
				if(taskTable == 0)
				{
					String[] items = {thankLabel, getString(R.string.taskdetail_report), getString(R.string.taskdetail_delete)};
					for(int i = 0; i < links.size(); i++)
					{
						// Each link adds one item numbered from 1, so with three fixed items and
						// two links the menu has five entries and link i sits at index 3 + i.
						items = CommonUtil.appendToArray(items, getString(R.string.taskdetail_visit_url) + (i + 1));
					}
					ListDialogs.showListDialog(this, getString(R.string.select_operation), items,
							new CommentMenuWithThankListener(this, comment, links));
					return;
				}
				String[] items = {getString(R.string.taskdetail_report), getString(R.string.taskdetail_delete)};
				for(int i = 0; i < links.size(); i++)
				{
					items = CommonUtil.appendToArray(items, getString(R.string.taskdetail_visit_url) + (i + 1));
				}
				ListDialogs.showListDialog(this, getString(R.string.select_operation), items,
						new CommentMenuListener(this, comment, links));
				return;
			}
			String[] items = {getString(R.string.taskdetail_delete)};
			for(int i = 0; i < links.size(); i++)
			{
				items = CommonUtil.appendToArray(items, getString(R.string.taskdetail_visit_url) + (i + 1));
			}
			ListDialogs.showListDialog(this, getString(R.string.select_operation), items,
					new LinkMenuListener(this, comment, links));
			return;
		}
		if(comment.getPoster_id() != userId)
		{
			String[] items = {getString(R.string.taskdetail_report)};
			for(int i = 0; i < links.size(); i++)
			{
				items = CommonUtil.appendToArray(items, getString(R.string.taskdetail_visit_url) + (i + 1));
			}
			ListDialogs.showListDialog(this, getString(R.string.select_operation), items,
					new LinkMenuNoopListener(this, comment, links));
			return;
		}
		String[] items = {getString(R.string.taskdetail_delete)};
		for(int i = 0; i < links.size(); i++)
		{
			items = CommonUtil.appendToArray(items, getString(R.string.taskdetail_visit_url) + (i + 1));
		}
		ListDialogs.showListDialog(this, getString(R.string.select_operation), items,
				new LinkMenuDeleteListener(this, comment, links));
	}
	
	/**
	 * Builds the path from the current time to the second in the form AUDIO_yyyyMMdd_HHmmss.amr
	 * under the audio directory and stores it in audioPath. Two recordings started in the same
	 * second get the same path.
	 */
	String createAudioPath()
	{
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("'AUDIO'_yyyyMMdd_HHmmss");
		audioPath = AppConstants.audioDir + "/" + format.format(date) + ".amr";
		return audioPath;
	}
	
	void thankComment(TaskCommentEntity comment)
	{
		new ThankCommentTask(this, comment).execute();
	}
	
	/**
	 * The dialog is built once and reused. Building it also sets levelIcon, so it must be shown
	 * before updateLevelImage runs, because that method writes to levelIcon.
	 */
	void showLevelDialog()
	{
		if(levelDialog == null)
		{
			levelDialog = new Dialog(this, R.style.VoiceDialogStyle);
			levelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			levelDialog.setCanceledOnTouchOutside(true);
			levelDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			levelDialog.setContentView(R.layout.dialog_voice_record);
			levelIcon = (ImageView)levelDialog.findViewById(R.id.voice_dialog_img);
			levelDialog.setOnDismissListener(new RecordDialogDismissListener(this));
		}
		levelDialog.show();
	}
	
	void deleteComment(TaskCommentEntity comment)
	{
		new DeleteCommentTask(this, comment).execute();
	}
	
	/**
	 * With audioPath null, deleteAudioFile skips the file.
	 */
	void clearAudioPath()
	{
		audioPath = null;
	}
	
	/**
	 * These static bridges let the separate listener, runnable and task classes call this
	 * activity's instance methods through an explicit activity argument.
	 */
	static void onRecordError(TaskDetailActivity activity)
	{
		activity.clearAudioPath();
	}
	
	static void deleteAudioFile(TaskDetailActivity activity)
	{
		activity.deleteAudioFile();
	}
	
	static String getRecordPath(TaskDetailActivity activity)
	{
		return activity.createAudioPath();
	}
	
	static void showLevelDialog(TaskDetailActivity activity)
	{
		activity.showLevelDialog();
	}
	
	static void startLevelThread(TaskDetailActivity activity)
	{
		activity.startLevelThread();
	}
	
	static void updateLevelImage(TaskDetailActivity activity)
	{
		activity.updateLevelImage();
	}
	
	static void showMessage(TaskDetailActivity activity, String message)
	{
		activity.showToast(message);
	}
	
	static void sendReply(TaskDetailActivity activity, int targetId, String voiceFile, TaskCommentEntity parentComment)
	{
		activity.sendVoiceComment(targetId, voiceFile, parentComment);
	}
	
	static void startThankComment(TaskDetailActivity activity, TaskCommentEntity comment)
	{
		activity.thankComment(comment);
	}
	
	static void startDeleteComment(TaskDetailActivity activity, TaskCommentEntity comment)
	{
		activity.deleteComment(comment);
	}
	
	static void deleteTask(TaskDetailActivity activity)
	{
		activity.deleteTask();
	}
	
	static void updateCommentCount(TaskDetailActivity activity, int commentCount, int viewCount)
	{
		activity.updateLocalTask(commentCount, viewCount);
	}
	
	/**
	 * Each call starts a new thread on the shared audioRunnable; backgroundThread keeps only the
	 * most recent one.
	 */
	void startLevelThread()
	{
		backgroundThread = new Thread(audioRunnable);
		backgroundThread.start();
	}
	
	static void reportComment()
	{
	}
	
	//按录音音量所在区间切换音量图标
	void updateLevelImage()
	{
		// Each band includes its lower boundary. Zero and negative values take the first icon.
		if(amplitude < 200.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_01);
		}
		else if(amplitude >= 200.0 && amplitude < 400.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_02);
		}
		else if(amplitude >= 400.0 && amplitude < 800.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_03);
		}
		else if(amplitude >= 800.0 && amplitude < 1600.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_04);
		}
		else if(amplitude >= 1600.0 && amplitude < 3200.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_05);
		}
		else if(amplitude >= 3200.0 && amplitude < 5000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_06);
		}
		else if(amplitude >= 5000.0 && amplitude < 7000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_07);
		}
		else if(amplitude >= 7000.0 && amplitude < 10000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_08);
		}
		else if(amplitude >= 10000.0 && amplitude < 14000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_09);
		}
		else if(amplitude >= 14000.0 && amplitude < 17000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_10);
		}
		else if(amplitude >= 17000.0 && amplitude < 20000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_11);
		}
		else if(amplitude >= 20000.0 && amplitude < 24000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_12);
		}
		else if(amplitude >= 24000.0 && amplitude < 28000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_13);
		}
		else if(amplitude >= 28000.0)
		{
			levelIcon.setImageResource(R.drawable.record_animate_14);
		}
	}
	
	void showTaskDetail()
	{
		// Does nothing until the detail load has filled taskDetail.
		if(taskDetail != null)
		{
			// "Ended" is added to the title only for posts outside any group (group_id 0) whose
			// status is non-zero.
			if(taskDetail.getGroup_id() == 0 && taskDetail.getStatus() != 0)
			{
				backLabel = getString(R.string.taskdetail_title_content) + getString(R.string.taskdetail_ended);
			}
			else
			{
				backLabel = getString(R.string.taskdetail_title_content);
			}
			setActionBarTitle(backLabel);
			try
			{
				String groupName = null;
				// Without a stored group, only ids -2 (the user's university), -1 and 0 have a
				// name; any other id leaves groupName null, and the row is hidden.
				if(currentGroup == null)
				{
					switch(groupId)
					{
						case -2:
							groupName = currentUser.getUniversity();
							break;
						case -1:
							groupName = getString(R.string.task_feeds);
							break;
						case 0:
							groupName = getString(R.string.task_bbm);
							break;
						default:
							break;
					}
				}
				else
				{
					groupName = currentGroup.getGroup_name();
				}
				if(!StringUtils.isEmpty(groupName))
				{
					groupLayout.setVisibility(View.VISIBLE);
					groupNameText.setText(CommonUtil.formatDesc(groupName));
				}
				else
				{
					groupLayout.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				groupLayout.setVisibility(View.GONE);
			}
			String address = taskDetail.getAddress();
			if(!StringUtils.isEmpty(address))
			{
				addressLayout.setVisibility(View.VISIBLE);
				addressText.setText(address);
				try
				{
					// Distance is shown only to viewers other than the poster; bad coordinate
					// strings throw in Double.valueOf and are caught below.
					if(taskDetail.getPoster_id() != userId)
					{
						int distance = CommonUtil.getDistance(Double.valueOf(taskDetail.getLatitude()),
								Double.valueOf(taskDetail.getLongitude()),
								Double.valueOf(currentUser.getLatitude()),
								Double.valueOf(currentUser.getLongitude()));
						// Kilometres use integer division: 2500 shows "2km", while exactly 1000 is
						// not above 1000 and shows "1000m". A distance of 0 or less leaves the
						// text unchanged.
						if(distance > 1000)
						{
							distanceText.setText(distance / 1000 + "km");
						}
						else if(distance > 0)
						{
							distanceText.setText(distance + "m");
						}
					}
				}
				catch(Exception e)
				{
					//坐标无效时不显示距离
				}
			}
			else
			{
				addressLayout.setVisibility(View.GONE);
			}
			if(taskDetail.getPoster_img() != null)
			{
				String avatarUrl = CommonUtil.getFullUrl(taskDetail.getPoster_img());
				imageLoader.loadImage(avatarUrl, posterAvatar, taskDetail.getPoster_gender(), -1);
			}
			ArrayList<ImgEntity> smallPics = taskDetail.getSmall_tpic();
			ArrayList<ImgEntity> largePics = taskDetail.getLarge_tpic();
			if(smallPics != null && smallPics.size() > 0)
			{
				// One small picture goes into the single image view and opens a preview on touch;
				// two or more go into a grid. Each grid cell is width/4 + width/26 pixels, for
				// example 270 + 41 = 311 on a 1080-pixel-wide screen.
				if(smallPics.size() == 1)
				{
					String imageUrl = CommonUtil.getFullUrl(smallPics.get(0).getUrl());
					singleImage.setVisibility(View.VISIBLE);
					multiImageLayout.setVisibility(View.GONE);
					imageLoader.loadImage(imageUrl, singleImage, 3, 0);
					singleImage.setOnTouchListener(new PhotoPreviewTouchListener(this, smallPics, largePics));
				}
				else
				{
					singleImage.setVisibility(View.GONE);
					multiImageLayout.setVisibility(View.VISIBLE);
					int width = getWindowManager().getDefaultDisplay().getWidth();
					int imageSize = width / 4 + width / 26;
					BitmapUtil.showPicGrid(this, headerLayout, smallPics, largePics, imageLoader, imageSize);
				}
			}
			else
			{
				singleImage.setVisibility(View.GONE);
				multiImageLayout.setVisibility(View.GONE);
			}
			posterName.setText(taskDetail.getPoster_name());
			timeText.setText(CommonUtil.formatTime(taskDetail.getCtime()));
			// Gender 1 shows the female icon; every other value shows the male icon.
			if(taskDetail.getPoster_gender() == 1)
			{
				posterGenderIcon.setImageResource(R.drawable.ic_user_famale2);
			}
			else
			{
				posterGenderIcon.setImageResource(R.drawable.ic_user_male2);
			}
			viewsText.setText(String.valueOf(taskDetail.getViews()));
			commentsText.setText(String.valueOf(taskDetail.getComments()));
			if(!StringUtils.isEmpty(taskDetail.getTitle()))
			{
				titleText.setVisibility(View.VISIBLE);
				titleText.setText(taskDetail.getTitle());
			}
			else
			{
				titleText.setVisibility(View.GONE);
			}
			SpannableString content = CommonUtil.formatContent(taskDetail.getPub_desc(), this, 25);
			contentText.setText(content);
			// LinkMovementMethod makes the clickable spans in the formatted content respond to
			// taps.
			contentText.setMovementMethod(LinkMovementMethod.getInstance());
			VoiceEntity voice = taskDetail.getVoice();
			// The voice row appears only when the voice entry has a non-empty AMR address, which
			// is turned into a full URL for the click listener.
			if(voice != null && voice.getAmr_url() != null && !voice.getAmr_url().equals(""))
			{
				voiceLayout.setVisibility(View.VISIBLE);
				String voiceUrl = CommonUtil.getFullUrl(voice.getAmr_url());
				voiceDurationText.setText(CommonUtil.formatDuration(voice.getDuration()));
				voiceLayout.setOnClickListener(new LinkClickListener(this, voiceUrl));
			}
			else
			{
				voiceLayout.setVisibility(View.GONE);
			}
			posterAvatar.setOnTouchListener(this);
		}
	}
		
	@Override
	public void onClick(View view)
	{
		// The group row opens the group's task list only when the group was found in local
		// storage; tapping it otherwise does nothing.
		if(view.getId() == groupLayout.getId())
		{
			if(currentGroup != null)
			{
				Intent intent = new Intent(TaskDetailActivity.this,TaskListActivity.class);
				intent.putExtra("group_id", groupId);
				intent.putExtra("group_name", currentGroup.getGroup_name());
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}
		else if(view.getId() == agreeLayout.getId()
				|| view.getId() == agreeRadio.getId())
		{
			// Unverified users (verified 0) get an error toast, and the anonymous flag stays
			// unchanged.
			if(currentUser.getVerified() == 0)
			{
				Toast.makeText(this, getString(R.string.setting_input_qiao_error), Toast.LENGTH_SHORT).show();
			}
			else
			{
				if(anonymous == 0)
				{
					agreeRadio.setChecked(true);
					anonymous = 1;
				}
				else
				{
					agreeRadio.setChecked(false);
					anonymous = 0;
				}
			}
		}
		else if(view.getId() == replyHint.getId())
		{
			// Tapping the reply hint cancels a pending reply and addresses the next comment to the
			// poster again.
			replyHint.setText("");
			replyToUserId = taskDetail.getPoster_id();
			replyToComment = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setupLayout(true);

		currentUser = CommonUtil.getCurrentUser(this.getApplicationContext());
		userId = currentUser.getId();
		userName = currentUser.getName();
		userImage = currentUser.getUser_img();
		userGender = currentUser.getGender();
		
        taskDao = new TaskDao(this.getApplicationContext());
        taskTableDao = new TaskSubjectDao(this.getApplicationContext());
        localTaskDao = new UserTaskDao(this.getApplicationContext());
        groupDao = new GroupDao(this.getApplicationContext());
		
		comments = new ArrayList<TaskCommentEntity>();
		
		Bundle bundle = this.getIntent().getExtras();
		// Missing extras fall back to group 0, task 0, type -3 and table -1.
		groupId = bundle.getInt("group_id",0);
		taskId = bundle.getInt("task_id",0);
		taskType = bundle.getInt("task_type",-3);
		taskTable = bundle.getInt("task_table",-1);
		
		// Without an explicit table, the table is inferred from the group: a positive groupId
		// means table 1, and 0 or a negative value means table 0.
		if(taskTable == -1)
		{
			if(groupId > 0)
			{
				taskTable = 1;
			}
			else
			{
				taskTable = 0;
			}
		}
		
		// currentGroup stays null when no stored group has this id; showTaskDetail and onClick
		// check for that.
		String whereClause = "group_id" + "='" + groupId + "'";
		ArrayList<GroupEntity> groupEntities = groupDao.queryBySelection(whereClause);
		if(groupEntities.size() > 0)
		{
			currentGroup = groupEntities.get(0);
		}
		
		fileLoader = new ImageLoader();
		
        int mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCacheParams cacheParams = new ImageCacheParams(this.getApplicationContext(), "zalridex_bbm_cache");
        
        cacheParams.applyDefaults();
        
        // The image fetcher must exist before the CommentAdapter below, which receives it, and
        // before showTaskDetail loads avatars and pictures.
        imageLoader = new ImageFetcher(this.getApplicationContext(), mImageThumbSize);
        imageLoader.initialize();
        imageLoader.addImageCache(getSupportFragmentManager(), cacheParams);
		
		enableHomeUp();
		
		backLabel = getString(R.string.taskdetail_title_content);;
		setActionBarTitle(backLabel);
		
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.activity_taskdetail, null);
		addToContent(rootLayout);
		
		rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
		
		groupLayout = (RelativeLayout)rootLayout.findViewById(R.id.groupLayout);
		groupNameText = (TextView)rootLayout.findViewById(R.id.groupNameText);
		
		groupLayout.setOnClickListener(this);
		
		replyHint = (TextView)rootLayout.findViewById(R.id.replyHint);
		agreeLayout = (LinearLayout)rootLayout.findViewById(R.id.agreeLayout);
		agreeRadio = (RadioButton)rootLayout.findViewById(R.id.agreeRadio);
		voiceToggle = (ImageView)rootLayout.findViewById(R.id.voiceToggle);
		commentInput = (EditText)rootLayout.findViewById(R.id.commentInput);
		voiceRecordButton = (TextView)rootLayout.findViewById(R.id.voiceRecordButton);
		sendButton = (ImageView)rootLayout.findViewById(R.id.sendButton);

		replyHint.setOnClickListener(this);
		agreeLayout.setOnClickListener(this);
		agreeRadio.setOnClickListener(this);
		
		voiceToggle.setOnTouchListener(this);
		sendButton.setOnTouchListener(this);
		voiceRecordButton.setOnClickListener(this);
		// The record button has its own touch listener, separate from the activity's onTouch,
		// which handles the avatar, toggle and send button.
		voiceRecordButton.setOnTouchListener(recordTouchListener);
		
		refreshListView = (PullToRefreshListView)rootLayout.findViewById(R.id.refreshListView);
		
		ListView realListView = refreshListView.getRefreshableView();
		
		headerLayout = (LinearLayout)inflater.inflate(R.layout.taskdetail_head, null);

		posterAvatar = (RecyclingImageView)headerLayout.findViewById(R.id.posterAvatar);
		posterName = (TextView)headerLayout.findViewById(R.id.posterName);
		posterGenderIcon = (ImageView)headerLayout.findViewById(R.id.posterGenderIcon);
		timeText = (TextView)headerLayout.findViewById(R.id.timeText);
		addressText = (TextView)headerLayout.findViewById(R.id.addressText);
		addressLayout = (LinearLayout)headerLayout.findViewById(R.id.addressLayout);
		distanceText = (TextView)headerLayout.findViewById(R.id.distanceText);
		titleText = (TextView)headerLayout.findViewById(R.id.titleText);
		contentText = (TextView)headerLayout.findViewById(R.id.contentText);
		voiceLayout = (LinearLayout)headerLayout.findViewById(R.id.voiceLayout);
		voiceDurationText = (TextView)headerLayout.findViewById(R.id.voiceDurationText);
		singleImage = (RecyclingImageView)headerLayout.findViewById(R.id.singleImage);
		multiImageLayout = (LinearLayout)headerLayout.findViewById(R.id.multiImageLayout);
		viewsText = (TextView)headerLayout.findViewById(R.id.viewsText);
		commentsText = (TextView)headerLayout.findViewById(R.id.commentsText);
		
		// Header and footer are added before setAdapter because older platform versions reject
		// addHeaderView after an adapter is set.
		realListView.addHeaderView(headerLayout);
		
		footerView = inflater.inflate(R.layout.load_footer, null);
		realListView.addFooterView(footerView);
		footerContainer = (LinearLayout)footerView.findViewById(R.id.footerContainer);
		
		commentAdapter = new CommentAdapter(this,comments,imageLoader,commentClickListener);
		
		realListView.setAdapter(commentAdapter);
		
		realListView.setOnItemClickListener(new CommentItemClickListener(this));
		
		refreshListView.setOnRefreshListener(new TaskDetailRefreshListener(this));
		
		refreshListView.setOnLoadMoreListener(new TaskDetailLoadMoreListener(this));
		
		realListView.setOnTouchListener(new TaskDetailTouchListener(this));
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broad_task_release");
		
		// Registered here and unregistered in onDestroy, so the receiver lives for exactly this
		// activity's lifetime.
		registerReceiver(taskReleaseReceiver, intentFilter);
		
		// The detail and comment loads run as separate background tasks; their results fill
		// taskDetail and comments.
		new TaskDetailLoadTask(this,2).execute();
		
		new CommentLoadTask(this, 0).execute();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Group 2 is the share action and group 1 the overflow options; onMenuItemSelected tells
		// them apart by these group ids.
		SubMenu addSubMenu = menu.addSubMenu(2, 0, 0, getString(R.string.task_nav_share_hint));
		MenuItem item0 = addSubMenu.getItem();
		item0.setIcon(R.drawable.icon_share);
		item0.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		SubMenu optionsMenu = menu.addSubMenu(1, 0, 0, getString(R.string.task_nav_tx));
		// Edit (id 1) and delete (id 2) are offered only to the poster and only when status is not
		// 102, checked against taskDetail at the time the menu is built. Report (id 3) is always
		// present.
		if(taskDetail != null
				&& taskDetail.getPoster_id() == userId
				&& (taskDetail.getStatus() != 102))
		{
			optionsMenu.add(1, 1, 0, getString(R.string.taskdetail_edit));
			optionsMenu.add(1, 2, 0, getString(R.string.taskdetail_delete));
		}
		
		optionsMenu.add(1, 3, 0, getString(R.string.taskdetail_report));
		MenuItem optionsItem = optionsMenu.getItem();
		optionsItem.setIcon(R.drawable.ic_menu_more);
		optionsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy()
	{
		unregisterReceiver(taskReleaseReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		// A title equal to backLabel closes the screen with the backward slide animation before
		// the id switch runs.
		if(backLabel.equals(item.getTitle()))
		{
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
        switch (item.getItemId()) { 
            // The home item only breaks, so the method returns false for it.
            case android.R.id.home:
                break;
            default:
            	
            	int groupId = item.getGroupId();
    			
    			if(groupId == 1)
    			{
    				if(taskDetail != null
    						&& taskDetail.getPoster_id() == userId)
    				{
    					// Ownership and status are checked again here, so edit and delete never
    					// act on a post the user does not own or one with status 102.
    					if(taskDetail.getStatus() != 102)
    					{
	    					if(item.getItemId() == 1)
	    					{
	    						Intent intent = new Intent(TaskDetailActivity.this, TaskReleaseActivity.class);
	    						intent.putExtra("activity", taskDetail.getActivity());
	    						intent.putExtra("task_id", taskDetail.getTid());
	    						intent.putExtra("group_id", taskDetail.getGroup_id());
	    						intent.putExtra("task_table",taskDetail.getTask_table());
	    						startActivity(intent);
	    						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	    					}
	    					else if(item.getItemId() == 2)
	    					{
	    						ListDialogs.showListDialog(this, getString(R.string.taskdetail_delete_task_sure), getResources().getStringArray(R.array.yes_or_not), new DeleteTaskOptionListener(this));
	    					}
    					}
    				}
    			}
    			else if(groupId == 2)
    			{
    				// Sharing needs the loaded detail; without it the switch breaks and false is
    				// returned.
    				if(taskDetail == null)
    				{
    					break;
    				}
    				
    				String thumnail = "";
    				if(taskDetail.getSmall_tpic() != null && taskDetail.getSmall_tpic().size() > 0)
    				{
    					thumnail = taskDetail.getSmall_tpic().get(0).getUrl();;
    				}
    				// The share type is 1 only for task_table 1 and 0 for everything else; the
    				// thumbnail is the first small picture's URL, or "" when there are none.
    				int type = taskDetail.getTask_table() == 1 ? 1 : 0;
    				CommonUtil.shareTask(this, taskDetail.getPub_desc(), thumnail, taskDetail.getTid(),type);
    			}
    			
                // Items from either group, including report (id 3), are also passed to the
                // superclass handler.
                return super.onMenuItemSelected(featureId, item); 
        }
        return false;
	}
	
	@Override
	protected void onPause()
	{
		CommonUtil.markPaused(1);
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		CommonUtil.markResumed(this.getApplicationContext(),0);
		super.onResume();
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		 // Every touch is consumed (true is returned). The view is dimmed on press and restored on
		 // release or cancel, and actions run only on release.
		 switch(event.getAction()){

         case MotionEvent.ACTION_DOWN:
            CommonUtil.changeBrightness(view, -50);
             break;

         case MotionEvent.ACTION_UP:
        	 CommonUtil.changeBrightness(view, 0);
        	 if(view.getId() == posterAvatar.getId())
        	 {
        		 Intent intent;
        		 intent = new Intent(this, UserIndexActivity.class);
        		 intent.putExtra("user_id", taskDetail.getPoster_id());
        		 
        		 startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);	
        	 }
        	else if(view.getId() == voiceToggle.getId())
         	 {
        		 // Switching to voice hides the keyboard and the text controls and shows the
        		 // record button; switching back restores the text box and send button.
        		 if(voiceMode == 0)
        		 {
        			 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        			 imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        			 
        			 commentInput.setVisibility(View.GONE);
        			 sendButton.setVisibility(View.GONE);
        			 voiceRecordButton.setVisibility(View.VISIBLE);
        			 
        			 voiceToggle.setImageResource(R.drawable.btn_text);
        			 
        			 voiceMode = 1;
        		 }
        		 else if(voiceMode == 1)
        		 {
        			 voiceRecordButton.setVisibility(View.GONE);
        			 commentInput.setVisibility(View.VISIBLE);
        			 sendButton.setVisibility(View.VISIBLE);
        			 
        			 voiceToggle.setImageResource(R.drawable.btn_micphone);
        			 
        			 voiceMode = 0;
        		 }
        	 }
        	//发送评论按钮
        	else if(view.getId() == sendButton.getId())
        	{
        		// The send button acts only in text mode; voice comments are sent from the record
        		// flow through sendReply.
        		if(voiceMode == 0)
        		{
        			// Input is trimmed, so a comment of only spaces sends nothing.
        			String comment = commentInput.getEditableText().toString().trim();
                    
                    if(!StringUtils.isEmpty(comment))
                    {
                    	int targetId = replyToUserId;
                    	TaskCommentEntity parentComment = replyToComment;
                    	
                    	// A reply to a comment whose poster id is positive gets a localized "reply
                    	// to <name> says" prefix before the text.
                    	if(parentComment != null
                    			&& parentComment.getPoster_id() > 0)
                    	{
                    		comment = getString(R.string.taskdetail_task_comments_replay_to) + parentComment.getPoster_name() +  getString(R.string.taskdetail_task_comments_replay_say) + comment;
                    	}
                    	
                    	// Sent as type 0 with no voice file and zero duration; the box is cleared
                    	// only after a send is started.
                    	sendComment(0, targetId, comment, null, 0, anonymous,parentComment);
                    	
                    	hideKeyboard(false);
                    	commentInput.setText("");
                    }
        		}
        	}
			break;
         case MotionEvent.ACTION_CANCEL: 
        	 CommonUtil.changeBrightness(view, 0);
             break; 
         default:
        	 break;
		 }
		return true;
		
	}
}
