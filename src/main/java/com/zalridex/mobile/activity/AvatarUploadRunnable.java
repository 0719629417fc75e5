package com.zalridex.mobile.activity;

import android.content.Context;

import com.zalridex.mobile.api.ApiClient;

import java.io.File;

/**
 * Uploads a newly registered account's avatar as its image, off the main thread, once the
 * registration has stored the credentials the upload signs with. The reply is not checked.
 */
final class AvatarUploadRunnable implements Runnable {
	private final Context context;
	private final String path;

	AvatarUploadRunnable(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	@Override
	public void run() {
		new ApiClient(context).uploadAvatar(new File(path), "yes");
	}
}
