package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.ImgDao;
import com.zalridex.mobile.dao.MoodDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.util.LocationHelper;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.MyImgGridView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class MoodDetailActivity extends BmBaseActivity implements ActionBarSherlock.OnOptionsItemSelectedListener {
	
	int moodId;
	private File photoFile;
	private ScrollView scrollView;
	private ImageView levelIcon;
	private LinearLayout addressLayout;
	ArrayList<ImgEntity> smallPics = new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> largePics = new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> displayPics =  new ArrayList<ImgEntity>();
	ArrayList<ImgEntity> spareImages = new ArrayList<ImgEntity>();
	
	MoodEntity mood;
	MoodDao moodDao;
	ImgDao imageDao;
	UserEntity currentUser;
	MyImgGridView imageGrid;
	EditText descEdit;
	Button submitButton;
	TextView addressText;
	String locationName;
	double latitude,longitude;
	private int[] levelIcons;
	LocationHelper locationHelper;
	private MoodLocationListener loadListener;
	private String titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		Bundle bundle = getIntent().getExtras();
		// Throws if the intent has no extras. A missing "mood_id" gives 0.
		moodId = bundle.getInt("mood_id");
		levelIcons = AppConstants.iconIds;
		moodDao = new MoodDao(getApplicationContext());
		imageDao = new ImgDao(getApplicationContext());
		currentUser = CommonUtil.getCurrentUser(getApplicationContext());
		// Local lookup first. When it returns null, the mood comes from MoodLoadTask while the
		// progress indicator shows.
		mood = moodDao.findByMoodId(moodId);
		locationHelper = LocationHelper.getInstance();
		loadListener = new MoodLocationListener(this, (byte)0);
		
		int imageThumbnailSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCache  imageCache = new ImageCache(getApplicationContext(), "zalridex_bbm_cache");
		imageCache.initialize();
		imageLoader = new ImageFetcher(getApplicationContext(), imageThumbnailSize);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), imageCache);
		
		enableHomeUp();
		titleText = getString(R.string.mood_detail);
		setActionBarTitle(titleText);
		scrollView = (ScrollView)inflater.inflate(R.layout.activity_mood_detail, null);
		addToContent(scrollView);

		levelIcon = (ImageView) scrollView.findViewById(R.id.mood_level);
		descEdit = (EditText) scrollView.findViewById(R.id.activity_mood_detail_et_content);
		addressLayout = (LinearLayout) scrollView.findViewById(R.id.mood_address_container);
		addressText = (TextView) scrollView.findViewById(R.id.mood_address);
		submitButton = (Button) scrollView.findViewById(R.id.activity_mood_detial_btn_publish);
		imageGrid = (MyImgGridView) scrollView.findViewById(R.id.mood_img);
		scrollView.setOnTouchListener(new HideKeyboardTouchListener(this));
		
		if(mood != null){
			bindMood();
		}else{
			showProgress(true);
			new MoodLoadTask(this).execute();
		}
	}
	
	final void bindMood(){
		boolean needEdit = true;
		// Level 1 uses the first icon, and -1 and -2 share the second. Any other level leaves the
		// layout's default image.
		switch(mood.getLevel()){
		case 1:
			levelIcon.setImageResource(levelIcons[0]);
			break;
		case -1:
			levelIcon.setImageResource(levelIcons[1]);
			break;
		case -2:
			levelIcon.setImageResource(levelIcons[1]);
			break;
		}
		String desc = mood.getDesc();
		if(!StringUtils.isEmpty(desc)){
			descEdit.setText(mood.getDesc());
			descEdit.setSelection(desc.length());
		}
		if(StringUtils.isEmpty(mood.getAddress())){
			addressLayout.setVisibility(View.GONE);
		}else{
			addressText.setText(mood.getAddress());
		}
		smallPics = mood.getSmall_tpic();
		largePics = mood.getLarge_tpic();
		
		// Only the poster gets the publish button, address removal and a fresh location fix.
		// Everyone else sees read-only text.
		if(currentUser.getId() == mood.getPoster_id()){
			submitButton.setVisibility(View.VISIBLE);	//显示发布按钮
			submitButton.setOnClickListener(this);
			addressLayout.setOnClickListener(this);
			locationHelper.startLocation(getApplicationContext(), loadListener);
		}else{
			descEdit.setEnabled(false);
			descEdit.setBackgroundDrawable(null);	//background移除，padding也会失效
			descEdit.setPadding(10, 10, 10, 10);
			// Hides the grid only for an empty list. A null list leaves it visible.
			if(smallPics!=null && smallPics.size() ==0){
				imageGrid.setVisibility(View.GONE);
			}
			needEdit = false;
		}
		if (smallPics!=null && smallPics.size()>0) {
			// displayPics holds the existing small pictures first. Newly cropped images are
			// appended after them in onActivityResult.
			displayPics.addAll(smallPics);
		}
		imageGrid.setData(displayPics, imageLoader, needEdit);
		imageGrid.setOnImageClickListener(new MoodImageClickListener(this));
		imageGrid.updateImages();
	}

	final void showPhotoSourceDialog(){
		ListDialogs.showListDialog(this, getString(R.string.select_photo), getResources().getStringArray(R.array.photo_source), new PhotoSourceListener(this));
	}

	private void processPickedImage(Uri uri){
		try{
			ContentResolver cr = getContentResolver();
			Bitmap bm = null;
			File file = null;
			InputStream in = null;
			try {
				// The full-size decode is tried first.
				in = cr.openInputStream(uri);
				bm = BitmapFactory.decodeStream(in);
				file = ImageFileUtil.saveBitmap(bm, "TEMP.jpg", 0, 1000);
			}catch(OutOfMemoryError err){
				CommonUtil.closeQuietly(in);
				try{
					BitmapFactory.Options options=new BitmapFactory.Options();
	                 
					// The retry after OutOfMemoryError decodes at a quarter of each side, with 2
					// bytes per pixel. For example, 4000x3000 becomes 1000x750, about 1.5 MB
					// instead of 48 MB in ARGB_8888.
					options.inPreferredConfig=Bitmap.Config.RGB_565; 
	                 
					options.inPurgeable=true;
	                
					options.inJustDecodeBounds = false;
	                
					options.inSampleSize = 4;          
	           
					in = cr.openInputStream(uri);
					bm = BitmapFactory.decodeStream(in,null,options); 
					file = ImageFileUtil.saveBitmap(bm, "TEMP.jpg", 0, 1000);
				}catch(OutOfMemoryError er){
					// If the smaller decode also runs out of memory, the user gets a toast and
					// nothing is shown.
					Toast.makeText(this, getString(R.string.photo_oom_err), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			catch(Exception err){
				Toast.makeText(this, getString(R.string.photo_read_error), Toast.LENGTH_SHORT).show();
				return;
			}
			finally{
				CommonUtil.closeQuietly(in);
			}
			Intent intent =new Intent(this, ImagePkShowActivity.class);
			intent.setDataAndType(Uri.fromFile(file), "image/jpeg");
			intent.putExtra("max_size", 200);
			// Request code 2 sends the result to the crop branch of onActivityResult.
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.photo_enter, R.anim.photo_exit);
		}catch(Exception e){
			Toast.makeText(this, "photoPickerNotFoundText", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so data is never read when it may be null.
		if (Activity.RESULT_OK != resultCode) return;
		if (requestCode == 0) {// 相册选择
			Uri uri = data.getData();
			processPickedImage(uri);
		}else if (requestCode == 1) {	// 照相
			// The camera writes to this fixed path. It is deleted once a crop result arrives.
			processPickedImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg")));
		}else if (requestCode == 2) { // 裁切图片
			Bundle extras = data.getExtras();
			if (extras != null) {
				String pickedPath = extras.getString("path");
				photoFile = new File(pickedPath);

				// The grid shows the copy under imageDir with the cropped file's name, not the
				// returned path.
				String thumbPath = AppConstants.imageDir+"/"+photoFile.getName();
				ImgEntity image = new ImgEntity();
				image.setUrl(thumbPath);
				displayPics.add(image);
				
				imageGrid.updateImages();
				
				// Both intermediate files are removed only after a successful crop.
				File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/temp.jpg");
				file.delete();
				file = new File(AppConstants.imageDir + "/TEMP.jpg");
				file.delete();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==addressLayout.getId()){	//移除地址信息
			addressLayout.setVisibility(View.GONE);
			addressText.setText("");
			locationName = "";
			// Clearing the address also zeroes the coordinates.
			latitude = 0;
			longitude = 0;
		}
		else if(v.getId()==submitButton.getId()){
			String desc = descEdit.getEditableText().toString();
			if(StringUtils.isEmpty(desc)){
				descEdit.setError(getString(R.string.message_empty));
			}else{	
				// Disabled so a second tap cannot start another MoodEditTask while one is running.
				submitButton.setEnabled(false);
				new MoodEditTask(this, desc).execute();
			}
		}
		// Runs for every view, including the two handled above.
		super.onClick(v);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// The home-up item is recognised by matching the title set in onCreate.
		if(item.getTitle().equals(titleText)){
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
		return super.onMenuItemSelected(featureId, item);
	}
}
