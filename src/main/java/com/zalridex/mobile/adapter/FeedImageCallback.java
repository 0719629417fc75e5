/*
 * Receives a loaded feed thumbnail and shows it in the owning WeiboFeedAdapter's list, fading it
 * in over 200 ms from transparent. It then attaches a FeedPhotoTouchListener so that tapping the
 * picture opens the photo viewer.
 */
package com.zalridex.mobile.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.DrawableCallback;

final class FeedImageCallback implements DrawableCallback {

    final WeiboFeedAdapter owner;
    private final String thumbUrl;
    private final String originalUrl;

    FeedImageCallback(WeiboFeedAdapter adapter, String thumbUrl, String originalUrl) {
        owner = adapter;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
    }

    @Override
    public void onDrawableLoaded(Drawable image, String url) {
        // The view is found by its thumbnail-URL tag, so a row that has since been given another
        // tag yields null and the image is dropped.
        ImageView imageView = (ImageView)owner.listView.findViewWithTag(thumbUrl);
        if (imageView != null && image != null) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(android.graphics.Color.TRANSPARENT),
                    image});
            imageView.setImageDrawable(td);
            td.startTransition(200);
            imageView.setOnTouchListener(new FeedPhotoTouchListener(this,
                    thumbUrl, originalUrl));
        }
    }

}
