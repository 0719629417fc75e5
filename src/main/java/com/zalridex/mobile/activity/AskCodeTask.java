/*
 * Runs the ask_code request for RegisterActivity off the UI thread and applies the reply on the UI
 * thread. doInBackground returns the UserBean, or null when the call throws. onPostExecute stores
 * the returned user id in activity.userId, which CheckCodeTask and RegisterTask send later. It
 * re-enables nextButton, hides progressBar, and then either advances the pager through
 * RegisterActivity.onCodeSent or marks phoneInput or sendCodeView with the error.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;

final class AskCodeTask extends AsyncTask
{
  final RegisterActivity activity;

  AskCodeTask(RegisterActivity activity)
  {
    this.activity = activity;
  }

  private UserBean requestCode()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    UserBean bean;
    try
    {
      // For this action only the phone is sent; every other field is null.
      bean = apiClient.registerAction("ask_code", null, this.activity.phone, null, null, null, null, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A null result makes onPostExecute show the net_error toast instead of reading a reply.
      bean = null;
    }
    return bean;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return requestCode();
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
    String status;
    // A missing status or user id counts as an error, with userId set to -1.
    try
    {
      status = bean.getStatus();
      this.activity.userId = bean.getUser_id();
    }
    catch (Exception e)
    {
      status = "error";
      this.activity.userId = -1;
    }
    // Both checks are needed. A "success" reply whose user id is -1 does not advance, and because
    // its status is not "error" it only resets the button and spinner.
    if ((status.equals("success")) && (this.activity.userId != -1))
    {
      RegisterActivity.onCodeSent(this.activity);
      this.activity.nextButton.setEnabled(true);
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.pager.setCurrentItem(1 + this.activity.currentStep);
      Toast.makeText(this.activity, this.activity.getString(R.string.register_ask_code_wait), Toast.LENGTH_SHORT).show();
    }
    else
    {
      this.activity.nextButton.setEnabled(true);
      this.activity.progressBar.setVisibility(View.GONE);
      if (status.equals("error"))
      {
        // If getError throws, error stays "NONE" and falls through to the generic error message
        // below.
        String error = "NONE";
        try
        {
          error = bean.getError();
        }
        catch (Exception e)
        {
        }
        if (error.equals("PHONE_EXISTS"))
        {
          this.activity.phoneInput.setError(this.activity.getString(R.string.register_ask_code_error1));
          this.activity.phoneInput.requestFocus();
        }
        else if (error.equals("COUNT_LIMIT"))
        {
          this.activity.sendCodeView.setClickable(false);
          this.activity.sendCodeView.setBackgroundResource(R.drawable.code_reget_btn_selected);
          this.activity.sendCodeView.setText(this.activity.getString(R.string.register_code_num_limit));
          // With a valid user id the code already sent can still be entered, so the pager
          // advances. Without one, the phone field shows the error2 message.
          if (this.activity.userId != -1)
          {
            this.activity.pager.setCurrentItem(1 + this.activity.currentStep);
          }
          else
          {
            this.activity.phoneInput.setError(this.activity.getString(R.string.register_ask_code_error2));
            this.activity.phoneInput.requestFocus();
          }
        }
        else
        {
          this.activity.phoneInput.setError(this.activity.getString(R.string.register_ask_code_error));
          this.activity.phoneInput.requestFocus();
        }
      }
    }
    super.onPostExecute(bean);
  }
}
