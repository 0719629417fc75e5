package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

final class CloseMoodMenuListener implements ItemSelectListener {
   final TaskActivity activity;

   CloseMoodMenuListener(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   public final void onItemSelected(int index) {
      // Index 0 deletes all of this user's stored moods, empties the mood users, returns to page
      // 0, and then records "close".
      switch (index) {
         case 0:
            StringBuilder selection = new StringBuilder("user_id");
            selection.append("='");
            selection.append(this.activity.userId);
            selection.append("'");
            this.activity.moodDao.deleteWhere(selection.toString());
            this.activity.moodUsers.clear();
            this.activity.moodCommentAdapter.notifyDataSetChanged();
            this.activity.contentPager.setCurrentItem(0);
            // Requires currentMood to be non-null for the tid.
            this.activity.runMoodAction(String.valueOf(this.activity.currentMood.getTid()), "close");
      }
   }
}
