/*
 * Handles the result of CommentVoicePlayClickListener's download. When the shared player reports
 * the local file name, it hides the row's progress bar and plays the file through
 * CommonUtil.playVoice in the comment's voice container.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class VoicePlayCallback implements StringCallback {
    final CommentVoicePlayClickListener parent;

    private final ProgressBar progressBar;
    private final LinearLayout container;

    VoicePlayCallback(final CommentVoicePlayClickListener parent, final ProgressBar progress,
                           final LinearLayout container) {
        this.parent = parent;
        this.progressBar = progress;
        this.container = container;
    }

    @Override
    public void onResult(final String fileName) {
        progressBar.setVisibility(View.GONE);
        CommonUtil.playVoice(fileName, container);
        
    }
}
