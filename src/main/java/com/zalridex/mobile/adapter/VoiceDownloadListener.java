/*
 * Receives the local path of a downloaded message voice file, hides the progress bar that
 * VoicePlayClickListener made visible, and plays the file with CommonUtil.playVoice on the row's
 * voice layout.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class VoiceDownloadListener implements StringCallback {
  final VoicePlayClickListener clickListener;
  private final LinearLayout layout;
  private final ProgressBar progressBar;

  VoiceDownloadListener(VoicePlayClickListener listener, ProgressBar pb, LinearLayout layout) {
    clickListener = listener;
    progressBar = pb;
    this.layout = layout;
  }

  @Override
  public final void onResult(final String path) {
    progressBar.setVisibility(View.GONE);

    // 播放语音文件
    CommonUtil.playVoice(path, layout);
  }
}
