package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.GroupEntity;

import java.util.ArrayList;

/**
 * Saves each group through groupDao in list order. Nothing is caught, so an exception stops the
 * remaining saves.
 */
final class GroupSaveRunnable implements Runnable {
   final TaskActivity activity;
   private final ArrayList groups;

   GroupSaveRunnable(TaskActivity taskActivity, ArrayList groupList) {
      this.activity = taskActivity;
      this.groups = groupList;
   }

   @Override
   public final void run() {
	   for (int i = 0; i < groups.size(); i++) {
		   GroupEntity group = (GroupEntity) this.groups.get(i);
		   this.activity.groupDao.save(group);
	   }
   }
}
