/*
 * Runs a two-page sign-up in a pager whose swiping is locked, so only the prev and next buttons
 * and the back key change pages. On page 0, Next validates the phone number and starts
 * AskCodeTask. On the last page, it validates nickname, password, real name, city and avatar, then
 * starts CheckCodeTask. onCodeVerified marks the code as accepted and starts RegisterTask. The
 * avatar comes from gallery (request 0) or camera (request 1), is saved and cropped square by
 * CropImage (request 2), then previewed with rounded corners. The first tap on the city field
 * registers UniversityReceiver for "broad_modify_university"; onDestroy unregisters it.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.truba.touchgallery.TouchView.RecyclingBitmapDrawable;

public class RegisterActivity extends BmBaseActivity implements View.OnTouchListener {
	private ViewGroup rootView;
	private View phoneStepView;
	private View detailStepView;
	CustomViewPager pager;
	EditText phoneInput;
	EditText nicknameInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private EditText realNameInput;
	EditText cityInput;
	String phone;
	String nickname;
	String password;
	private String confirmPassword;
	String realName;
	SharedPreferences accountPrefs;
	private File photoFile;
	String photoPath;
	String email;
	int userId;
	int codeCountdown;

	List<View> pages;

	private LinearLayout prevButton;
	LinearLayout nextButton;
	TextView stepLabel;

	ProgressBar progressBar;
	/**
	 * Index of the visible page; 0 is the phone page and pages.size()-1 (here 1) is the details
	 * page. The prev and next buttons and the back key all branch on it.
	 */
	int currentStep=0;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private LinearLayout maleRow;
	private LinearLayout femaleRow;
	private RecyclingImageView avatarView;
	//1 male，0 female
	int gender=1;
	//所选大学的城市ID
	String universityCode="";
	//是否通过验证码验证
	boolean codeVerified=false; 
	TextView sendCodeView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		// Mode 0 is Context.MODE_PRIVATE.
		accountPrefs=this.getSharedPreferences("account", 0);
		this.setActionBarTitle(getString(R.string.login_regist));

		pages=new ArrayList<View>();		


		phoneStepView=inflater.inflate(R.layout.register_1, null);
		detailStepView=inflater.inflate(R.layout.register_2, null);

		// The order of insertion fixes the step indices that currentStep refers to.
		pages.add(phoneStepView);
		pages.add(detailStepView);

		rootView = (ViewGroup) inflater.inflate(R.layout.registe_step,null);

		pager = (CustomViewPager) rootView.findViewById(R.id.pages);
		nextButton = (LinearLayout) rootView.findViewById(R.id.button_next);
		prevButton = (LinearLayout) rootView.findViewById(R.id.button_prev);
		stepLabel = (TextView) rootView.findViewById(R.id.step_label);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		pager.setAdapter(new RegisterPagerAdapter(this, (byte) 0));
		pager.setOnPageChangeListener(new RegisterPageChangeListener(this));
		pager.setFocusable(true);

		//不允许左右滑动
		pager.lockSwipe();

		phoneInput= (EditText) phoneStepView.findViewById(R.id.phone);
		nicknameInput= (EditText) detailStepView.findViewById(R.id.nickname);
		passwordInput= (EditText)detailStepView.findViewById(R.id.password);
		confirmInput=(EditText) detailStepView.findViewById(R.id.confirm);

		this.sendCodeView=(TextView) detailStepView.findViewById(R.id.send_verify_code);
		sendCodeView.setText(this.getString(R.string.register_code_send));
		sendCodeView.setOnClickListener(this);
		
		femaleRow=(LinearLayout)detailStepView.findViewById(R.id.female_row);
		maleRow=(LinearLayout)detailStepView.findViewById(R.id.male_row);
		cityInput=(EditText)detailStepView.findViewById(R.id.city);

		femaleRow.setOnClickListener(this);
		maleRow.setOnClickListener(this);

		cityInput.setOnClickListener(this);


		this.realNameInput=(EditText) detailStepView.findViewById(R.id.realname);
		this.femaleButton=(RadioButton) detailStepView.findViewById(R.id.female);
		this.maleButton=(RadioButton) detailStepView.findViewById(R.id.male);
		this.femaleButton.setOnClickListener(this);
		this.maleButton.setOnClickListener(this);

		avatarView=(RecyclingImageView)detailStepView.findViewById(R.id.avatar);
		avatarView.setOnTouchListener(this);

		this.addToContent(rootView);
	}

	/**
	 * Decodes the picked image, saves it under a generated file name, and opens CropImage for
	 * result 2. On OutOfMemoryError it retries once with RGB_565 and inSampleSize 4, which makes a
	 * 4000x3000 image 1000x750, and passes 600 instead of 800 to saveBitmap.
	 */
	private void handlePickedImage(Uri uri) {
		File file;
		try{
			ContentResolver resolver=this.getContentResolver();
			try{
				Bitmap bitmap=decodeAndClose(resolver.openInputStream(uri), null);
				file=ImageFileUtil.saveBitmap(bitmap, ImageFileUtil.createImageFileName(), 0,800);
			}
			catch(OutOfMemoryError ex){
				// retry with a smaller sample size
				try{
					BitmapFactory.Options options=new BitmapFactory.Options();
					options.inPreferredConfig=Bitmap.Config.RGB_565;
					options.inPurgeable=true;
					options.inJustDecodeBounds=false;
					options.inSampleSize=4;
					// A new stream is opened, because decodeAndClose has already closed the first
					// one.
					Bitmap bitmap=decodeAndClose(resolver.openInputStream(uri), options);
					file=ImageFileUtil.saveBitmap(bitmap, ImageFileUtil.createImageFileName(), 0,600);
				}
				catch(OutOfMemoryError ex2){
					Toast.makeText(this, this.getString(R.string.photo_too_big_error), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			catch(Exception ex2){
				Toast.makeText(this, this.getString(R.string.save_photo_error), Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(RegisterActivity.this, CropImage.class);
			intent.putExtra(CropImage.IMAGE_PATH, file.getPath());
			// ASPECT_X and ASPECT_Y are equal, so the crop is square.
			intent.putExtra(CropImage.SCALE, true);
			// aspect ratio of 1:1
			intent.putExtra(CropImage.ASPECT_X, 2);
			intent.putExtra(CropImage.ASPECT_Y, 2);
			this.startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
		catch(Exception ex2){
			 Toast.makeText(this, "photoPickerNotFoundText",Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Passing null options decodes with defaults. The finally block closes the stream even when
	 * decoding throws OutOfMemoryError, so the caller's retry never leaves the first stream open.
	 */
	private static Bitmap decodeAndClose(InputStream in, BitmapFactory.Options options) throws IOException {
		try{
			return BitmapFactory.decodeStream(in,null,options);
		}
		finally{
			if(in!=null)
				in.close();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so photoPath and the avatar keep their earlier values.
		if (resultCode == RESULT_OK) {
			File file;
			// picked from the gallery
			if (requestCode == 0) {
				Uri uri = data.getData();
				handlePickedImage(uri);
			}
			// taken with the camera
			else if (requestCode == 1) {
				// Reads the camera capture from a fixed path; that file is deleted after the crop
				// result is handled.
				file=new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg");
				Uri uri = Uri.fromFile(file);
				handlePickedImage(uri);
			}
			// result of the crop screen
			else if (requestCode == 2) {
				Bundle extras=data.getExtras();
				if(extras!=null)
				{

					// The cropped path is read from the result intent under CropImage.IMAGE_PATH;
					// the null-extras check above guards it.
					String imagePath= data.getStringExtra(CropImage.IMAGE_PATH);
					photoFile=new File(imagePath);
					// photoPath is set before the preview is built, so the avatar check in onClick
					// passes even if the preview fails.
					photoPath = photoFile.getAbsolutePath();
					RecyclingBitmapDrawable drawable;
					Bitmap bitmap=null;
					try {
						// Any exception while loading or rounding leaves the previous avatar image
						// in place.
						bitmap=BitmapUtil.toRoundCorner(BitmapUtil.loadScaledBitmap(photoPath,5),20);
						drawable = new RecyclingBitmapDrawable(getResources(),bitmap);
						avatarView.setImageDrawable(drawable);
					} catch (FileNotFoundException e1) {
					}catch(Exception e2){
						
					}
					// Removes the camera capture and TEMP.jpg under AppConstants.imageDir if they
					// exist.
					file=new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg");
					if(file.exists())
						file.delete();
					file=new File(AppConstants.imageDir+"/TEMP.jpg");
					if(file.exists())
						file.delete();
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		// The receiver is registered only on the first city tap, so it is unregistered only if
		// that tap happened.
		if(receiverRegistered){
			this.unregisterReceiver(receiver);
		}
		BitmapUtil.releaseImageView(this.avatarView);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		//发送验证码
		if(v==sendCodeView){
			// Disables the send view, then starts two threads that share one Handler. Because that
			// Handler is created here, on the main thread, CountdownCallback handles their
			// messages on the main thread.
			sendCodeView.setClickable(false);
			sendCodeView.setBackgroundResource(R.drawable.short_button_disable);
			Handler codeHandler=new Handler(new CountdownCallback(this));
			new Thread(new CountdownRunnable(this,codeHandler)).start();
			new Thread(new AskCodeRunnable(this,codeHandler)).start();
			return;
		}
		//上一步
		if(v==prevButton){
			// On the first page, Prev asks whether to leave instead of moving back.
			if(currentStep==0){
				this.showLeaveConfirmDialog();
			}else{
				
				pager.setCurrentItem(currentStep-1);
			}
			return;
		}
		if(v==nextButton){
			if(currentStep==0){
				// Once a code has been verified, Next on page 0 moves straight on without asking
				// for a new code.
				if(codeVerified){
					pager.setCurrentItem(currentStep + 1);
					return;
				}
				
				//验证手机号
				phone=phoneInput.getText().toString();
				if(phone.equals("")){
					phoneInput.setError(getString(R.string.phone_input_error1));
					phoneInput.requestFocus();
				}
				else{
					// Accepts 11 digits starting with 13, 15 or 18. For example, "13812345678"
					// matches and "17012345678" does not. The ^ and $ anchors make find() test the
					// whole string.
					Pattern p=Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");  
					Matcher m=p.matcher(phone);
					if(!m.find()){
						phoneInput.setError(getString(R.string.phone_input_error2));
						phoneInput.requestFocus();
					}
					else{
						// Next is disabled and the progress bar shown while AskCodeTask runs.
						nextButton.setEnabled(false);
						this.progressBar.setVisibility(View.VISIBLE);
						new AskCodeTask(this).execute();
					}
				}
			}
			//详细资料
			else if(currentStep==pages.size()-1){
				//提交注册
				nickname = nicknameInput.getText().toString().trim();
				password=passwordInput.getText().toString();
				confirmPassword=confirmInput.getText().toString();
				realName=realNameInput.getText().toString();
				if(nickname.equals("")){
					nicknameInput.setError(getString(R.string.nickname_input_error1));
					nicknameInput.requestFocus();
				}
				else if(password.equals("")){                                                                                                        
					passwordInput.setError(getString(R.string.password_input_error1));
					passwordInput.requestFocus();
				}
				else if(password.length()<6||password.length()>20){
					passwordInput.setError(getString(R.string.password_input_error2));	
					passwordInput.requestFocus();
				}
				else if(!password.equals(confirmPassword)){
					confirmInput.setError(getString(R.string.confirm_input_error1));	
					confirmInput.requestFocus();
				}
				else if(realName.equals("")){
					realNameInput.setError(getString(R.string.realname_input_error1));
					realNameInput.requestFocus();
				}
				else if(realName.length()>6||realName.length()<2){
					realNameInput.setError(getString(R.string.realname_input_error2));
					realNameInput.requestFocus();
				}
				//真实姓名必须为汉字
				else if(CommonUtil.isChinese(realName)==false){
					realNameInput.setError(getString(R.string.realname_input_error2));
					realNameInput.requestFocus();
				}
				else if(universityCode.equals("")){
					// universityCode stays empty until a city is picked. No focus is requested because
					// the field only opens CityListActivity.
					cityInput.setError(getString(R.string.city_input_error1));
				}
				else if(photoPath==null||photoPath.equals("")){
					// A missing avatar opens the picker instead of showing an error, and
					// submission waits for another Next tap.
					showAvatarPicker();
				}
				else{
					//校验验证码，通过后完成注册
					nextButton.setEnabled(false);
					this.progressBar.setVisibility(View.VISIBLE);
					// Registration itself is started by startPostRegisterTask, which
					// onCodeVerified calls.
					new CheckCodeTask(this).execute();
				}
			}
		}
		else if(v==this.femaleButton||v==this.femaleRow){
			// The two radio buttons are set by hand on each tap, and gender is 0 for female and 1
			// for male.
			femaleButton.setChecked(true);
			maleButton.setChecked(false);
			this.gender=0;
		}
		else if(v==this.maleButton||v==this.maleRow){
			femaleButton.setChecked(false);
			maleButton.setChecked(true);
			this.gender=1;
		}
		else if(v==cityInput){
			// Registered once, on the first city tap, for the action UniversityListActivity sends.
			if(!this.receiverRegistered){
				this.receiverRegistered=true;
				IntentFilter filter = new IntentFilter();
				filter.addAction("broad_modify_university");
				registerReceiver(receiver, filter);
			}
			Intent intent=new Intent(this,CityListActivity.class);
			intent.putExtra("source","RegisterActivity" );
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

		}
	}

	private boolean receiverRegistered=false;
	private BroadcastReceiver receiver = new UniversityReceiver(this);

	// 供注册流程中的其他类调用
	void startPostRegisterTask(){
		// Each call starts a new RegisterTask; nothing here prevents a repeat.
		new RegisterTask(this).execute();
	}

	// 验证码已发出：发送按钮进入60秒倒计时
	static void onCodeSent(RegisterActivity activity){
		// Unlike the send-view tap in onClick, this starts only the countdown thread, with its own
		// new Handler, and no AskCodeRunnable.
		activity.sendCodeView.setClickable(false);
		activity.sendCodeView.setBackgroundResource(R.drawable.short_button_disable);
		new Thread(new CountdownRunnable(activity,new Handler(new CountdownCallback(activity)))).start();
	}

	// 验证码校验通过：提交注册
	static void onCodeVerified(RegisterActivity activity){
		// Set before registration starts, so returning to page 0 and tapping Next skips asking for
		// a new code.
		activity.codeVerified=true;
		activity.startPostRegisterTask();
	}

	// 弹出头像来源选择对话框
	private void showAvatarPicker(){
		// Shared by the avatar tap and by the missing-photo case on submit.
		final String[] arrayLabel=this.getResources().getStringArray(R.array.head_photo_source);
		ListDialogs.showListDialog(this, this.getString(R.string.select_pic), arrayLabel, new PhotoSourceListener(this));
	}

	private void showLeaveConfirmDialog(){
		String[] arrayLabel=this.getResources().getStringArray(R.array.register_leave_list);
		ListDialogs.showListDialog(this, this.getString(R.string.register_alert_title), arrayLabel,new LoginRedirectListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Darkens the view on touch down and restores it on up or cancel; other actions leave it
		// as is. Returning true consumes every event, so only ACTION_UP opens the picker.
		switch (motionEvent.getAction()) {
		// 手指接触屏幕
		case MotionEvent.ACTION_DOWN:
			CommonUtil.changeBrightness(view, -50);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(view, 0);
			break;
			// 手指离开屏幕
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(view, 0);
			if (view.getId()==avatarView.getId()){
				showAvatarPicker();
			}
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//键盘的返回键
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Mirrors the Prev button: leave-confirm on page 0, otherwise one page back. Only the
			// first back press is handled, because repeat events are skipped.
			if(currentStep==0){
				this.showLeaveConfirmDialog();
			}else{
				pager.setCurrentItem(currentStep-1);
			}
		}
		return false;
	}

}
