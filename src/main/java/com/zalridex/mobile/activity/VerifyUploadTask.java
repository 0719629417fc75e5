/*
 * Uploads a verification photo for MyValidActivity in the background and applies the JSON reply on
 * the UI thread. MyValidActivity.onUploadFinished and hiding the progress display run first for
 * every reply. A "success" status sets the user's verify status to 1, saves the user and shows the
 * success text.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;

import org.json.JSONObject;

final class VerifyUploadTask extends AsyncTask
{
  final MyValidActivity activity;
  private final File file;

  VerifyUploadTask(MyValidActivity activity, File file)
  {
    this.activity = activity;
    this.file = file;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return new ApiClient(this.activity.getApplicationContext()).uploadVerifyPhoto(this.file);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    JSONObject response = (JSONObject)result;
    MyValidActivity.onUploadFinished();
    this.activity.showProgress(false);
    try
    {
      // A null reply or missing status throws into the catch and shows the failure toast. Any
      // other status shows nothing.
      if (response.getString("status").equals("success"))
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.success), Toast.LENGTH_SHORT).show();
        this.activity.user.setVerify_status(1);
        CommonUtil.saveUser(this.activity.getApplicationContext(), this.activity.user);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.statusText.setText(this.activity.getString(R.string.myvalid_upload_success));
      }
    }
    catch (Exception e)
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.image_status_upload_failed), Toast.LENGTH_SHORT).show();
    }
  }
}
