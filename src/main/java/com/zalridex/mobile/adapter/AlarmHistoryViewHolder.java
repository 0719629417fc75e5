/*
 * Caches one history row's views, filled in AlarmHistoryAdapter.getView and stored as the row's
 * tag so recycled rows skip the findViewById lookups.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class AlarmHistoryViewHolder
{
  ImageView avatarView;
  ImageView genderView;
  ImageView playView;
  ProgressBar progressBar;
  TextView nameView;
  TextView timeView;
  
  final AlarmHistoryAdapter owner;
  
  AlarmHistoryViewHolder(AlarmHistoryAdapter adapter )
  {
    owner = adapter;
  }
}
