/*
 * Handles the result string of a load started by an ImagePlayClickListener. It hides the progress
 * bar and passes the string to CommonUtil.playAudio with the image view and the Context taken from
 * the listener's adapter.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ImageLoadCallback implements StringCallback
{
  private final ProgressBar progressBar;
  final ImagePlayClickListener owner;
  private final ImageView imageView;
  
  ImageLoadCallback( ImagePlayClickListener listener, ProgressBar progressBar, ImageView imageView )
  {
    owner = listener;
    this.progressBar = progressBar;
    this.imageView = imageView;
  }
  
  @Override
  public final void onResult( String res )
  {
    progressBar.setVisibility(View.GONE);
    CommonUtil.playAudio(res, imageView,(byte)0, owner.adapter.context);
  }
}
