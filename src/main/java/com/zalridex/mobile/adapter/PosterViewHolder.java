/*
 * Caches the views of one ChatAdapter poster row: avatar image, name, time, voice and text
 * layouts, text view and progress bar, plus the row position as an int.
 */
package com.zalridex.mobile.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class PosterViewHolder {

	int position;
	RecyclingImageView image;
	TextView name;
	TextView time;
	LinearLayout voiceLayout;
	TextView text;
	LinearLayout textLayout;
	ProgressBar progress;
	final ChatAdapter player;

	PosterViewHolder(final ChatAdapter adapter) {
		player = adapter;
	}
	
}
