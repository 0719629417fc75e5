/*
 * Verifies the entered code off the UI thread and handles the reply on the UI thread.
 * doInBackground yields a UserBean, or null when the call throws. onPostExecute shows a network
 * toast for null and hands a success to RegisterActivity. For any other reply it flags
 * nicknameInput and restores the button and spinner.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;

/**
 * Sends userId with the nickname field to check_code. On success
 * RegisterActivity.onCodeVerified continues the flow.
 */
final class CheckCodeTask extends AsyncTask
{
  final RegisterActivity activity;

  CheckCodeTask(RegisterActivity activity)
  {
    this.activity = activity;
  }

  private UserBean verifyCode()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    UserBean bean;
    try
    {
      // userId comes from the earlier ask_code reply, so AskCodeTask must have set it before this
      // request runs.
      bean = apiClient.registerAction("check_code", String.valueOf(this.activity.userId), this.activity.nickname, null, null, null, null, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bean = null;
    }
    return bean;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return verifyCode();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    UserBean bean = (UserBean)result;
    if (bean == null)
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
      this.activity.nextButton.setEnabled(true);
      this.activity.progressBar.setVisibility(View.GONE);
      return;
    }
    // Defaulting to "error" means a status that cannot be read is treated as a wrong code.
    String status = "error";
    try
    {
      status = bean.getStatus();
    }
    catch (Exception e)
    {
    }
    if (status.equals("success"))
    {
      // The button and spinner are not reset on this branch, so onCodeVerified takes over the UI
      // from here.
      RegisterActivity.onCodeVerified(this.activity);
    }
    else
    {
      this.activity.nicknameInput.setError(this.activity.getString(R.string.register_check_code_error));
      this.activity.nicknameInput.requestFocus();
      this.activity.nextButton.setEnabled(true);
      this.activity.progressBar.setVisibility(View.GONE);
    }
  }
}
