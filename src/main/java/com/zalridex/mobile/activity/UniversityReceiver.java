package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fills the registration input with the value broadcast under action "RegisterActivity" from
 * another screen.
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
    if (intent.getAction().equals("RegisterActivity"))
    {
      this.activity.cityCode = intent.getExtras().getString("university");
      this.activity.cityInput.setText(this.activity.cityCode);
      // Clears any earlier validation error now that the field holds a value.
      this.activity.cityInput.setError(null);
    }
  }
}
