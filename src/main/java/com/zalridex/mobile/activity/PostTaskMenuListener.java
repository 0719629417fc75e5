package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

final class PostTaskMenuListener implements ItemSelectListener {
   final TaskActivity activity;

   PostTaskMenuListener(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   public final void onItemSelected(int index) {
      // Only index 0 acts. It requires currentMood to be non-null for its tid.
      switch (index) {
         case 0:
            this.activity.runMoodAction(String.valueOf(this.activity.currentMood.getTid()), "post_task");

      }
   }
}
