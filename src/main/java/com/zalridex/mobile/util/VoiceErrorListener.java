/*
 * On a playback error, restores the shared voice view's icon and returns false, so the completion
 * listener also runs.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import com.zalridex.mobile.R;

final class VoiceErrorListener implements OnErrorListener {
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		if (CommonUtil.voiceView != null) {
			CommonUtil.voiceView.setBackgroundResource(R.drawable.chat_play_voice_icon);
		}
		return false;
	}
	
}
