package com.zalridex.mobile.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.GroupListAdapter;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.view.PullToRefreshListView;
import com.zalridex.mobile.view.PullToRefreshScrollView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import com.weibo.net.Weibo;

import eu.janmuller.android.simplecropimage.CropImage;

/**
 * 用户主页: the profile and groups of user_id (tab "info", pull reloads the profile) and the
 * user's tasks (tab "tasks", pull reloads, the last row loads more). On the own page the avatar,
 * the cover picture and the sina / renren bindings can be changed, and profile edits sent by the
 * setting screens come back through UserInfoChangeReceiver.
 */
public class UserIndexActivity extends BmBaseActivity {

	/** 页面所属用户ID
	 */
	int userId;

	/** 页面所属用户
	 */
	UserEntity user;

	/** 当前登录用户
	 */
	UserEntity currentUser;

	/** 是否自己的主页
	 */
	boolean ownPage;

	TextView userNameView;
	TextView titleNameView;
	TextView descText;
	TextView starText;
	TextView schoolText;
	TextView universityText;
	TextView universityLabel;
	TextView genderText;

	ImageView genderIcon;
	ImageView sinaBindIcon;
	ImageView renrenBindIcon;
	RecyclingImageView avatarImage;
	RecyclingImageView themePicImage;

	TextView infoTab;
	TextView tasksTab;

	PullToRefreshScrollView infoScroll;
	ListView groupList;
	GroupListAdapter groupAdapter;

	PullToRefreshListView taskPullList;
	ListView taskList;
	TaskListAdapter taskAdapter;
	View loadFooter;

	ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();
	ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();

	/** 下一页任务
	 */
	int page = 1;

	boolean sinaBound;
	boolean renrenBound;
	/** 群组尚未载入
	 */
	boolean firstLoad = true;
	/** 还有更多任务可载入
	 */
	boolean pendingLoad;

	/** 选取的图片作为封面(否则作为头像)
	 */
	private boolean pickingThemePic;

	private UserGroupsLoadListener groupsLoader;

	private UserInfoChangeReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);

		Bundle extras = getIntent().getExtras();
		userId = extras.getInt("user_id", -1);

		currentUser = CommonUtil.getCurrentUser(getApplicationContext());
		ownPage = userId == CommonUtil.getUserId(getApplicationContext());
		// 本地已存的用户资料先显示,随后从服务器刷新
		user = new UserDao(getApplicationContext()).findByUserId(userId);

		int size = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCache imageCache = new ImageCache(getApplicationContext(), "zalridex_bbm_cache");
		imageCache.initialize();
		imageLoader = new ImageFetcher(getApplicationContext(), size);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), imageCache);

		enableHomeUp();

		RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.user_index, null);
		addToContent(root);

		titleNameView = (TextView) root.findViewById(R.id.user_title_name);
		infoTab = (TextView) root.findViewById(R.id.user_tab_info);
		tasksTab = (TextView) root.findViewById(R.id.user_tab_tasks);
		infoTab.setOnClickListener(this);
		tasksTab.setOnClickListener(this);

		// 资料页
		infoScroll = (PullToRefreshScrollView) root.findViewById(R.id.user_info_scroll);
		View info = inflater.inflate(R.layout.user_index_info, null);
		// child 1 of a pull view is the wrapped ScrollView (child 0 is the pull header)
		((ViewGroup) infoScroll.getChildAt(1)).addView(info);
		infoScroll.setOnRefreshListener(new ItemRefreshListener(this));

		themePicImage = (RecyclingImageView) info.findViewById(R.id.user_theme_pic);
		avatarImage = (RecyclingImageView) info.findViewById(R.id.user_avatar);
		userNameView = (TextView) info.findViewById(R.id.user_name);
		genderIcon = (ImageView) info.findViewById(R.id.user_gender_icon);
		genderText = (TextView) info.findViewById(R.id.user_gender);
		universityLabel = (TextView) info.findViewById(R.id.user_university_label);
		starText = (TextView) info.findViewById(R.id.user_star);
		schoolText = (TextView) info.findViewById(R.id.user_school);
		universityText = (TextView) info.findViewById(R.id.user_university);
		descText = (TextView) info.findViewById(R.id.user_desc);
		sinaBindIcon = (ImageView) info.findViewById(R.id.user_sina_bind);
		renrenBindIcon = (ImageView) info.findViewById(R.id.user_renren_bind);
		View bindRow = info.findViewById(R.id.user_bind_row);

		groupList = (ListView) info.findViewById(R.id.user_group_list);
		groupAdapter = new GroupListAdapter(this, groups, imageLoader);
		groupList.setAdapter(groupAdapter);
		groupList.setOnItemClickListener(new UserGroupClickListener(this));

		// 自己的主页: 头像、封面、绑定可修改
		if (ownPage) {
			avatarImage.setOnClickListener(this);
			themePicImage.setOnClickListener(this);
			sinaBindIcon.setOnClickListener(this);
			renrenBindIcon.setOnClickListener(this);
			bindRow.setVisibility(View.VISIBLE);
			info.findViewById(R.id.profile_valid).setVisibility(View.VISIBLE);
			info.findViewById(R.id.profile_valid).setOnClickListener(this);
			// the rows showing the gender, the star sign and the description open their input screen
			((View) genderText.getParent()).setOnClickListener(this);
			((View) starText.getParent()).setOnClickListener(this);
			descText.setOnClickListener(this);
			showBindState();
		} else {
			// 他人的主页: 已绑定的新浪微博、人人可查看
			sinaBindIcon.setOnClickListener(this);
			renrenBindIcon.setOnClickListener(this);
		}

		// 任务页
		taskPullList = (PullToRefreshListView) root.findViewById(R.id.user_task_list);
		taskList = taskPullList.getRefreshableView();
		loadFooter = inflater.inflate(R.layout.load_footer, null);
		taskList.addFooterView(loadFooter);
		loadFooter.setVisibility(View.GONE);
		taskAdapter = new TaskListAdapter(this, tasks, imageLoader, 0);
		taskList.setAdapter(taskAdapter);
		taskPullList.setOnRefreshListener(new RefreshListener(this));
		taskPullList.setOnLoadMoreListener(new UserTasksLoadMoreListener(this));
		taskList.setOnItemClickListener(new UserTaskClickListener(this));

		if (user != null) {
			showUser();
		}

		groupsLoader = new UserGroupsLoadListener(this);

		// 资料修改广播
		receiver = new UserInfoChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("broad_modify_name");
		filter.addAction("broad_modify_gender");
		filter.addAction("broad_modify_star");
		filter.addAction("broad_modify_university");
		filter.addAction("broad_modify_school");
		filter.addAction("broad_modify_desc");
		filter.addAction("broad_modify_renren");
		registerReceiver(receiver, filter);

		showProgress(true);
		new UserInfoLoadTask(this, (byte) 0).execute(new String[0]);
		new TasksLoadTask(this, 0).execute(new String[0]);
	}

	/**
	 * Fills the profile views from user.
	 */
	void showUser() {
		userNameView.setText(user.getName());
		titleNameView.setText(user.getName());
		setActionBarTitle(user.getName());
		if (user.getGender() == 0) {
			genderIcon.setImageResource(R.drawable.user_center_female);
			genderText.setText(getString(R.string.female));
		} else if (user.getGender() == 1) {
			genderIcon.setImageResource(R.drawable.user_center_male);
			genderText.setText(getString(R.string.male));
		}
		universityLabel.setText(user.getUniversity());
		universityText.setText(user.getUniversity());
		schoolText.setText(user.getSchool());
		starText.setText(user.getStar());
		if (user.getDesc() == null || user.getDesc().length() == 0) {
			descText.setText(getString(R.string.no_description));
		} else {
			descText.setText(user.getDesc());
		}
		if (user.getUser_img() != null) {
			imageLoader.loadImage(CommonUtil.getFullUrl(user.getUser_img()), avatarImage,
					user.getGender(), -1);
		}
		if (user.getTheme_pic() != null) {
			imageLoader.loadImage(CommonUtil.getFullUrl(user.getTheme_pic()), themePicImage, -1, 0);
		}
		if (!ownPage) {
			showBindState();
		}
	}

	/**
	 * Bound when the binding's first entry is not "#" (UnbindTask writes "#" on unbinding).
	 */
	void showBindState() {
		UserEntity shown = ownPage ? currentUser : user;
		if (shown == null) {
			return;
		}
		sinaBound = isBound(shown.getSina_bind());
		renrenBound = isBound(shown.getRenren_bind());
		sinaBindIcon.setImageResource(sinaBound ? R.drawable.user_new_sina_on : R.drawable.user_new_sina_off);
		renrenBindIcon.setImageResource(renrenBound ? R.drawable.user_new_renren_on
				: R.drawable.user_new_renren_off);
	}

	private static boolean isBound(ArrayList<String> bind) {
		return bind != null && bind.size() > 0 && !"#".equals(bind.get(0));
	}

	/**
	 * After the profile: the groups, the first time only.
	 */
	void loadGroups() {
		groupsLoader.onLoadMore();
	}

	@Override
	public void onClick(View v) {
		if (v == infoTab) {
			infoScroll.setVisibility(View.VISIBLE);
			taskPullList.setVisibility(View.GONE);
		} else if (v == tasksTab) {
			infoScroll.setVisibility(View.GONE);
			taskPullList.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.profile_valid) {
			// 身份验证
			Intent intent = new Intent(this, MyValidActivity.class);
			intent.putExtra("name", currentUser.getName());
			intent.putExtra("university", currentUser.getUniversity());
			// the stored status: VerifyUploadTask saves an upload's status 1 there, not in currentUser
			intent.putExtra("verify_status", CommonUtil.getCurrentUser(getApplicationContext()).getVerify_status());
			startActivity(intent);
		} else if (v == genderText.getParent() || v == starText.getParent() || v == descText) {
			Intent intent = new Intent(this, SettingInputActivity.class);
			if (v == descText) {
				intent.putExtra("action", "broad_modify_desc");
				intent.putExtra("title", getString(R.string.uindex_modify_desc));
				intent.putExtra("text", currentUser.getDesc() == null ? "" : currentUser.getDesc());
				intent.putExtra("isdesc", true);
			} else if (v == starText.getParent()) {
				intent.putExtra("action", "broad_modify_star");
				intent.putExtra("title", getString(R.string.uindex_modify_birthday));
				intent.putExtra("birthday", currentUser.getBirthday());
			} else {
				intent.putExtra("action", "broad_modify_gender");
				intent.putExtra("title", getString(R.string.uindex_modify_gender));
				intent.putExtra("gender", currentUser.getGender());
			}
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		} else if (v == avatarImage || v == themePicImage) {
			pickingThemePic = v == themePicImage;
			ListDialogs.showListDialog(this, null, getResources().getStringArray(R.array.photo_sources),
					new PhotoSourceListener(this));
		} else if ((v == sinaBindIcon || v == renrenBindIcon) && !ownPage) {
			// 查看对方绑定的微博或人人, 用自己绑定的授权读取
			boolean sina = v == sinaBindIcon;
			ArrayList<String> mine = sina ? currentUser.getSina_bind() : currentUser.getRenren_bind();
			if ((sina ? sinaBound : renrenBound) && isBound(mine)) {
				String url = (sina ? user.getSina_bind() : user.getRenren_bind()).get(0);
				Intent intent = new Intent(this, sina ? SinaBindActivity.class : RenrenBindActivity.class);
				intent.putExtra("name", user.getName());
				intent.putExtra(sina ? "sina_id" : "renren_uid", url.substring(url.lastIndexOf('/') + 1));
				startActivity(intent);
				overridePendingTransition(R.anim.activity_enter_ios, R.anim.activity_exit_ios);
			}
		} else if (v == sinaBindIcon) {
			if (sinaBound) {
				ListDialogs.showListDialog(this, null, getResources().getStringArray(R.array.user_unbind_items),
						new UnbindChoiceListener(this, 0));
			} else {
				Weibo weibo = Weibo.getInstance();
				weibo.setupConsumerConfig("", "");
				weibo.setRedirectUrl("");
				weibo.authorize(this, new UserSinaAuthListener(this));
			}
		} else if (v == renrenBindIcon) {
			if (renrenBound) {
				ListDialogs.showListDialog(this, null, getResources().getStringArray(R.array.user_unbind_items),
						new UnbindChoiceListener(this, 1));
			} else {
				Intent intent = new Intent(this, RenrenWebViewActivity.class);
				intent.putExtra("renren_flag", "bind");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_enter_ios, R.anim.activity_exit_ios);
			}
		}
		super.onClick(v);
	}

	/**
	 * Same gallery / camera handling as RegisterActivity: the picture is saved, cropped (request
	 * 2), then uploaded as the avatar or the cover picture.
	 */
	private void handlePickedImage(Uri uri) {
		File file;
		try {
			ContentResolver resolver = getContentResolver();
			InputStream in = resolver.openInputStream(uri);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
			file = ImageFileUtil.saveBitmap(bitmap, ImageFileUtil.createImageFileName(), 0, 800);
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.save_photo_error), Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra(CropImage.IMAGE_PATH, file.getPath());
		intent.putExtra(CropImage.SCALE, true);
		intent.putExtra(CropImage.ASPECT_X, pickingThemePic ? 3 : 2);
		intent.putExtra(CropImage.ASPECT_Y, 2);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// 相册
		if (requestCode == 0) {
			handlePickedImage(data.getData());
		}
		// 拍照
		else if (requestCode == 1) {
			handlePickedImage(Uri.fromFile(new File(AppConstants.cameraDir + "temp.jpg")));
		}
		// 裁剪结果
		else if (requestCode == 2) {
			String path = data.getStringExtra(CropImage.IMAGE_PATH);
			if (pickingThemePic) {
				new UpdateThemePicTask(this, path).execute(new String[0]);
			} else {
				showProgress(true);
				new UploadAvatarTask(this, path).execute(new String[0]);
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// back from Verify, which saves an upload's status in the stored user: the page's later saves keep it
		currentUser.setVerify_status(CommonUtil.getCurrentUser(getApplicationContext()).getVerify_status());
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
