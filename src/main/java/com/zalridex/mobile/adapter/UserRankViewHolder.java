/*
 * Caches a ranking row's views, filled once in UserAdapter.getView and reused through the row's
 * tag.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

/**
 * 附近排行的内部类
 * 
 */
final class UserRankViewHolder {
	 RecyclingImageView avatarView;
	 ImageView genderView;
	 /**
	  * Visible only for the first three rows.
	  */
	 ImageView rankView;
	 TextView nameView;
	 TextView schoolView;
	 TextView thanksView;
	 TextView distanceView;
	
	final UserAdapter owner;
	
	UserRankViewHolder( UserAdapter adapter )
	{
		owner = adapter;
	}
}
