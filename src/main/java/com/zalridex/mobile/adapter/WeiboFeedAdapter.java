/*
 * Shows statuses from a JSONArray in weibo_feed_item rows, each with text, a relative time, an
 * optional picture and an optional retweet block. Rows are reused through a FeedViewHolder kept as
 * the row's tag. Pictures come from an ImageLoader: a cached drawable is shown at once with its
 * touch listener. Otherwise FeedImageCallback or FeedRetweetImageCallback later finds the view in
 * listView by its thumbnail-URL tag and installs both the image and the listener. Those helpers
 * reach context and listView through package access.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.util.RelativeTimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboFeedAdapter extends BaseAdapter {
	private JSONArray statuses;
	private LayoutInflater inflater;
	Context context;
	ListView listView;
	private ImageLoader imageLoader;

	public WeiboFeedAdapter(JSONArray statuses, Context context,
			ListView listView) {
		super();
		this.context = context;
		this.statuses = statuses;
		this.listView = listView;
		imageLoader = new ImageLoader();
	}

	/**
	 * Only clears the ImageLoader's caches.
	 */
	public void cancelPendingLoads() {
		imageLoader.clearCaches();
	}

	@Override
	public int getCount() {
		return statuses.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the index is out of range or the lookup otherwise fails.
		Object status = null;
		try {
			status = statuses.get(position);
		} catch (JSONException e) {
		}
		return status;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		JSONObject status = null;
		try {
			status = (JSONObject) statuses.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		FeedViewHolder holder;
		if (convertView == null) {
			holder = new FeedViewHolder(this);
			// The inflater is fetched only when a row is built from scratch.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.weibo_feed_item, null);

			holder.textView = (TextView) convertView
					.findViewById(R.id.textViewFeedItem);
			holder.pictureView = (ImageView) convertView
					.findViewById(R.id.imageViewFeedItem);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.textViewFeedItemTime);
			holder.retweetText = (TextView) convertView
					.findViewById(R.id.textViewFeedRetweetItem);
			holder.retweetPicture = (ImageView) convertView
					.findViewById(R.id.imageViewFeedRetweetItem);
			holder.retweetLayout = (LinearLayout) convertView
					.findViewById(R.id.linearLayoutRetweet);
			convertView.setTag(holder);
		} else {
			holder = (FeedViewHolder) convertView.getTag();
		}

		try {
			holder.textView.setText(status.getString("text"));
			holder.timeView.setText(RelativeTimeUtils.toRelativeTime(status.getString("created_at")) );
			// The old tag, image and touch listener are cleared first, so a reused row shows
			// nothing from the previous status. A late callback for the old URL then finds no view
			// to update.
			holder.pictureView.setTag(null);
			holder.pictureView.setImageDrawable(null);
			holder.pictureView.setOnTouchListener(null);
			// A missing thumbnail_pic or original_pic key throws and ends this block, leaving the
			// row without a picture; text and time are already set.
			String thumbUrl = status.getString("thumbnail_pic");
			String originalUrl = status.getString("original_pic");
			if (thumbUrl != null) {
				// The tag has to be in place before the request, because the callback locates the
				// view with findViewWithTag.
				holder.pictureView.setTag(thumbUrl);
				FeedImageCallback callback = new FeedImageCallback(this, thumbUrl, originalUrl);
				Drawable cached = imageLoader.loadPlainDrawableAsync(context.getApplicationContext(), thumbUrl, callback);
				// a cached picture is returned at once and the callback is not called
				if (cached != null) {
					holder.pictureView.setImageDrawable(cached);
					holder.pictureView.setOnTouchListener(new FeedPhotoTouchListener(callback, thumbUrl, originalUrl));
				}
			}
		} catch (JSONException e) {

		}

		try {
			// The block starts visible and cleared. Any JSONException below, such as a status
			// without retweeted_status, hides the whole retweet block.
			holder.retweetLayout.setVisibility(View.VISIBLE);
			holder.retweetPicture.setTag(null);
			holder.retweetPicture.setImageDrawable(null);
			holder.retweetPicture.setOnTouchListener(null);
			holder.retweetText.setText(status.getJSONObject("retweeted_status").getString("text"));
			String thumbUrl = status.getJSONObject("retweeted_status").getString("thumbnail_pic");
			String originalUrl = status.getJSONObject("retweeted_status").getString("original_pic");
			if (thumbUrl != null) {
				// Same order as the main picture: tag first, then the request.
				holder.retweetPicture.setTag(thumbUrl);
				FeedRetweetImageCallback callback = new FeedRetweetImageCallback(this, thumbUrl, originalUrl);
				Drawable cached = imageLoader.loadPlainDrawableAsync(context.getApplicationContext(), thumbUrl, callback);
				if (cached != null) {
					holder.retweetPicture.setImageDrawable(cached);
					holder.retweetPicture.setOnTouchListener(new FeedRetweetPhotoTouchListener(callback, thumbUrl, originalUrl));
				}
			}
		} catch (JSONException e) {
			holder.retweetLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
