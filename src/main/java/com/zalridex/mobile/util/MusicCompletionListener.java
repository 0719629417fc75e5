/*
 * Resets the shared music view to its play icon when playback ends, doing nothing if CommonUtil
 * holds no view.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.zalridex.mobile.R;

final class MusicCompletionListener implements OnCompletionListener {
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (CommonUtil.musicView != null) {
			CommonUtil.musicView.setBackgroundResource(R.drawable.chat_play_music_icon);
		}
	}
	
}
