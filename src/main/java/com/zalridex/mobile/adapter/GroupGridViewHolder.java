/*
 * Caches the image, name and member-count views of one GroupGridAdapter cell, kept as the cell's
 * tag.
 */
package com.zalridex.mobile.adapter;

import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class GroupGridViewHolder {

	RecyclingImageView image;
	TextView name;
	TextView count;
	final GroupGridAdapter adapter;

	GroupGridViewHolder(final GroupGridAdapter gga) {
		adapter = gga;
	}
	
}
