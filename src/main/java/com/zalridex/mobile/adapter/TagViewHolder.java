/*
 * Caches the label view of one TagAdapter row.
 */
package com.zalridex.mobile.adapter;

import android.widget.TextView;

final class TagViewHolder {

	TextView label;
	final TagAdapter adapter;

	TagViewHolder(final TagAdapter adapter) {
		this.adapter = adapter;
	}
	
}
