/*
 * Keeps the avatar, gender, three account icons, and name, university and school views of one
 * friends_item row, which UserListAdapter stores as the row's tag.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserViewHolder {
    final UserListAdapter owner;
	ImageView avatar;
	ImageView genderIcon;
	ImageView renrenIcon;
	ImageView sinaIcon;
	ImageView qqIcon;
	TextView nameView;
	TextView universityView;
	TextView schoolView;

    UserViewHolder(UserListAdapter adapter) {
        owner = adapter;

	}
}
