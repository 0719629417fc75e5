/*
 * Applies profile edits broadcast to MyValidActivity. "broad_modify_university" reads extra
 * "university" and "broad_modify_name" reads extra "content". Each one updates the activity field,
 * its text view and the user object, then persists only that field through
 * CommonUtil.saveUserField. Other actions are ignored.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalridex.mobile.util.CommonUtil;

final class ProfileModifyReceiver extends BroadcastReceiver
{
  final MyValidActivity activity;

  ProfileModifyReceiver(MyValidActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if (action.equals("broad_modify_university"))
    {
      // The activity field is set first because the view, the user object and the saved value all
      // read it afterwards.
      this.activity.university = intent.getExtras().getString("university");
      this.activity.universityText.setText(this.activity.university);
      this.activity.user.setUniversity(this.activity.university);
      CommonUtil.saveUserField(this.activity.getApplicationContext(), this.activity.user, "university", this.activity.university);
    }
    else if (action.equals("broad_modify_name"))
    {
      this.activity.userName = intent.getExtras().getString("content");
      this.activity.nameText.setText(this.activity.userName);
      this.activity.user.setName(this.activity.userName);
      CommonUtil.saveUserField(this.activity.getApplicationContext(), this.activity.user, "name", this.activity.userName);
    }
  }
}
