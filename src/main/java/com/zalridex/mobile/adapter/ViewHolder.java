/*
 * Holds the child views of one inflated task row so TaskListAdapter looks them up once and reuses
 * them through the row's tag; the adapter writes and reads the fields directly.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class ViewHolder {
	TextView groupName;
	TextView qualifyHintText;
	RecyclingImageView posterAvatar;
	TextView posterName;
	TextView posterDesc;
	LinearLayout ratingLayout;
	/**
	 * normalLayout and emptyLayout are toggled as a pair, with one visible per bound row.
	 */
	RelativeLayout normalLayout;
	RelativeLayout emptyLayout;
	TextView emptyText;
	LinearLayout distanceLayout;
	TextView distanceText;
	TextView addressText;
	TextView pubDescText;
	LinearLayout voiceLayout;
	TextView voiceDurationText;
	ProgressBar voiceProgress;
	ImageView moreIcon;
	RecyclingImageView picView;
	LinearLayout picGridLayout;
	TextView viewsText;
	TextView commentsText;
	ImageView verifiedIcon;
	TextView titleText;
	
	ViewHolder(){};
}
