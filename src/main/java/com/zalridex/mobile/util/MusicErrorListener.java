/*
 * Resets the shared music view's play icon on a playback error and returns false, so MediaPlayer
 * then also calls its completion listener.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import com.zalridex.mobile.R;

final class MusicErrorListener implements OnErrorListener {
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		if (CommonUtil.musicView != null) {
			CommonUtil.musicView.setBackgroundResource(R.drawable.chat_play_music_icon);
		}
		return false;
	}
	
}
