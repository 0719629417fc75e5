package com.zalridex.mobile.service;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zalridex.mobile.R;

import java.io.IOException;

/**
 * 开启响铃提醒
 */
final class NotificationSoundTask implements Runnable {
	/**
	 * The player is held on the receiver so a sound still playing from this instance can be
	 * detected.
	 */
	final GexinMsgReceiver receiver;
	private final Context context;

	NotificationSoundTask(GexinMsgReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		if (receiver.mediaPlayer == null) {
			receiver.mediaPlayer = new MediaPlayer();
		}
		// 是否处于播放状态
		if (receiver.mediaPlayer.isPlaying()) {
			// An overlapping alert is skipped, not restarted.
			return;
		} else {
			// 通知音乐
			AssetFileDescriptor fileDescriptor = context.getResources()
					.openRawResourceFd(R.raw.whistle);
			if (fileDescriptor != null) {
				try {
					// Resetting is needed to reuse a player that has already played.
					receiver.mediaPlayer.reset();
					// The raw resource sits inside the package, so offset and length select its
					// bytes.
					receiver.mediaPlayer.setDataSource(
							fileDescriptor.getFileDescriptor(),
							fileDescriptor.getStartOffset(),
							fileDescriptor.getLength());
					receiver.mediaPlayer.prepare();
					receiver.mediaPlayer.start();
					fileDescriptor.close();
				} catch (IllegalArgumentException e) {
				} catch (IllegalStateException e) {
				} catch (IOException e) {
				}
			}
		}
	}
}
