/*
 * Receives the result string of a VoiceClickListener's downloadFileAsync call and hides that row's
 * progress bar. It then passes the string with the row's voice layout to CommonUtil.playVoice.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class VoiceLoadCallback implements StringCallback
{
  private final ProgressBar progressBar;
  final VoiceClickListener owner;
  private final LinearLayout layout;
  
  VoiceLoadCallback( VoiceClickListener listener, ProgressBar progressBar, LinearLayout layout )
  {
    owner = listener;
    this.progressBar = progressBar;
    this.layout = layout;
  }
  
  @Override
  public final void onResult( String res )
  {
    progressBar.setVisibility(View.GONE);
    CommonUtil.playVoice(res, layout);
  }
}
