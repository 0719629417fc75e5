/*
 * Shows up to six image slots from an inflated layout, optionally followed by an add button.
 * Callers pass the images, the loader and the add-button flag to setData, then call updateImages,
 * which reads all three. Each slot's click goes to a GridItemClickListener built with this view
 * and the slot index.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

import ru.truba.touchgallery.TouchView.RecyclingBitmapDrawable;

/**
 * 自定义九宫格样式示图
 */
public class MyImgGridView extends LinearLayout {

	private Context context;
	private ImageLoader loader;
	private View rootView;
	private LinearLayout topRow, bottomRow;
	/**
	 * Slots in display order; entity i is shown in slot i, so entities beyond the sixth are never
	 * shown.
	 */
	private RecyclingImageView[] images = new RecyclingImageView[6];
	private ArrayList<ImgEntity> entities;
	IndexChangeListener clickListener;
	private boolean showAddButton = true;
	
	public MyImgGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.include_image_grid_layout, null);
		this.addView(rootView);
		this.topRow = (LinearLayout)rootView.findViewById(R.id.include_frist_tow);
		this.bottomRow = (LinearLayout)rootView.findViewById(R.id.include_tow_last);
		this.images[0] = (RecyclingImageView)rootView.findViewById(R.id.include_sub1);
		this.images[1] = (RecyclingImageView)rootView.findViewById(R.id.include_sub2);
		this.images[2] = (RecyclingImageView)rootView.findViewById(R.id.include_sub3);
		this.images[3] = (RecyclingImageView)rootView.findViewById(R.id.include_sub4);
		this.images[4] = (RecyclingImageView)rootView.findViewById(R.id.include_sub5);
		this.images[5] = (RecyclingImageView)rootView.findViewById(R.id.include_sub6);
		
		for (int i = 0; i < this.images.length; i++) {
			this.images[i].setOnClickListener(new GridItemClickListener(this, i));
		}
	}
	
	@SuppressWarnings("deprecation")
	public final void updateImages() {
		// Slot i shows entity i when i is below the list size, shows the add button when i equals
		// the size and the flag is set, and is hidden otherwise; with six entities no slot is left
		// for the add button.
		for (int i = 0; i < 6;i++){
			// The slot's word "Add picture" shows on the add cell only.
			((ViewGroup) this.images[i].getParent()).getChildAt(1).setVisibility(
					i == this.entities.size() && this.showAddButton ? View.VISIBLE : View.GONE);
			if (i > this.entities.size() || (i == this.entities.size() && !this.showAddButton)){
				this.images[i].setVisibility(View.GONE);
			}else {
				this.images[i].setVisibility(View.VISIBLE);
				if (i == this.entities.size() && this.showAddButton){
					this.images[i].setImageDrawable(this.context.getResources().getDrawable(R.drawable.add_img_btn));
				}else if (i < this.entities.size()){

					String uri = entities.get(i).getUrl();
					// Paths under the app image directory are decoded here; any other path is
					// loaded through the ImageLoader from its full URL.
					if (uri.startsWith(AppConstants.imageDir)){
						// Cleared first, so a failed decode leaves the slot empty instead of
						// showing an earlier image.
						images[i].setImageDrawable(null);
						try {
							// On OutOfMemoryError the decode is retried once with 8 in place of 4;
							// an Exception from either attempt is swallowed.
							Bitmap bitmap = BitmapUtil.loadScaledBitmap(uri, 4);
							RecyclingBitmapDrawable bitmapDrawable = new RecyclingBitmapDrawable(this.getResources(), bitmap);
							images[i].setImageDrawable(bitmapDrawable);
						} catch (OutOfMemoryError oom) {
							try {
								Bitmap bitmap = BitmapUtil.loadScaledBitmap(uri, 8);
								RecyclingBitmapDrawable bitmapDrawable = new RecyclingBitmapDrawable(this.getResources(), bitmap);
								images[i].setImageDrawable(bitmapDrawable);
							} catch (Exception e) {
								//do nothing.
							}
						} catch (Exception e){
							//do nothing.
						}
					} else {
						String imageUrl = CommonUtil.getFullUrl(uri);
						this.loader.loadImage(imageUrl, images[i],
								3, 0);												
					}
				}
			}
		}
	}
	
	public final void setOnImageClickListener(IndexChangeListener clickListener) {
		this.clickListener = clickListener;
	}
	
	/**
	 * 设置数据
	 */
	public final void setData(ArrayList<ImgEntity> imgList, ImageLoader loader, boolean showAddButton){
		// Nothing is redrawn here; call updateImages afterwards to apply the new data.
		this.entities = imgList;
		this.loader = loader;
		this.showAddButton = showAddButton;
	}		
}
