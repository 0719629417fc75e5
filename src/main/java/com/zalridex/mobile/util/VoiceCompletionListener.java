/*
 * Restores the shared voice view's play icon when playback ends, if CommonUtil holds a view.
 */
package com.zalridex.mobile.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.zalridex.mobile.R;

final class VoiceCompletionListener implements OnCompletionListener {
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (CommonUtil.voiceView != null) {
			CommonUtil.voiceView.setBackgroundResource(R.drawable.chat_play_voice_icon);
		}
	}
	
}
