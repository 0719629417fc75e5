package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Reply clip counterpart of CommentVoicePlayClickListener that downloads through the same shared player.
 * Unlike it, this does not stop current playback first.
 */
final class ReplyVoicePlayClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    private final ProgressBar progressBar;
    private final String url;

    private final LinearLayout container;

    ReplyVoicePlayClickListener(final CommentAdapter ad, final ProgressBar progress, final String turl,
                           final LinearLayout container) {
        this.adapter = ad;
        this.progressBar = progress;
        this.url = turl;
        this.container = container;
    }

    @Override
    public void onClick(final View v) {
        progressBar.setVisibility(View.VISIBLE);

        adapter.amrPlayer.downloadFileAsync(adapter.context, url, new ReplyVoicePlayCallback(this, progressBar, container));
    }
}
