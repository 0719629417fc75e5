/*
 * Handles the result of the reply clip download that ReplyVoicePlayClickListener starts through
 * the shared player. When it receives the local file name, it hides that listener's progress bar
 * and plays the file through CommonUtil.playReplyVoice in the reply voice container.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ReplyVoicePlayCallback implements StringCallback {
    final ReplyVoicePlayClickListener parent;

    private final ProgressBar progressBar;
    private final LinearLayout container;

    ReplyVoicePlayCallback(final ReplyVoicePlayClickListener parent, final ProgressBar progress,
                           final LinearLayout container) {
        this.parent = parent;
        this.progressBar = progress;
        this.container = container;
    }

    @Override
    public void onResult(final String fileName) {
        progressBar.setVisibility(View.GONE);
        CommonUtil.playReplyVoice(fileName, container);
        
    }
}
