/*
 * Caches the head image, name, member count, topic count and description views of one
 * GroupListAdapter row.
 */
package com.zalridex.mobile.adapter;

import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class GroupListViewHolder {

	RecyclingImageView image;
	TextView name;
	TextView memberNum;
	TextView topicNum;
	TextView desc;
	final GroupListAdapter adapter;

	GroupListViewHolder(final GroupListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
