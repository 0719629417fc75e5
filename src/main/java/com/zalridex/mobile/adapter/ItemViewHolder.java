/*
 * Groups the views of one MoodUserAdapter row, including an image, text views, layouts, an icon
 * and a progress bar, so code filling the row can reach them together. owner points back to the
 * adapter.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class ItemViewHolder {
    final MoodUserAdapter owner;
	RecyclingImageView imageView;
	TextView subtitleView;
	TextView footerView;
    TextView titleView;
    TextView timeView;
	TextView countView;
	TextView labelView;
	LinearLayout layoutExtra;
	LinearLayout layoutFooter;
	LinearLayout layoutAction;
	LinearLayout layoutDetail;
	LinearLayout layoutBody;
	ImageView iconView;
	ProgressBar progressBar;

    ItemViewHolder(MoodUserAdapter adapter) {
        owner = adapter;
	}
}
