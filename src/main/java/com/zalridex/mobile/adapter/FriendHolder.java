/*
 * Holds one friend row's name and university views for FriendAdapter.
 */
package com.zalridex.mobile.adapter;

import android.widget.TextView;

final class FriendHolder {
	TextView nameView;
	TextView universityView;

	final FriendAdapter owner;

	FriendHolder(FriendAdapter owner) {
		this.owner = owner;
	}
}
