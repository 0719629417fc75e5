package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodUsersBean;
import com.zalridex.mobile.api.entity.MoodUserEntity;

import java.util.ArrayList;

/**
 * Fetches the current mood's users, caches each one, and replaces the activity's list.
 */
final class MoodUsersLoadTask extends AsyncTask<Object, Object, Object> {
   final TaskActivity activity;

   MoodUsersLoadTask(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return loadMoodUsers();
   }

   @Override
   protected final void onPostExecute(Object result) {
      ArrayList moodUsers = (ArrayList) result;
      this.activity.showProgress(false);
      // A null result keeps the old list. An empty one clears it.
      if (moodUsers != null) {
         this.activity.moodUsers.clear();
         this.activity.moodUsers.addAll(moodUsers);
         this.activity.moodCommentAdapter.notifyDataSetChanged();
         this.activity.showLevelConfirmDialog(this.activity.moodLevel);
      }
   }

   private ArrayList<MoodUserEntity> loadMoodUsers() {
      ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
      ArrayList<MoodUserEntity> moodUsers = null;
      try {
         // Requires currentMood. Without it the exception is caught and null returned.
         MoodUsersBean moodUserBean = apiClient.fetchMoodUsers("ask_users", String.valueOf(this.activity.currentMood.getTid()));
         moodUsers = moodUserBean.getUsers();
         if (moodUsers != null && moodUsers.size() > 0) {
            for (int i = 0; i < moodUsers.size(); i++) {
               MoodUserEntity moodUser = moodUsers.get(i);
               // A failed save stops caching the rest, but the fetched list is still returned.
               this.activity.moodUserDao.save(moodUser);
            }
         }
      } catch (Exception e) {
      }
      return moodUsers;
   }
}
