/*
 * Caches the label and arrow icon views of one TextOptionAdapter row.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TextOptionViewHolder {

	TextView label;
	ImageView icon;
	final TextOptionAdapter adapter;

	TextOptionViewHolder(final TextOptionAdapter adapter) {
		this.adapter = adapter;
	}
	
}
