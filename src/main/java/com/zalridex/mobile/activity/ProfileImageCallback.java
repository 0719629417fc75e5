/*
 * Receives the profile picture that RenrenProfileTask's activity loads asynchronously. A loaded
 * drawable fades in over 200 ms through a two-layer TransitionDrawable that starts from
 * transparent. A null drawable falls back to a male or female default chosen by the first user's
 * sex field.
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.DrawableCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileImageCallback
  implements DrawableCallback
{
  final RenrenProfileTask task;

  ProfileImageCallback(RenrenProfileTask task)
  {
    this.task = task;
  }

  @Override
  public final void onDrawableLoaded(Drawable drawable, String url)
  {
    if (drawable != null)
    {
      Drawable[] layers = new Drawable[2];
      ColorDrawable transparent = new ColorDrawable(android.graphics.Color.TRANSPARENT);
      layers[0] = transparent;
      layers[1] = drawable;
      TransitionDrawable transition = new TransitionDrawable(layers);
      this.task.activity.headerAvatar.setImageDrawable(transition);
      transition.startTransition(200);
    }
    else
    {
      try
      {
        // users must hold at least one JSONObject. sex 1 picks the male image and any other value
        // picks the female one; a missing entry or field throws JSONException and leaves the
        // avatar unchanged.
        JSONObject user = (JSONObject)this.task.activity.users.get(0);
        if (user.getInt("sex") == 1)
          this.task.activity.headerAvatar.setImageResource(R.drawable.male);
        else
          this.task.activity.headerAvatar.setImageResource(R.drawable.female);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
