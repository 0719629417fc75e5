/*
 * Starts voice playback for one task row. A tap shows the row's progress bar and asks the
 * adapter's shared downloader for the audio URL; AudioLoadCallback later hides the bar and plays
 * the result.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class AudioPlayClickListener implements View.OnClickListener {
	
	final TaskListAdapter owner;
	
	private final ProgressBar progressBar;
	
	private final String audioUrl;
	
	private final LinearLayout playLayout;
	
	AudioPlayClickListener(TaskListAdapter adapter, ProgressBar progressBar, 
			String audioUrl, LinearLayout playLayout) {
		this.owner = adapter;
		this.progressBar = progressBar;
		this.audioUrl = audioUrl;
		this.playLayout = playLayout;
	}

	public final void onClick(View view) {
		// Made visible before the download starts; only AudioLoadCallback hides it again.
		this.progressBar.setVisibility(View.VISIBLE);
		this.owner.audioPlayer.downloadFileAsync(this.owner.context,
				this.audioUrl, new AudioLoadCallback(this, 
						this.progressBar, this.playLayout));
	}
}
