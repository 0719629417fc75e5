/*
 * Restores the shared play icon to its idle image when playback ends, if CommonUtil holds one.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.zalridex.mobile.R;

final class PlayIconCompletionListener implements OnCompletionListener {
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (CommonUtil.playIcon != null) {
			CommonUtil.playIcon.setImageResource(R.drawable.play_music);
		}
	}
	
}
