/*
 * Loads the first page of statuses and the user info for activity.renrenUid, then shows the
 * profile. The constructor turns the progress display on and onPostExecute turns it off. Only when
 * both friends and users were set does it call showProfile and load the avatar from the first
 * user's headurl; otherwise it shows a network toast.
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

final class RenrenProfileTask extends AsyncTask
{
  final RenrenBindActivity activity;

  public RenrenProfileTask(RenrenBindActivity activity)
  {
    this.activity = activity;
    activity.showProgress(true);
  }

  private String loadProfile()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    try
    {
      // Results are stored on the activity rather than returned, so doInBackground always yields
      // null. A failure leaves the fields as they were.
      this.activity.friends = apiClient.fetchStatuses(1, this.activity.renrenUid);
      this.activity.users = apiClient.fetchUsersInfo(this.activity.renrenUid);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadProfile();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    this.activity.showProgress(false);
    if ((this.activity.friends != null) && (this.activity.users != null))
    {
      RenrenBindActivity.showProfile(this.activity);
      String headUrl;
      try
      {
        // An unreadable headurl becomes an empty string, which is still passed to the loader.
        headUrl = ((JSONObject)this.activity.users.get(0)).getString("headurl");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        headUrl = "";
      }
      // A non-null return is shown at once. On null the gender default is shown now, and
      // ProfileImageCallback receives whatever the loader delivers later.
      Drawable drawable = new ImageLoader().loadPlainDrawableAsync(this.activity.getApplicationContext(), headUrl, new ProfileImageCallback(this));
      if (drawable == null)
      {
        // Fall back to a default avatar by gender
        try
        {
          if (((JSONObject)this.activity.users.get(0)).getInt("sex") == 1)
            this.activity.headerAvatar.setImageResource(R.drawable.male);
          else
            this.activity.headerAvatar.setImageResource(R.drawable.female);
        }
        catch (JSONException e)
        {
        }
      }
      else
      {
        this.activity.headerAvatar.setImageDrawable(drawable);
      }
      super.onPostExecute(str);
    }
    else
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.net_error_renren), Toast.LENGTH_SHORT).show();
    }
  }
}
