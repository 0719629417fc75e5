/*
 * Pairs a TextView with an int index, both package-visible and set directly.
 */
package com.zalridex.mobile.util;

import android.widget.TextView;

final class TextViewHolder {

	TextView textView;

	int index;
}
