/*
 * Plays a comment's voice clip on tap. It first stops current playback through CommonUtil, then
 * shows the row's progress bar and downloads the URL through the adapter's shared amrPlayer. It
 * passes the bar and container to a VoicePlayCallback, which hides the bar and plays the file.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;

final class CommentVoicePlayClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    private final ProgressBar progressBar;
    private final String url;

    private final LinearLayout container;

    CommentVoicePlayClickListener(final CommentAdapter ad, final ProgressBar progress, final String turl,
                           final LinearLayout container) {
        this.adapter = ad;
        this.progressBar = progress;
        this.url = turl;
        this.container = container;
    }

    @Override
    public void onClick(final View v) {
    	CommonUtil.stopPlayback(0);
        progressBar.setVisibility(View.VISIBLE);

        adapter.amrPlayer.downloadFileAsync(adapter.context, url, new VoicePlayCallback(this, progressBar, container));
    }
}
