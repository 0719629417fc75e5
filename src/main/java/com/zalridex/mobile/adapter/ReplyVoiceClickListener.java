/*
 * Starts playback of a reply voice clip on tap: it shows the row's progress bar, then asks the
 * adapter's shared audioDownloader to fetch the URL asynchronously, passing a
 * ReplyVoiceDownloadListener that hides the bar and plays the file once its local path arrives.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class ReplyVoiceClickListener implements android.view.View.OnClickListener {
  final MessageAdapter adapter;
  private final String url;
  private final LinearLayout layout;
  private final ProgressBar progressBar;

  ReplyVoiceClickListener(MessageAdapter messageAdapter, ProgressBar pb, String url,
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
        new ReplyVoiceDownloadListener(this, progressBar, layout));
  }
}
