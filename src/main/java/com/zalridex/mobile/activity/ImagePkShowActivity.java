/*
 * Shows a single picture fitted to the screen and lets the user turn it by 90 degrees. onCreate
 * takes the bitmap from the "data" extra or, failing that, decodes it from the intent's URI, then
 * scales it with scaleToScreen and shows it in a RecyclingImageView. After each display the bitmap
 * field holds the scaled image. The rotate menu item builds a turned copy, rescales it and
 * recycles the previous image. The bottom-bar rotate and close buttons go to their own listener
 * classes, and onDestroy clears the view before recycling the bitmap.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.imgloader.RecyclingImageView;

import java.io.IOException;
import java.io.InputStream;

import ru.truba.touchgallery.TouchView.RecyclingBitmapDrawable;

public class ImagePkShowActivity extends BmBaseActivity implements OnOptionsItemSelectedListener {
	
	private RecyclingImageView imageView;

	private FrameLayout container;
	
	private String title;
	
	Bitmap bitmap;
	
	int maxSize;
	
	/**
	 * 将Bitmap缩放到屏幕宽高
	 * @param bitmap
	 * @return
	 */
	private Bitmap scaleToScreen(Bitmap bitmap) {
		//获取屏幕对象
		Display display = getWindowManager().getDefaultDisplay();
		//获取bitmap的宽高
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        //获取手机屏幕大小
        int rw = display.getWidth();
        // The current screen size in pixels, so the fit follows the orientation at the time of the
        // call.
        int rh = display.getHeight();
        // 计算宽高缩放率
        float scaleWidth = (float) rw / w;
        float scaleHeight = (float) rh / h;
        //定义矩阵缩放
        Matrix matrix = new Matrix();
        
        // A portrait image (taller than wide) is fitted to the screen height and any other image
        // to the width. One factor is used on both axes, so the aspect ratio holds. On a 720x1280
        // screen, a 1000x2000 image gets 1280/2000 = 0.64 and becomes 640x1280, and a 2000x1000
        // image gets 720/2000 = 0.36 and becomes 720x360. Smaller images are scaled up the same
        // way.
        if(h>w) {
	        // 缩放图片动作
	        matrix.postScale(scaleHeight, scaleHeight);
        } else {
        	matrix.postScale(scaleWidth, scaleWidth);
        }
        //创建新图
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0,
        		bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try {
        	// a scale of one gives back the same bitmap, which is kept
        	if (scaledBitmap != bitmap) {
        		bitmap.recycle();
        	}
        	// The field is moved to the scaled result, so onDestroy and the rotate handler work on
        	// the image that is displayed.
        	this.bitmap = scaledBitmap;
        } catch(Exception e) {}
        return scaledBitmap;
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		Intent intent = this.getIntent();
		Bundle extras = intent.getExtras();
		// max_size falls back to 200 both when extras are missing and when the key is absent.
		maxSize = extras != null ? extras.getInt("max_size", 200) : 200;
		if (extras != null) {
			if(bitmap != null)
				bitmap.recycle();
			// A bitmap passed as the "data" parcelable takes priority; the URI in the intent data
			// is read only when none came.
			bitmap = (Bitmap) extras.getParcelable("data");
        }
		if(bitmap == null) {
			InputStream is = null;
			try {
				//获取文件路径
				Uri muri = intent.getData();
				is = this.getContentResolver().openInputStream(muri);
				//从内存地址读取位图
				bitmap= BitmapFactory.decodeStream(is);
			} catch (IOException e) {
				// A failed open or read is rethrown unchecked, while a failed close is ignored.
				throw new RuntimeException(e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {}
				}
			}
		}
		if (bitmap == null) {
			finish();
		}
		
		enableHomeUp();
		
		title = getString(R.string.reservation_pic_rotate);
		
		setActionBarTitle(title);
		
		container = (FrameLayout) inflater.inflate(R.layout.image_pk_show, null);
		super.addToContent(container);
		
		imageView = (RecyclingImageView) container.findViewById(R.id.pk_view);
		try {
			// Running out of memory while scaling shows the too-large message and leaves the view
			// empty; any other failure shows the display-error message.
			RecyclingBitmapDrawable pkImage = new RecyclingBitmapDrawable(getResources(), scaleToScreen(bitmap));
			imageView.setImageDrawable(pkImage);
		} catch(OutOfMemoryError e) {
			Toast.makeText(this, getString(R.string.pic_exceed_desc), Toast.LENGTH_SHORT).show();
		} catch(Exception e) {
			Toast.makeText(this, getString(R.string.pic_show_error), Toast.LENGTH_SHORT).show();
		}
		
		container.findViewById(R.id.bottom_bar_rotate).setOnClickListener(new RotateClickListener(this));
		
		container.findViewById(R.id.bottom_bar_close).setOnClickListener(new CloseClickListener(this));
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		//旋转菜单
		SubMenu rotate = menu.addSubMenu(1, 0, Menu.NONE, getString(R.string.rotate));
		MenuItem item = rotate.getItem();
		item.setIcon(R.drawable.ic_action_rotate);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// The drawable is detached from the view first, so it is not drawn after its bitmap is
		// recycled.
		imageView.setImageDrawable(null);
		
		if(null != bitmap && !bitmap.isRecycled()) {
			try {
				bitmap.recycle();
				bitmap = null;
			} catch(Exception e) {}
		}
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if(item.getTitle().equals(title)) {
			finish();
			overridePendingTransition(R.anim.unhold, R.anim.unhold_remain);
		}
		if (item.getItemId() == Menu.NONE) {
			//定义矩阵做图片90度旋转
			try {
				Matrix mat = new Matrix();
			    // Turns the image 90 degrees about its centre, swapping width and height. For
			    // example, 640x1280 becomes 1280x640, which scaleToScreen then fits to the width
			    // as 720x360 on a 720x1280 screen.
			    mat.setRotate(90, bitmap.getWidth()/2, bitmap.getHeight()/2);
			    // shown keeps a reference to the displayed bitmap because scaleToScreen replaces
			    // the field. scaleToScreen also recycles the unscaled turned copy whenever it
			    // makes a new bitmap.
			    Bitmap shown = bitmap;
			    Bitmap im = Bitmap.createBitmap(bitmap, 0, 0,
			    		bitmap.getWidth(), bitmap.getHeight(), mat, true);
			    
				RecyclingBitmapDrawable pkImage = new RecyclingBitmapDrawable(getResources(), scaleToScreen(im));
				imageView.setImageDrawable(pkImage);
				// the shown bitmap is recycled only once the turned one has replaced it
				shown.recycle();
            } catch(OutOfMemoryError e) {
            	Toast.makeText(this, getString(R.string.pic_exceed_desc), Toast.LENGTH_SHORT).show();
            } catch(Exception e) {}
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
}
