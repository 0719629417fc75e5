/*
 * Caches the views of one weibo_feed_item row, stored as the row's tag by WeiboFeedAdapter so
 * reused rows skip repeated lookups.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FeedViewHolder {
    final WeiboFeedAdapter owner;
	TextView textView;
	ImageView pictureView;
	TextView timeView;
    TextView retweetText;
    ImageView retweetPicture;
    LinearLayout retweetLayout;

    FeedViewHolder(WeiboFeedAdapter adapter) {
        owner = adapter;
    }
}
