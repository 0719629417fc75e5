/*
 * On each tap, shows the row's progress bar and calls downloadFileAsync on the adapter's
 * voicePlayer. The result goes to a VoiceLoadCallback, which hides the bar again and hands the
 * result to CommonUtil.playVoice.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class VoiceClickListener implements View.OnClickListener
{
  private final ProgressBar progressBar;
  private final String url;
  final TaskAdapter owner;
  private final LinearLayout layout;
  
  VoiceClickListener( TaskAdapter adapter, ProgressBar progressBar, String url, LinearLayout layout )
  {
    owner = adapter;
    this.progressBar = progressBar;
    this.url = url;
    this.layout = layout;
  }

  @Override
  public final void onClick( View view )
  {
    progressBar.setVisibility(View.VISIBLE);
    owner.voicePlayer.downloadFileAsync(owner.context, url, new VoiceLoadCallback(this,progressBar,layout));
  }
}
