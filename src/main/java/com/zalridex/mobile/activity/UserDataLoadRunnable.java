package com.zalridex.mobile.activity;

import com.zalridex.mobile.dao.GroupDao;

/**
 * Replaces activity.userGroups with the stored groups for userId. It runs on a separate thread.
 */
final class UserDataLoadRunnable implements Runnable {
   final TaskBroadcastReceiver receiver;

   UserDataLoadRunnable(TaskBroadcastReceiver taskBroadcastReceiver) {
      this.receiver = taskBroadcastReceiver;
   }

   @Override
   public final void run() {
      receiver.activity.userGroups =
          GroupDao.findByUserId(receiver.activity.userId);
   }
}
