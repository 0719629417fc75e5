/*
 * Shows the images of a task as a list and adds images that were picked from the gallery, taken
 * with the camera or edited. Its behaviour depends on the "source" extra. onCreate copies the
 * image entities and big-image paths passed in the intent, binds them to a TaskImageAdapter and,
 * only for "TaskListAdapter", adds a green header and starts AlbumLoadTask. Gallery and camera
 * results (request codes 0 and 1) go through handlePickedImage, which opens ImagePkShowActivity
 * with request code 2. The edited result is recompressed into AppConstants.imageDir and appended
 * to imgEntities and bigImagePaths as an image that is not yet uploaded.
 */
package com.zalridex.mobile.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TaskImageAdapter;
import com.zalridex.mobile.api.entity.TaskImgEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 相册Activity
 */
public class AlbumActivity extends BmBaseActivity {
	
	private RelativeLayout rootView;
	RelativeLayout headerView;
	private LinearLayout headerContent;
	private TextView headerTitle;
	/** 相册列表适配器 */
	TaskImageAdapter albumAdapter;
	/** 来源类 */
	String source;
	/** 当前用户 */
	private UserEntity currentUser;
	/** 当前用户id */
	private int userId;
	/** 当前用户用户名 */
	private String userName;
	/** 所有大图所在本地文件路径列表 */
	ArrayList<String> bigImagePaths = new ArrayList<String>();
	/** 所有小图实体类列表 */
	ArrayList<TaskImgEntity> imgEntities = new ArrayList<TaskImgEntity>();
	/** 每次编辑后保存到sd卡的file */
	private File photoFile;
	
	/**
	 * List shown in R.id.album_listview. When the header view is added, item positions it reports
	 * are shifted by one.
	 */
	ListView listView;
	
	/**
	 * Created in onCreate and handed to TaskImageAdapter, so the adapter can post back to this
	 * screen.
	 */
	private Handler handler;
	
	/**
	 * Optional "tid" extra. It is set to "0" when an edited image arrives without one, and it must
	 * be a decimal integer string because onActivityResult parses it with Integer.valueOf.
	 */
	private String taskId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		
		// The launching intent must carry extras with a "source" string, because source.equals is
		// called below and in onKeyDown.
		Bundle extras = getIntent().getExtras();
		source = extras.getString("source");
		
		if (extras.getString("tid") != null) {
			taskId = extras.getString("tid");
		}
		// The serializable extra is cast unchecked to a list of TaskImgEntity and copied, so later
		// additions change only this activity's list.
		if (getIntent().getSerializableExtra("img_list") != null) {
			imgEntities.addAll((ArrayList<TaskImgEntity>) getIntent().getSerializableExtra("img_list"));
		}
		if (extras.getStringArrayList("big_img_list") != null) {
			bigImagePaths.addAll(extras.getStringArrayList("big_img_list"));
		}

		// CommonUtil.getCurrentUser must return a user here. Its id and name are stamped on every
		// image added in onActivityResult.
		currentUser = CommonUtil.getCurrentUser(this);
		userId = this.currentUser.getId();
		userName = this.currentUser.getName();

		new AlbumFinishListener(this);

		rootView = (RelativeLayout) inflater.inflate(R.layout.album, null);
		addToContent(rootView);
		
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.drawable.headbar_okbutton_back);
		imageView.setOnClickListener(new AlbumClickListener(this));
		
		// Must exist before the adapter is built on the line that passes it in.
		handler = new AlbumHandler(this);
		
		listView = (ListView) rootView.findViewById(R.id.album_listview);
		
		// The header is added before setAdapter, which older ListView versions require.
		if (source.equals("TaskListAdapter")) {
		// 用于显示列表头
			headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_custom_header_view, null);
			headerTitle = (TextView) headerView.findViewById(R.id.headerTitle);
			headerContent = (LinearLayout) headerView.findViewById(R.id.headerContent);
			View view = headerView.findViewById(R.id.headerDivider);
			headerContent.setBackgroundColor(getResources().getColor(R.color.custom_green));
			headerView.setBackgroundColor(getResources().getColor(R.color.custom_green));
			headerTitle.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			listView.addHeaderView(headerView);
		}

		albumAdapter = new TaskImageAdapter(this, imgEntities, listView, source, handler);
		listView.setAdapter(albumAdapter);
		// Screens opened from the release page only display images, so taps on rows do nothing
		// there.
		if (!source.equals("TaskReleaseActivity")) {// 不是从任务发布页面进入时才响应列表项点击
			listView.setOnItemClickListener(new AlbumItemClickListener(this));
		}
		// 从任务列表进入时加载相册数据
		if (source.equals("TaskListAdapter")) {
			AlbumLoadTask loadTask = new AlbumLoadTask(this);
			loadTask.execute();
		}

	}

	/**
	 * 把Bitmap压缩为JPEG并保存到图片目录
	 * @param bitmap
	 * @return 保存的文件
	 */
	private static File saveBitmapToFile(final Bitmap bitmap) {
		// Saves the bitmap as "IMG_yyyyMMdd_HHmmss.jpg" under imageDir and creates the directory
		// if needed. Names have one-second resolution, so two saves within the same second write
		// to the same file.
		String smallImageDir = AppConstants.imageDir;
		File f = new File(smallImageDir);

		if (!f.exists()) {
			f.mkdirs();
		}
		String path = smallImageDir + "/" + new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".jpg";
		File file = new File(path);
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// JPEG quality 90 of 100, so the saved copy is usually smaller than the edited original.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 对获取的图片数据进行处理
	 * @param selectedImage
	 */
	private void handlePickedImage(Uri selectedImage) {
		// The first decode only checks that the image fits in memory; the bitmap is not kept. On
		// OutOfMemoryError it retries more cheaply, and only if one decode succeeds is the editor
		// opened. A second OutOfMemoryError or any other failure shows a toast and returns.
		try {
			ContentResolver resolver = getContentResolver();
			try {
				BitmapFactory.decodeStream(resolver.openInputStream(selectedImage));
			} catch (OutOfMemoryError e) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;// 图片格式为：RGB格式存储，即每个像素点占2个字节（即16位）
					options.inPurgeable = true;
					options.inJustDecodeBounds = false;
					// Sample size 4 quarters both sides, and RGB_565 uses 2 bytes per pixel
					// instead of 4. A 4000x3000 photo therefore drops from about 48 MB to
					// 1000x750x2, about 1.5 MB.
					options.inSampleSize = 4;
					BitmapFactory.decodeStream(resolver.openInputStream(selectedImage), null, options);
				} catch (OutOfMemoryError e2) {
					Toast.makeText(this, getString(R.string.outofmemoryErrorText), Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception e) {
				Toast.makeText(this, getString(R.string.publishErrorText), Toast.LENGTH_SHORT).show();
				return;
			}

			Intent intent = new Intent(this, ImagePkShowActivity.class);
			intent.setDataAndType(Uri.fromFile(null), "image/jpeg");
			// Request code 2 routes the editor's answer to the third case of onActivityResult.
			startActivityForResult(intent, 2);

			this.overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_enter);
		} catch (Exception e) {
			Toast.makeText(this, "photoPickerNotFoundText", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle extras;
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:// 打开图库照片
					Uri selectedImage = data.getData();
					handlePickedImage(selectedImage);
					break;
				case 1:// 拍照后的返回
					// The camera result is read from the fixed DCIM/Camera/temp.jpg file, not from
					// the returned intent.
					File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg");
					Uri selectedImage2 = Uri.fromFile(file);
					handlePickedImage(selectedImage2);
					break;
				case 2:// 图片编辑后的返回结果
					extras = data.getExtras();
					if (extras != null) {
						String v = extras.getString("path");
						// 每次编辑后都对图片进行压缩，保存为IMG+时间命名的图片
						Bitmap bitmap = BitmapFactory.decodeFile(v);
						Bitmap smallbitmap = bitmap;
						photoFile = saveBitmapToFile(smallbitmap);
						// 将压缩后的图片作为未上传的图片显示在相册中
						TaskImgEntity takePhotoEntity = new TaskImgEntity();
						// The entity URL and the bigImagePaths entry use the same path, so both
						// lists grow by one item per edited image.
						takePhotoEntity.setUrl(AppConstants.imageDir + "/" + photoFile.getName());
						// 0 marks the image as not yet uploaded.
						takePhotoEntity.setIsupload(0);
						takePhotoEntity.setUid(userId);
						takePhotoEntity.setUname(userName);
						if (taskId == null) {
							taskId = "0";
						}
						takePhotoEntity.setTid(Integer.valueOf(taskId));
						imgEntities.add(takePhotoEntity);
						bigImagePaths.add(AppConstants.imageDir + "/" + photoFile.getName());
						albumAdapter.notifyDataSetChanged();
						// The temporary camera and editor files are deleted only after the
						// compressed copy exists.
						new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg").delete();// 删除拍照后的照片
						new File(AppConstants.imageDir + "/TEMP.jpg").delete();// 删除临时图片
					}
					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The base class's back handling is bypassed here. Result 1 is set only for the release
		// page, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (source.equals("TaskReleaseActivity")) {
				setResult(1);// 从任务发布页面进入时返回结果1
			}
			finish();
			overridePendingTransition(R.anim.activity_from_left_exit, R.anim.activity_from_right_enter);
		}
		return false;
	}

	@Override
	protected void onPause() {
		// Clears the adapter's cache each time the screen leaves the foreground, before the base
		// class reports the pause.
		albumAdapter.clearCache();
		super.onPause();
	}

}
