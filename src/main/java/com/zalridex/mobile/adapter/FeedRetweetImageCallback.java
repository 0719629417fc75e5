/*
 * Shows a loaded thumbnail for a retweeted status in the owning WeiboFeedAdapter's list, in the
 * view tagged with that thumbnail URL, with no fade. It then attaches a
 * FeedRetweetPhotoTouchListener so that tapping opens the photo viewer. A null image or no
 * matching view leaves the list unchanged.
 */
package com.zalridex.mobile.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.DrawableCallback;

final class FeedRetweetImageCallback implements DrawableCallback {

    final WeiboFeedAdapter owner;
    private final String thumbUrl;
    private final String originalUrl;

    FeedRetweetImageCallback(WeiboFeedAdapter adapter, String thumbUrl, String originalUrl) {
        owner = adapter;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
    }

    @Override
    public void onDrawableLoaded(Drawable image, String url) {
        ImageView imageView = (ImageView)owner.listView.findViewWithTag(thumbUrl);
        if (imageView != null && image != null) {
            imageView.setImageDrawable(image);
            imageView.setOnTouchListener(new FeedRetweetPhotoTouchListener(this, thumbUrl, originalUrl));
        }
    }

}
