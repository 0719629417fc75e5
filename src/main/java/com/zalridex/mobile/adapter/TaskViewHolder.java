/*
 * Holds one task row's views, looked up once in TaskAdapter.getView and kept as the row's tag.
 * picView, the single-picture view, and picLayout, the grid container, are shown one at a time.
 */
package com.zalridex.mobile.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.imgloader.RecyclingImageView;

final class TaskViewHolder
{
  final TaskAdapter owner;
	TextView timeView;
  TextView dateView;
  TextView titleView;
  TextView descView;
  LinearLayout voiceLayout;
  TextView durationView;
  ProgressBar voiceProgress;
  RecyclingImageView picView;
  LinearLayout picLayout;
  TextView groupView;
  
  
  TaskViewHolder(TaskAdapter adapter )
  {
    owner = adapter;
  }
}
