/*
 * Receives the local path of a downloaded reply voice file, hides the progress bar that
 * ReplyVoiceClickListener made visible, and plays the file through CommonUtil.playReplyVoice on
 * the row's reply voice layout.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ReplyVoiceDownloadListener implements StringCallback {
  private final LinearLayout layout;
  private final ProgressBar progressBar;
  final ReplyVoiceClickListener clickListener;

  ReplyVoiceDownloadListener(ReplyVoiceClickListener listener, ProgressBar pb, LinearLayout layout) {
    clickListener = listener;
    progressBar = pb;
    this.layout = layout;
  }

  @Override
  public final void onResult(final String path) {
    progressBar.setVisibility(View.GONE);

    // 播放语音文件
    CommonUtil.playReplyVoice(path, layout);
  }
}
