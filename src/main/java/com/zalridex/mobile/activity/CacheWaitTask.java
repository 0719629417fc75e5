package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.util.CommonUtil;

final class CacheWaitTask extends AsyncTask<Object, Object, Object> {
   final TaskActivity activity;

   CacheWaitTask(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return waitForCache();
   }
   private String waitForCache() {
      // Polls every 2 s until a user is cached or TaskActivity's onDestroy cancels the task. A
      // user found on the first try still returns after about 2 s.
      while (this.activity.currentUser == null && !isCancelled()) {
         this.activity.currentUser = CommonUtil.getCurrentUser(this.activity.getApplicationContext());
         try {
        	 Thread.sleep(2000L);
         } catch (InterruptedException interruptedException) {
         }
      }
      return null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      this.activity.ensureUser();
      // The next tab loads only if nothing is listed yet.
      if (this.activity.taskEntities.size() == 0) {
         this.activity.loadNextTab(true);
      }

   }
}
