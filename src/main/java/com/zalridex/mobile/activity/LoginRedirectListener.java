/*
 * Handles a choice from an item list on the registration screen. Position 0 opens LoginActivity
 * and closes RegisterActivity with a right-slide animation; any other position does nothing.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ItemSelectListener;

final class LoginRedirectListener
  implements ItemSelectListener
{
  final RegisterActivity activity;

  LoginRedirectListener(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(int position)
  {
    switch (position)
    {
    case 0:
      Intent intent = new Intent(this.activity, LoginActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
      // The animation is set after startActivity and finish, where it applies to the transition
      // those calls start.
      this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      break;
    default:
      break;
    }
  }
}
