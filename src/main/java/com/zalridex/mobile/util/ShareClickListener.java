/*
 * Handles a choice in a share menu. Positions 0 to 3 each open WXEntryActivity with the share
 * text, picture URL, task id, share type and a sharedID equal to the position, then apply a
 * slide-in-from-right transition. Any other position does nothing.
 */
package com.zalridex.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalridex.mobile.R;
import com.zalridex.mobile.wxapi.WXEntryActivity;

final class ShareClickListener implements ItemSelectListener {
	
	/**
	 * Must be an Activity, because each branch casts it to call overridePendingTransition; any
	 * other Context throws ClassCastException.
	 */
	private final Context context;
	private final String shareContent;
	private final String picUrl;
	private final int taskId;
	private final int shareType;
	
	ShareClickListener(Context context, String shareContent, 
			String picUrl, int taskId, int shareType) {
		this.context = context;
		this.shareContent = shareContent;
		this.picUrl = picUrl;
		this.taskId = taskId;
		this.shareType = shareType;
	}
	
	@Override
	public final void onItemSelected(int pos) {
		// The four cases differ only in sharedID: pos 2, for example, sends sharedID 2 with the
		// same other extras.
		switch (pos) {
		case 0: {
			Intent iShare = new Intent(context, WXEntryActivity.class);
			iShare.putExtra("content", shareContent);
			iShare.putExtra("pic", picUrl);
			iShare.putExtra("sharedID", 0);
			iShare.putExtra("task_id", taskId);
			iShare.putExtra("type", shareType);
			// The transition override follows startActivity, as Android requires for it to apply
			// to that launch.
			context.startActivity(iShare);
			((Activity)context).overridePendingTransition(
					R.anim.slide_in_right, R.anim.slide_out_left);
		} break;
		case 1: {
			Intent iShare = new Intent(context, WXEntryActivity.class);
			iShare.putExtra("content", shareContent);
			iShare.putExtra("pic", picUrl);
			iShare.putExtra("sharedID", 1);
			iShare.putExtra("task_id", taskId);
			iShare.putExtra("type", shareType);
			context.startActivity(iShare);
			((Activity)context).overridePendingTransition(
					R.anim.slide_in_right, R.anim.slide_out_left);
		} break;
		case 2: {
			Intent iShare = new Intent(context, WXEntryActivity.class);
			iShare.putExtra("content", shareContent);
			iShare.putExtra("pic", picUrl);
			iShare.putExtra("sharedID", 2);
			iShare.putExtra("task_id", taskId);
			iShare.putExtra("type", shareType);
			context.startActivity(iShare);
			((Activity)context).overridePendingTransition(
					R.anim.slide_in_right, R.anim.slide_out_left);
		} break;
		case 3: {
			Intent iShare = new Intent(context, WXEntryActivity.class);
			iShare.putExtra("content", shareContent);
			iShare.putExtra("pic", picUrl);
			iShare.putExtra("sharedID", 3);
			iShare.putExtra("task_id", taskId);
			iShare.putExtra("type", shareType);
			context.startActivity(iShare);
			((Activity)context).overridePendingTransition(
					R.anim.slide_in_right, R.anim.slide_out_left);
		} break;
		}
	}
	
}
