/*
 * Plays a message's voice clip when its layout is tapped: it shows the row's progress bar and asks
 * the adapter's shared audioDownloader to fetch the URL asynchronously, with a
 * VoiceDownloadListener that hides the bar and plays the file once the path arrives.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class VoicePlayClickListener implements android.view.View.OnClickListener {
  private final ProgressBar progressBar;
  private final String url;
  private final LinearLayout layout;
  final MessageAdapter adapter;

  VoicePlayClickListener(MessageAdapter messageAdapter, ProgressBar pb, String url,
      LinearLayout layout) {
    adapter = messageAdapter;
    progressBar = pb;
    this.url = url;
    this.layout = layout;
  }

  @Override
  public final void onClick(final View v) {
    // 先下载语音文件
    progressBar.setVisibility(View.VISIBLE);
    adapter.audioDownloader.downloadFileAsync(adapter.context, url,
        new VoiceDownloadListener(this, progressBar, layout));
  }
}
