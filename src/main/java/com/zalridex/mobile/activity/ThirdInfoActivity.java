/*
 * Collects a name, gender, school and avatar after a third-party login, then submits them through
 * ThirdPartyRegisterTask. A locked CustomViewPager holds the single form page, and its prev and
 * next buttons do all navigation: prev or Back on the first page asks whether to leave, and next
 * on the last page validates and submits. The school arrives by local broadcast from the city and
 * university pickers. The avatar goes through a pick or camera result, is saved by
 * saveAvatarFromUri, then cropped by CropImage, and the crop result sets avatarPath and the
 * preview.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.view.CustomViewPager;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.TouchView.RecyclingBitmapDrawable;

public class ThirdInfoActivity extends BmBaseActivity implements
		OnTouchListener {

	private ViewGroup pagerRoot;
	private CustomViewPager viewPager;
	List<View> pageViews;
	private View infoPageView;

	EditText nameInput;
	EditText schoolInput;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private LinearLayout maleOption;
	private LinearLayout femaleOption;
	private RecyclingImageView avatarView;
	LinearLayout nextButton;
	private LinearLayout prevButton;
	TextView titleText;
	ProgressBar progressBar;

	private String pageTitle;

	String avatarPath;
	String extraInfo;
	String extraText;

	String name;
	String schoolCode = "";
	int gender = 1;
	int userId;
	SharedPreferences preferences;
	int pageIndex = 0;

	private boolean receiverRegistered = false;

	/**
	 * Read from the "share" extra, with -1 when the extra is absent.
	 */
	int shareFlag = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);

		preferences = getSharedPreferences("account", Activity.MODE_PRIVATE);
		Bundle bundle = getIntent().getExtras();
		// The caller must supply extras, because both getInt calls read from this bundle directly.
		userId = bundle.getInt("user_id");
		shareFlag = bundle.getInt("share", -1);

		// 设置页面标题
		pageTitle = getString(R.string.third_info);
		setActionBarTitle(pageTitle);

		// 设置页面内容视图
		pageViews = new ArrayList<View>();
		infoPageView = inflater.inflate(R.layout.third_login_info, null);
		pageViews.add(infoPageView);
		pagerRoot = (ViewGroup) inflater.inflate(R.layout.custom_pager, null);
		viewPager = (CustomViewPager) pagerRoot.findViewById(R.id.pager);
		nextButton = (LinearLayout) pagerRoot.findViewById(R.id.button_next);
		prevButton = (LinearLayout) pagerRoot.findViewById(R.id.button_prev);
		titleText = (TextView) pagerRoot.findViewById(R.id.viewpager_title);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		progressBar = (ProgressBar) pagerRoot.findViewById(R.id.footer_progress);

		viewPager.setAdapter(new ThirdInfoPagerAdapter());
		viewPager.setOnPageChangeListener(new ThirdInfoPageChangeListener());
		viewPager.setFocusable(true);
		// Swiping is locked, so pages change only through setCurrentItem from the prev button or
		// the Back key.
		viewPager.lockSwipe();

		// 初始化个人信息页面
		maleOption = (LinearLayout) infoPageView.findViewById(R.id.option_male);
		femaleOption = (LinearLayout) infoPageView
				.findViewById(R.id.option_female);
		schoolInput = (EditText) infoPageView.findViewById(R.id.input_school);
		maleOption.setOnClickListener(this);
		femaleOption.setOnClickListener(this);
		schoolInput.setOnClickListener(this);
		nameInput = (EditText) infoPageView.findViewById(R.id.input_name);
		maleButton = (RadioButton) infoPageView.findViewById(R.id.button_male);
		femaleButton = (RadioButton) infoPageView
				.findViewById(R.id.button_female);
		maleButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
		avatarView = (RecyclingImageView) infoPageView.findViewById(R.id.wa_avatar);
		// The avatar uses a touch listener rather than a click listener, so it can dim on press
		// and open the source dialog on release.
		avatarView.setOnTouchListener(this);
		// 默认焦点在姓名
		nameInput.requestFocus();

		titleText.setText(getString(R.string.select_school_hint));

		addToContent(pagerRoot);
	}// onCreate

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Pressing dims the view by 50, and release or cancel puts it back to 0; only a
			// release opens the dialog.
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(v, 0);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(v, 0);
			if(v.getId() == avatarView.getId()){
				showAvatarSourceDialog();
			}
			break;
		default:
			;
		}
		// Returning true consumes the whole gesture, so later events keep arriving for this view.
		return true;
	}

	@Override
	public void onClick(View v) {
		// The prev button and the Back key in onKeyDown share the same rule: leave on page 0,
		// otherwise go back one page.
		if (v == prevButton) {
			// 当前为第一页则提示退出
			if (pageIndex == 0) {
				showExitDialog();
			} else {
				// 滑到上一个页面
				viewPager.setCurrentItem(pageIndex - 1);
			}// else
		} else if (v == nextButton) {
			// 当前为最后一页则提交数据
			if (pageIndex == pageViews.size() - 1) {
				// 检查姓名
				name = nameInput.getText().toString();
				// Checks run in order and stop at the first failure. For example, "A" fails the 2
				// to 6 length check, while "Al" passes it and is then passed to
				// CommonUtil.isValidName.
				if (name.equals("")) {
					nameInput.setError(getString(R.string.input_name));
					nameInput.requestFocus();
					return;
				} else if (name.length() < 2 || name.length() > 6) {
					nameInput.setError(getString(R.string.name_length_error));
					nameInput.requestFocus();
					return;
				} else if (!CommonUtil.isValidName(name)) {
					nameInput.setError(getString(R.string.name_length_error));
					nameInput.requestFocus();
					return;
				}
				
				// schoolCode starts as "" and is set only by universityReceiver, so a school must
				// be picked before submit.
				if(schoolCode.equals("")){
					schoolInput.setError(getString(R.string.input_school));
					return;
				}
				// With no avatar yet, the source dialog opens instead of submitting, so an avatar
				// is also required.
				if(avatarPath == null || avatarPath.equals("")){
					showAvatarSourceDialog();
					return;
				}

				// Next is made unclickable while the task runs, so a second tap cannot start
				// another registration.
				nextButton.setClickable(false);
				progressBar.setVisibility(View.VISIBLE);
				ThirdPartyRegisterTask registerTask = new ThirdPartyRegisterTask(this);
				registerTask.execute(new String[0]);
			}

		} else if(v == maleOption || v == maleButton){
			maleButton.setChecked(true);
			femaleButton.setChecked(false);
			// Gender 1 is male and 0 is female, as registration stores it. The field default of 1
			// applies even when neither button has been checked.
			gender = 1;
		} else if(v == femaleOption || v == femaleButton){
			maleButton.setChecked(false);
			femaleButton.setChecked(true);
			gender = 0;
		} else if(v == schoolInput){
			// The flag keeps the receiver from being registered twice when the school field is
			// tapped again. onDestroy reads the same flag to decide whether to unregister.
			if (!receiverRegistered) {
				receiverRegistered = true;
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("broad_modify_university");
				LocalBroadcastManager.getInstance(this).registerReceiver(
						universityReceiver, intentFilter);
			}
			Intent intent = new Intent(this, CityListActivity.class);
			// The source value is passed through CityListActivity to UniversityListActivity, which
			// uses it to choose the broadcast action it sends back.
			intent.putExtra("source", "ThirdInfoActivity");
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
		}
	}

	private class ThirdInfoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * The adapter returns the page view itself as the key, so isViewFromObject can compare by
		 * identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

	}// PagerAdapter

	class ThirdInfoPageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			pageIndex = position;
			// 设置页面标题
			if (pageIndex == 0) {
				titleText.setText(getString(R.string.select_school_hint));
			}
		}

	}// ThirdInfoPageChangeListener

	@Override
	protected void onDestroy() {
		// Unregistering without a prior registration is avoided by checking the flag first.
		if(receiverRegistered){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					universityReceiver);
		}
		BitmapUtil.releaseImageView(avatarView);
		super.onDestroy();
	}
	
	/**
	 * 选择学校
	 */
	private BroadcastReceiver universityReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The display text is built as "category(university)", for example "X(Y)" for category
			// X and university Y.
			schoolCode = intent.getStringExtra("uni_code");
			String categoryName = intent.getStringExtra("category_name");
			String uniName = intent.getStringExtra("uni_name");
			schoolInput.setText(categoryName + "(" + uniName + ")");
		}

	};

	private void showAvatarSourceDialog(){
		ListDialogs.showListDialog(this, getString(R.string.select_photo_title),
				getResources().getStringArray(R.array.photo_source_items),
				new PhotoSourceListener(this));
	}

	/**
	 * 显示退出提示选择对话框
	 */
	private void showExitDialog() {
		ListDialogs.showListDialog(this, getString(R.string.exit_hint),
				getResources().getStringArray(R.array.back_login_home),
				new ThirdInfoLoginRedirectListener(this));
	}// showExitDialog

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 当前为第一页则提示退出
			if (pageIndex == 0) {
				showExitDialog();
			} else {
				// 滑到上一个页面
				viewPager.setCurrentItem(pageIndex - 1);
			}
		}
		// Returning false after handling Back leaves the event unconsumed, so the normal Back
		// handling in the framework still gets the key.
		return false;
	}

	private File avatarFile;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (resultCode == RESULT_OK) {
			// Codes 0 and 1 are a picked content URI and a camera photo at a fixed path, and both
			// are passed through saveAvatarFromUri. Code 2 is the crop result that
			// saveAvatarFromUri requests.
			switch (requestCode) {
			case 0:
				Uri selectedImage = imageReturnedIntent.getData();
				saveAvatarFromUri(selectedImage);
				break;
			case 1:
				Uri photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg"));
				saveAvatarFromUri(photoUri);
				break;
			case 2:
				if (imageReturnedIntent.getExtras() != null) {
					String resultPath = imageReturnedIntent
							.getStringExtra("image-path");
					
					// avatarPath is set before the preview is decoded, so a failure while decoding
					// still leaves the path set for submit, with the preview unchanged.
					avatarFile = new File(resultPath);
					avatarPath = avatarFile.getAbsolutePath();
					
					try {
						getApplicationContext();
						// The cropped file is loaded scaled down by a factor of 5 and given
						// rounded corners of 20 before it is shown.
						Bitmap bitmap = BitmapUtil.loadScaledBitmap(avatarPath, 5);
						Bitmap bitmap2 = BitmapUtil.toRoundCorner(bitmap, 20);
						
						RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(getResources(),bitmap2);
						avatarView.setImageDrawable(drawable);
						
					} catch (Exception ex) {
					}
					
					// 清除原始文件和拍照生成的文件
					File tempFile = new File(Environment.getExternalStorageDirectory()
							+ "/DCIM/Camera/temp.jpg");
					if (tempFile.exists()) {
						tempFile.delete();
					}
					
					tempFile = new File(AppConstants.imageDir + "/TEMP.jpg");
					if (tempFile.exists()) {
						tempFile.delete();
					}
				}// if
				break;
			default:
				break;
			}// switch
		}// if
	}// onActivityResult
	
	/**
	 * The URI is decoded and saved to a new image file, passing 800 to saveBitmap. If decoding
	 * runs out of memory, it decodes again as RGB_565 with inSampleSize 4, so each side is a
	 * quarter and the image has 1/16 of the pixels, and passes 600 instead. The saved file is then
	 * handed to CropImage.
	 */
	private void saveAvatarFromUri(Uri avatarUri) {
		try {
			File newFile = null;
			try {
				ContentResolver cr = this.getContentResolver();
				InputStream in = cr.openInputStream(avatarUri);
				Bitmap bitmap;
				try {
					bitmap = BitmapFactory.decodeStream(in);// 将输入流转成bitmap
				} finally {
					// The stream is closed in finally, so it is released even when decoding throws
					// OutOfMemoryError and the retry opens a new stream.
					CommonUtil.closeQuietly(in);
				}
				newFile = ImageFileUtil.saveBitmap(bitmap,ImageFileUtil.createImageFileName(),0,800);
			} catch (OutOfMemoryError e) {
				try {
					// try to decode the bitmap again with in sample size
					ContentResolver cr = this.getContentResolver();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inJustDecodeBounds = false;
					options.inSampleSize = 4;
					InputStream in = cr.openInputStream(avatarUri);
					Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in, null,options);
					} finally {
						CommonUtil.closeQuietly(in);
					}
					newFile = ImageFileUtil.saveBitmap(bitmap,ImageFileUtil.createImageFileName(),0,600);
				} catch (OutOfMemoryError e2) {
					// If the reduced decode also runs out of memory, the method shows a toast and
					// returns without starting the crop.
					Toast.makeText(this, getString(R.string.image_pick_error), Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception e) {
				Toast.makeText(this, getString(R.string.image_to_big_hint), Toast.LENGTH_SHORT).show();
				return;
			}

			// 调用图片裁剪Activity
			Intent intent = new Intent(this, CropImage.class);
			intent.putExtra("image-path", newFile.getPath());
			intent.putExtra("scale", true);
			// An aspect of 2 by 2 asks CropImage for a square crop.
			intent.putExtra("aspectX", 2);
			intent.putExtra("aspectY", 2);
			// Request code 2 sends this result to the crop branch of onActivityResult.
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
		} catch (Exception e) {
			// The outer catch covers failures after decoding, such as starting CropImage.
			Toast.makeText(this, "photoPickerNotFoundText",
					Toast.LENGTH_LONG).show();
		}
	}
	
}// ThirdInfoActivity
