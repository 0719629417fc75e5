/*
 * Holds the image and four text views of one chat list row, plus a reference to its
 * ChatListAdapter.
 */
package com.zalridex.mobile.adapter;

import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class ChatViewHolder {

	RecyclingImageView image;
	TextView name;
	TextView content;
	TextView time;
	TextView badge;
	final ChatListAdapter adapter;

	ChatViewHolder(final ChatListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
