/*
 * Pages through statuses for RenrenBindActivity and shares pageIndex and pendingList with it.
 * pageIndex is raised before the fetch and lowered again on failure, so a failed page is requested
 * again next time. An empty page hides both footer views and shows no_more. A null pendingList
 * brings the footer text back with a network toast.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;

import org.json.JSONException;

/**
 * Loads one more page of statuses and appends it to the activity's friends array. Then it updates
 * the list and footer.
 */
final class RenrenStatusLoadTask extends AsyncTask
{
  final RenrenBindActivity activity;

  private RenrenStatusLoadTask(RenrenBindActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument only selects this constructor and is not used.
   */
  RenrenStatusLoadTask(RenrenBindActivity activity, byte ignored)
  {
    this(activity);
  }

  private String loadFriends()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    try
    {
      // Advance to the next page before fetching it
      this.activity.pageIndex = 1 + this.activity.pageIndex;
      this.activity.pendingList = apiClient.fetchStatuses(this.activity.pageIndex, this.activity.renrenUid);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // For example, pageIndex 2 becomes 3 for the fetch, and if the fetch throws it returns to 2.
      this.activity.pageIndex = this.activity.pageIndex - 1;
      this.activity.pendingList = null;
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadFriends();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    if (this.activity.pendingList != null)
    {
      for (int i = 0; i < this.activity.pendingList.length(); i++)
        try
        {
          this.activity.friends.put(this.activity.pendingList.get(i));
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      // An empty page leaves friends unchanged, so the adapter is not notified and both footer
      // views are hidden.
      if (this.activity.pendingList.length() == 0)
      {
        this.activity.footerText.setVisibility(View.GONE);
        this.activity.footerLoading.setVisibility(View.GONE);
        Toast.makeText(this.activity, this.activity.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
      }
      else
      {
        this.activity.adapter.notifyDataSetChanged();
        this.activity.footerText.setVisibility(View.VISIBLE);
        this.activity.footerLoading.setVisibility(View.GONE);
      }
      super.onPostExecute(str);
      return;
    }
    this.activity.footerText.setVisibility(View.VISIBLE);
    this.activity.footerLoading.setVisibility(View.GONE);
    Toast.makeText(this.activity, this.activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
  }
}
