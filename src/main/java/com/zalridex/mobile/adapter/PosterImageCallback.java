/*
 * Receives a bitmap loaded for an AlarmHistoryAdapter avatar. It looks up the view in the list by
 * the same URL-plus-position tag the adapter set. Only when both the view and the bitmap exist
 * does it show the bitmap, with corners rounded by 5.
 */
package com.zalridex.mobile.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.BitmapCallback;
import com.zalridex.mobile.util.BitmapUtil;

final class PosterImageCallback implements BitmapCallback
{
  final AlarmHistoryAdapter owner;
  private final int position;
  
  PosterImageCallback(AlarmHistoryAdapter adapter, int position )
  {
    owner = adapter;
    this.position = position;
  }

  @Override
  public final void onBitmapLoaded( Bitmap bitmap, String url )
  {
    ImageView imageView = (ImageView) owner.listView.findViewWithTag(new StringBuilder(String.valueOf(url)).append(position).toString());
    if (imageView != null && bitmap != null)
    {
      Bitmap avatar = BitmapUtil.toRoundCorner(bitmap, 5);
      imageView.setImageDrawable(new BitmapDrawable(owner.context.getResources(), avatar));
    }
  }
}
