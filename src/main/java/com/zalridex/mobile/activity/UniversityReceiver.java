package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fills the registration input with the university that UniversityListActivity broadcasts under
 * action "broad_modify_university": uni_code is sent, uni_name is shown.
 */
final class UniversityReceiver extends BroadcastReceiver
{
  final RegisterActivity activity;

  UniversityReceiver(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("broad_modify_university"))
    {
      this.activity.universityCode = intent.getExtras().getString("uni_code");
      this.activity.cityInput.setText(intent.getExtras().getString("uni_name"));
      // Clears any earlier validation error now that the field holds a value.
      this.activity.cityInput.setError(null);
    }
  }
}
