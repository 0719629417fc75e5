package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.entity.MoodUserEntity;

import java.util.ArrayList;

/**
 * Looks up the cached mood user for this user and poster. The comment list is refreshed only if
 * one is found.
 */
final class MoodUserLoadTask extends AsyncTask<Object, Object, Object> {
   final TaskBroadcastReceiver receiver;
   private final int posterId;

   MoodUserLoadTask(TaskBroadcastReceiver taskBroadcastReceiver, int userPoster) {
      this.receiver = taskBroadcastReceiver;
      this.posterId = userPoster;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      // Builds a selection such as user_id='12' and poster_id='34'.
      StringBuilder selection = new StringBuilder("user_id");
      selection.append("='");
      selection.append(this.receiver.activity.userId);
      selection.append("' and ");
      selection.append("poster_id");
      selection.append("='");
      selection.append(this.posterId);
      selection.append("'");
      ArrayList<MoodUserEntity> moodUsers = this.receiver.activity.moodUserDao.queryWhere(selection.toString());
      // Only the first match is used. No match gives null.
      return moodUsers.size() > 0 ? moodUsers.get(0) : null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      MoodUserEntity user = (MoodUserEntity) result;
      if (user != null) {
         this.receiver.activity.loadMoodUsers();
         this.receiver.activity.moodCommentAdapter.notifyDataSetChanged();
      }
   }
}
