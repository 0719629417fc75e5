package com.zalridex.mobile.activity;

/**
 * AlbumActivity builds one in onCreate and hands it to nothing, so only its constructor is
 * called; what it listened to is not in the code.
 */
final class AlbumFinishListener {

	final AlbumActivity activity;

	AlbumFinishListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}
}
