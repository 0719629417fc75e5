/*
 * Lets a user submit a verification photo, with a name and university shown for editing, and shows
 * the current verification status. The photo is chosen through a source dialog. Request codes 0
 * (gallery) and 1 (camera) both go through handlePickedImage, which saves a copy and opens
 * ImagePkShowActivity. Request code 2 returns the final path, which is kept in photoFile and
 * previewed. The save menu item starts VerifyUploadTask with photoFile, and the static uploading
 * flag blocks repeat taps until onUploadFinished clears it. Taps on the name and university rows
 * open editors and register ProfileModifyReceiver once for their broadcasts; onDestroy unregisters
 * it.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.ListDialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import ru.truba.touchgallery.TouchView.RecyclingBitmapDrawable;

public class MyValidActivity extends BmBaseActivity implements ActionBarSherlock.OnOptionsItemSelectedListener {

	String university;
	String userName;
	private boolean receiverRegistered=false;
	private String menuTitle;
	/**
	 * Stays null until a request-code-2 result arrives; while it is null the save item shows an
	 * error toast instead of uploading.
	 */
	private File photoFile;

	private Button submitButton2;
	TextView nameText,universityText,statusText;
	private RelativeLayout rootView,nameRow,universityRow;
	UserEntity user;
	ProgressBar progressBar;
	//true表明正在上传，点击上传视为无效	
	static boolean uploading=false;
	/** VerifyUploadTask calls this when the upload has ended, so the save item works again. */
	static void onUploadFinished(){
		uploading=false;
	}
	private RecyclingImageView photoView;
	/**
	 * Read from the "verify_status" extra; Bundle.getInt returns 0 when the key is absent, and 0
	 * leaves the status line hidden.
	 */
	private int verifyStatus;
	private TextView firstLabel,secondLabel,thirdLabel,fourthLabel;
	@Override
	protected void onCreate(Bundle b){
		super.onCreate(b);
		super.setupLayout(true);
		user=CommonUtil.getCurrentUser(this);

		// The launching intent must carry extras, because getExtras() returns null otherwise and
		// the next line would throw.
		Bundle extras=this.getIntent().getExtras();
		userName=extras.getString("name");
		university=extras.getString("university");
		verifyStatus=extras.getInt("verify_status");

		enableHomeUp();

		// Also compared against item titles in onMenuItemSelected, where an item with this title
		// finishes the activity.
		menuTitle=getString(R.string.profile_modify);
		this.setActionBarTitle(menuTitle);

		rootView = (RelativeLayout) this.inflater.inflate(R.layout.my_valid,null);
		this.addToContent(rootView);
		firstLabel=(TextView) rootView.findViewById(R.id.first_label);
		secondLabel=(TextView) rootView.findViewById(R.id.second_label);
		thirdLabel=(TextView) rootView.findViewById(R.id.third_label);
		fourthLabel=(TextView) rootView.findViewById(R.id.fourth_label);
		String first_text=this.getString(R.string.verify_text1);
		// The second and fourth labels each join two strings with a blank line between them.
		String second_text=this.getString(R.string.verify_text2)+"\n\n"+this.getString(R.string.verify_text3);
		String third_text=this.getString(R.string.verify_text4);
		String fourth_text=this.getString(R.string.verify_text5)+"\n\n"+this.getString(R.string.verify_text6);



		this.nameText=(TextView) rootView.findViewById(R.id.name);
		this.universityText=(TextView) rootView.findViewById(R.id.university);
		this.statusText=(TextView) rootView.findViewById(R.id.status);
		photoView=(RecyclingImageView) rootView.findViewById(R.id.photo);

		this.submitButton2=(Button) rootView.findViewById(R.id.submit2);
		this.progressBar=(ProgressBar) rootView.findViewById(R.id.progress);
		this.nameRow=(RelativeLayout) rootView.findViewById(R.id.name_row);
		this.universityRow=(RelativeLayout) rootView.findViewById(R.id.university_row);


		nameText.setText(userName);
		universityText.setText(university);

		firstLabel.setText(first_text);
		secondLabel.setText(second_text);
		thirdLabel.setText(third_text);
		fourthLabel.setText(fourth_text);

		// The activity is the click listener for all three views, and onClick tells them apart by
		// comparing view identity.
		this.submitButton2.setOnClickListener(this);
		this.nameRow.setOnClickListener(this);
		this.universityRow.setOnClickListener(this);

		// For any non-zero status the button text changes and the status line is shown. Only 1, 4,
		// 5 and 6 replace its text; other values keep the text from the layout.
		if(verifyStatus!=0){
			this.submitButton2.setText(this.getString(R.string.regist_verify));
			statusText.setVisibility(View.VISIBLE);
			if(verifyStatus==1)
				statusText.setText(this.getString(R.string.verify_status1));
			else if(verifyStatus==4)
				statusText.setText(this.getString(R.string.verify_status2));
			else if(verifyStatus==5)
				statusText.setText(this.getString(R.string.verify_status3));
			else if(verifyStatus==6)
				statusText.setText(this.getString(R.string.verify_status4));
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item is placed in group 1, and onMenuItemSelected routes group 1 to the upload.
		MenuItem item=menu.addSubMenu(1,0,0, this.getString(R.string.modify_save)).getItem();
		item.setIcon(R.drawable.action_bar_save);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
		// The title check runs before the group switch, so an item with menuTitle as its title
		// never reaches the upload branch.
		if (menuItem.getTitle().equals(this.menuTitle)) {
			this.finish();
			this.overridePendingTransition(R.anim.hold,R.anim.zoom_exit);

		} else {
			int groupID = menuItem.getGroupId();

			switch (groupID) {
			case 1:

				// While an upload is running, the tap falls through to break and the method
				// returns false without doing anything.
				if(!uploading){
					if(photoFile==null){
						Toast.makeText(this, this.getString(R.string.empty_photo_error), Toast.LENGTH_SHORT).show();
					}
					else{
						statusText.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.VISIBLE);
						statusText.setText(this.getString(R.string.verify_upload_file));
						// Set before the task starts so a second tap is ignored. Only
						// onUploadFinished sets it back to false, and because the field is static
						// every instance of the activity sees the same value.
						uploading=true;
						this.showProgress(true);
						new VerifyUploadTask(this,photoFile).execute();
						return super.onMenuItemSelected(featureId, menuItem);
					}
				}

				break;
			default:
				return super.onMenuItemSelected(featureId, menuItem);
			}
		}


		// Reached after the title match, an ignored tap during an upload, or the missing-photo
		// toast.
		return false;	
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so photoFile and the preview keep their earlier values.
		if (resultCode == RESULT_OK) {
			File file;
			// picked from the gallery
			if (requestCode == 0) {
				Uri uri = data.getData();
				handlePickedImage(uri);
			}
			// taken with the camera
			else if (requestCode == 1) {
				// Uses the fixed camera output path; the same file is deleted once a
				// request-code-2 result is handled.
				file=new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg");
				Uri uri = Uri.fromFile(file);
				handlePickedImage(uri);
			}
			// result of ImagePkShowActivity
			else if (requestCode == 2) {
				Bundle extras=data.getExtras();
				if(extras!=null)
				{

					String photoPath = extras.getString("path");
					// photoFile is set before decoding, so the upload uses this path even if the
					// preview cannot be loaded.
					photoFile=new File(photoPath);
					RecyclingBitmapDrawable drawable = null;
					Bitmap bitmap;
					try {
						// If the file is not found, drawable stays null and null is passed to the
						// preview view.
						bitmap = BitmapUtil.loadScaledBitmap(photoPath,7);
						drawable = new RecyclingBitmapDrawable(getResources(),bitmap);
					} catch (FileNotFoundException e) {
					}
					statusText.setVisibility(View.GONE);
					photoView.setImageDrawable(drawable);
					// Deletes both intermediate files, the camera capture and the TEMP.jpg written
					// by handlePickedImage, once the chosen path is known.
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
	/**
	 * Decodes the image at full size, saves it as TEMP.jpg, and opens ImagePkShowActivity for
	 * result 2. If decoding runs out of memory, it retries once with RGB_565 and inSampleSize 4.
	 * For example, a 4000x3000 image that needs 48,000,000 bytes at 4 bytes per pixel becomes
	 * 1000x750 at 2 bytes per pixel, which is 1,500,000 bytes.
	 */
	private void handlePickedImage(Uri uri) {
		File file;
		try{
			ContentResolver resolver=this.getContentResolver();
			try{
				// The retry opens a new stream, because this one has been consumed and is closed
				// in finally.
				InputStream in=resolver.openInputStream(uri);
				Bitmap bitmap;
				try{
					bitmap=BitmapFactory.decodeStream(in);
				}
				finally{
					// Runs even when decodeStream throws OutOfMemoryError, so the stream is closed
					// before the retry.
					if(in!=null)
						in.close();
				}
				file=ImageFileUtil.saveBitmap(bitmap, "TEMP.jpg", 0,1000);
			}
			catch(OutOfMemoryError ex){
				// retry with a smaller sample size
				try{
					BitmapFactory.Options options=new BitmapFactory.Options();
					options.inPreferredConfig=Bitmap.Config.RGB_565;
					options.inPurgeable=true;
					options.inJustDecodeBounds=false;
					options.inSampleSize=4;
					InputStream in=resolver.openInputStream(uri);
					Bitmap bitmap;
					try{
						bitmap=BitmapFactory.decodeStream(in,null,options);
					}
					finally{
						if(in!=null)
							in.close();
					}
					file=ImageFileUtil.saveBitmap(bitmap, "TEMP.jpg", 0,1000);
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
			Intent intent = new Intent(MyValidActivity.this, ImagePkShowActivity.class);
			intent.setDataAndType(Uri.fromFile(file),"image/jpeg");		
			intent.putExtra("max_size",150);
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
		catch(Exception ex2){
			 Toast.makeText(this, "photoPickerNotFoundText",Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View view) {
		if(view==nameRow){

			// The receiver is registered once, on the first tap of either row. The flag stops a
			// second registration and tells onDestroy whether to unregister.
			if(!receiverRegistered){
				this.registerModifyReceiver();
			}

			Intent intent=new Intent();
			intent.setClass(this,SettingInputActivity.class);

			// The current user's name is the starting text, and the "action" extra matches one of
			// the actions the receiver listens for.
			intent.putExtra("text",user.getName());
			intent.putExtra("title", getString(R.string.modify_name));
			intent.putExtra("action","broad_modify_name");
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
		else if(view==universityRow){
			if(!receiverRegistered){
				this.registerModifyReceiver();
			}

			Intent intent=new Intent(this,CityListActivity.class);
			// Tells CityListActivity which screen launched it.
			intent.putExtra("source","MyValidActivity" );
			this.startActivity(intent);

			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
		else if(view==submitButton2){
			String[] arrayLabel=this.getResources().getStringArray(R.array.head_photo_source);
			ListDialogs.showListDialog(this, this.getString(R.string.select_source), arrayLabel, new PhotoSourceListener(this));
		}


	}

	/**
	 * 接收姓名、学校修改的广播
	 */
	private BroadcastReceiver receiver = new ProfileModifyReceiver(this);

	/**
	 * The flag is set first, and onDestroy checks it before unregistering.
	 */
	private void registerModifyReceiver(){
		receiverRegistered=true;
		IntentFilter filter = new IntentFilter();
		filter.addAction("broad_modify_university");
		filter.addAction("broad_modify_name");
		this.registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		if(receiverRegistered){
			this.unregisterReceiver(receiver);
		}
		// Releases the preview image before the base class tears down.
		BitmapUtil.releaseImageView(this.photoView);
		super.onDestroy();
	}

}
