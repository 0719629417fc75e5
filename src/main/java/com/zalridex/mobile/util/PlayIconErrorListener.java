/*
 * On a playback error, restores the shared play icon and returns false, so the completion listener
 * also runs.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import com.zalridex.mobile.R;

final class PlayIconErrorListener implements OnErrorListener {
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		if (CommonUtil.playIcon != null) {
			CommonUtil.playIcon.setImageResource(R.drawable.play_music);
		}
		return false;
	}
	
}
