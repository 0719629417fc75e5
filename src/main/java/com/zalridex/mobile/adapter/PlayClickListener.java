package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class PlayClickListener implements View.OnClickListener
{
  private final ProgressBar progressBar;
  private final String url;
  final AlarmHistoryAdapter owner;
  private final ImageView playView;
  
  PlayClickListener(AlarmHistoryAdapter adapter, ProgressBar progressBar, String url, ImageView playView )
  {
    owner = adapter;
    this.progressBar = progressBar;
    this.url = url;
    this.playView = playView;
  }

  @Override
  public final void onClick( View view )
  {
    // 0 is View.VISIBLE. AlarmHistoryPlayCallback hides the bar when the download returns, and every
    // click starts a new download.
    progressBar.setVisibility(View.VISIBLE);
    owner.voicePlayer.downloadFileAsync(owner.context, url, new AlarmHistoryPlayCallback(this,progressBar,playView));
  }
}
