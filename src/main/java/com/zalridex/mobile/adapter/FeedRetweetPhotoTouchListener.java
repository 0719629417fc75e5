/*
 * Gives a retweet thumbnail press feedback: the view darkens on ACTION_DOWN and is restored on
 * release or cancel. Release also opens PhotoShowActivity with single-item thumbnail and original
 * URL lists and a title. It reaches the Context through FeedRetweetImageCallback and its
 * WeiboFeedAdapter, then applies the photo enter and exit animations.
 */
package com.zalridex.mobile.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.PhotoShowActivity;
import com.zalridex.mobile.activity.SinaBindActivity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

final class FeedRetweetPhotoTouchListener implements View.OnTouchListener {

    final FeedRetweetImageCallback owner;
    private final String thumbUrl;
    private final String originalUrl;

    FeedRetweetPhotoTouchListener(FeedRetweetImageCallback callback, String thumbUrl, String originalUrl) {
        owner = callback;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CommonUtil.changeBrightness(view, -50);
				break;
			case MotionEvent.ACTION_UP:
				CommonUtil.changeBrightness(view, 0);
				ArrayList<String> list = new ArrayList<String>();
                ArrayList<String> listBig = new ArrayList<String>();
				list.add(thumbUrl);
				listBig.add(originalUrl);
				Intent intent = new Intent(owner.owner.context, PhotoShowActivity.class);
				intent.putStringArrayListExtra("picture_list", list);
				intent.putStringArrayListExtra("big_picture_list", listBig);
				intent.putExtra("title", owner
                        .owner.context.getString(R.string.profile_photo_title));
                owner.owner.context.startActivity(intent);
				((SinaBindActivity)owner.owner.context).overridePendingTransition(R.anim.photo_enter_anim, R.anim.photo_exit_anim);
				break;
			case MotionEvent.ACTION_CANCEL:
				CommonUtil.changeBrightness(view, 0);
				break;
		}
		// Returning true for all actions keeps later move and up events flowing to this view.
		return true;
	}
}
