/*
 * Shows the row's progress bar on click and starts an asynchronous download of the recording URL
 * through the ChatAdapter's avatarLoader, passing a PosterPlayCallback that hides the bar and
 * plays the result.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class PosterPlayClickListener implements View.OnClickListener {

	final ChatAdapter player;
	private final LinearLayout layout;
	private final ProgressBar progress;
	private final String url;

	PosterPlayClickListener(final ChatAdapter adapter,
			final ProgressBar pb, final String _url, final LinearLayout _layout) {
		this.player = adapter;
		this.progress = pb;
		this.url = _url;
		this.layout = _layout;
	}

	@Override
	public final void onClick(final View v) {
		progress.setVisibility(View.VISIBLE);
		player.avatarLoader.downloadFileAsync(player.context, url,
				new PosterPlayCallback(this, progress, layout));
	}

}
