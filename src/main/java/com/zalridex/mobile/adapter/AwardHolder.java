/*
 * Caches one award row's icon, description and arrow views for AwardAdapter to reuse.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AwardHolder {
	ImageView iconView;
	TextView descView;
	ImageView arrowView;

	final AwardAdapter owner;

	AwardHolder(AwardAdapter AwardAdapter) {
		this.owner = AwardAdapter;
	}
}
