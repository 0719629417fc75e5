/*
 * Holds the looked-up child views of one comment row, so CommentAdapter.getView can rebind a
 * recycled row without searching the layout again. The adapter fills the fields once, then stores
 * the holder as the row's tag.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class CommentViewHolder {
	final CommentAdapter adapter;

	
	RecyclingImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView typeView;
	TextView contentView;
	ImageView replyButton;
	TextView replyContentView;
	LinearLayout replyLayout;
	
	LinearLayout voiceLayout;
	ProgressBar voiceProgress;
	TextView voiceDurationView;

	LinearLayout replyVoiceLayout;
	TextView replyVoiceDurationView;
	ProgressBar replyVoiceProgress;
	
	CommentViewHolder(CommentAdapter ad) {
		this.adapter = ad;
	}
}
