/*
 * Shows full-screen, swipeable images taken from the "large_pics" extra, starting at the
 * "position" extra, with the action bar hidden. Only the first six entries (indices 0 to 5) are
 * considered. Entries are skipped if they are null, have an empty URL, or have a URL that starts
 * with AppConstants.imageDir; the rest are expanded with CommonUtil.getFullUrl. A
 * PageNumberListener attached to the pager adapter receives page changes.
 */
package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * 照片浏览
 */
public class PhotoShowActivity extends BmBaseActivity implements ActionBarSherlock.OnOptionsItemSelectedListener {

	private String userName;
	TextView indexText;
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private int position;
	private View contentView;
	private UrlPagerAdapter pagerAdapter;
	private String menuTitle;
	private TextView totalText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		
		Bundle extras=this.getIntent().getExtras();
		// Unchecked cast of the serializable extra; a missing extra yields null and leaves
		// imageUrls empty.
		ArrayList<ImgEntity> imgs = (ArrayList<ImgEntity>) getIntent().getSerializableExtra("large_pics");
		if(imgs!=null){
			// The i<=5 bound caps the loop at six entries even when the list is longer, so a list
			// of 10 yields at most 6 URLs.
			for(int i=0;i<imgs.size()&&i<=5;i++){
				ImgEntity imgEntity=imgs.get(i);
				if(imgEntity!=null){
					String img=imgEntity.getUrl();
					// URLs under the local image directory are dropped, so only remote URLs reach
					// the adapter.
					if(!StringUtils.isEmpty(img)&&!img.startsWith(AppConstants.imageDir)){
						img=CommonUtil.getFullUrl(img);						
						this.imageUrls.add(img);
					}
					
				}
			}
		}
		this.userName = extras.getString("user_name");
		position = extras.getInt("position", 0);

		this.getSupportActionBar().hide();	
		
		this.getContentLayout().setBackgroundColor(this.getResources().getColor(R.color.bm_black));

		contentView=inflater.inflate(R.layout.photo_show, null);
		this.addToContent(contentView);
		
		this.indexText=(TextView) contentView.findViewById(R.id.index);
		this.totalText=(TextView) contentView.findViewById(R.id.total);
		
		// The label is one-based. With position 0 and four URLs, the screen shows "1" and "/4".
		this.indexText.setText(String.valueOf(position+1));
		// The total counts URLs after filtering, not the original list size.
		this.totalText.setText("/"+String.valueOf(this.imageUrls.size()));

		
		pagerAdapter = new UrlPagerAdapter(this, imageUrls);
		pagerAdapter.setOnItemChangeListener(new PageNumberListener(this));
		GalleryViewPager mViewPager =  (GalleryViewPager) findViewById(R.id.viewer);
		mViewPager.setAdapter(pagerAdapter);
		// The pager opens on the page whose index equals the position extra.
		mViewPager.setCurrentItem(position);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
		// An item whose title equals menuTitle closes the screen with the zoom exit animation;
		// every other item goes to the base class.
		if (menuItem.getTitle().equals(this.menuTitle)) {
			this.finish();
			this.overridePendingTransition(R.anim.hold,R.anim.zoom_exit);	
		} else {
			return super.onMenuItemSelected(featureId, menuItem);
		}
		return false;
	}



}
