/*
 * Handles touches on a feed thumbnail. Pressing darkens the view through
 * CommonUtil.changeBrightness, and releasing or cancelling restores it. On release it starts
 * PhotoShowActivity with one-item lists holding the thumbnail URL (picture_list) and the original
 * URL (big_picture_list), plus a title. The Context is reached through the callback and its owning
 * WeiboFeedAdapter.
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

final class FeedPhotoTouchListener implements View.OnTouchListener {

    final FeedImageCallback owner;
    private final String thumbUrl;
    private final String originalUrl;

    FeedPhotoTouchListener(FeedImageCallback callback, String thumbUrl, String originalUrl) {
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
				intent.putExtra("title", owner.owner.context.getString(R.string.profile_photo_title));
                owner.owner.context.startActivity(intent);
				((SinaBindActivity)owner.owner.context).overridePendingTransition(R.anim.photo_enter_anim, R.anim.photo_exit_anim);
				break;
			case MotionEvent.ACTION_CANCEL:
				CommonUtil.changeBrightness(view, 0);
				break;
		}
		// Consuming every event keeps the rest of the gesture, including ACTION_UP, coming to this
		// view.
		return true;
	}
}
