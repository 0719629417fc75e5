package com.zalridex.mobile.adapter;

/**
 * Receives the grid position of the icon that was tapped.
 */
public interface OnIconClickListener {

	void onIconClick(int position);
}
