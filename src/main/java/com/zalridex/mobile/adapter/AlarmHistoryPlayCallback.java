/*
 * Receives the path string produced for PlayClickListener's downloadFileAsync call and hides that
 * row's progress bar. It then hands the path, the row's play icon and the Context, reached through
 * the listener's adapter, to CommonUtil.playAudio.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class AlarmHistoryPlayCallback implements StringCallback
{
  private final ProgressBar progressBar;
  final PlayClickListener owner;
  private final ImageView imageView;
  
  AlarmHistoryPlayCallback( PlayClickListener listener, ProgressBar progressBar, ImageView iconView )
  {
    owner = listener;
    this.progressBar = progressBar;
    this.imageView = iconView;
  }

  @Override
  public final void onResult( String pathName )
  {
    progressBar.setVisibility(View.GONE);
    CommonUtil.playAudio(pathName, imageView,(byte)0, owner.owner.context);
  }
}
