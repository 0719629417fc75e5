package com.zalridex.mobile.activity;

import com.zalridex.mobile.adapter.ItemActionListener;

final class ImageItemListener implements ItemActionListener {
   final TaskActivity activity;

   ImageItemListener(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   public final void onSelected(int position) {
      this.activity.refreshMoodUser(position);
   }

   @Override
   public final void onRangeSelected(int start, int end) {
      // Only ranges starting at 1 are handled, with end passed on. Other starts are ignored.
      if (start == 1) {
         this.activity.removeMoodUser(end);
      }
   }
}
