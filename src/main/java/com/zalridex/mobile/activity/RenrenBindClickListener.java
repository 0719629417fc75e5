/*
 * Starts loading the next page of statuses when the footer is clicked. A visible spinner blocks
 * repeat clicks, and no network gives a toast. Otherwise the footer text is swapped for the
 * spinner and RenrenFetchRunnable runs on a new thread.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

final class RenrenBindClickListener
  implements View.OnClickListener
{
  final RenrenBindActivity activity;

  RenrenBindClickListener(RenrenBindActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.footerLoading.getVisibility() == View.VISIBLE)
    {
      return;
    }
    if (!CommonUtil.isNetworkAvailable(this.activity))
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
      return;
    }
    this.activity.footerText.setVisibility(View.GONE);
    this.activity.footerLoading.setVisibility(View.VISIBLE);
    new Thread(new RenrenFetchRunnable(this)).start();
  }
}
