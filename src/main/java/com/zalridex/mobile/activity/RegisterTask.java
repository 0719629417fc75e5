/*
 * Submits the final registration for RegisterActivity and, on success, sets up the signed-in
 * account. doInBackground sends the register action and yields the UserBean, or null. On success
 * onPostExecute stores the account id, email, hashing algorithm, server salt and derived key in
 * accountPrefs and saves the user through UserDao. It then starts an avatar upload thread for
 * photoPath, marks login as done and opens GuideViewActivity. Failure paths re-enable nextButton
 * and hide progressBar.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.ApiHashes;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;

final class RegisterTask extends AsyncTask
{
  final RegisterActivity activity;

  RegisterTask(RegisterActivity activity)
  {
    this.activity = activity;
  }

  private UserBean submitRegistration()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    UserBean bean;
    try
    {
      // userId is the id returned by the ask_code reply in AskCodeTask.
      bean = apiClient.registerAction("register", String.valueOf(this.activity.userId), null, this.activity.password,
          this.activity.realName, String.valueOf(this.activity.gender), this.activity.universityCode, "4");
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
    return submitRegistration();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    UserBean bean = (UserBean)result;
    try
    {
      // A null bean throws here and lands in the catch, which resets the button and spinner
      // without a toast.
      if (bean.getStatus().equals("success"))
      {
        UserEntity user = bean.getUser();
        this.activity.email = user.getEmail();
        String algorithm = user.getAlgorithm();
        String serverSalt = user.getServer_salt();
        // With an algorithm other than "pbkdf" or "sha1" the key stays empty and is stored that
        // way.
        String key = "";
        // The stored key depends on the hashing scheme the server reports
        if (algorithm.equals("pbkdf"))
        {
          key = ApiHashes.signWithKey(this.activity.password, serverSalt);
        }
        else if (algorithm.equals("sha1"))
        {
          // For "sha1" the input is the server salt followed by the password: salt "ab" and
          // password "cd" hash "abcd".
          key = ApiHashes.hashString(new StringBuilder(String.valueOf(serverSalt)).append(this.activity.password).toString());
        }
        // commit writes synchronously, so the credentials are stored before the next screen
        // starts.
        this.activity.accountPrefs.edit().putInt("id", user.getId()).putString("username", this.activity.email).putString("algorithm", algorithm).putString("server_salt", serverSalt).putString("keyb", key).commit();
        new UserDao(this.activity.getApplicationContext()).save(user);
        new Thread(new AvatarUploadRunnable(this.activity.getApplicationContext(), this.activity.photoPath)).start();
        Toast.makeText(this.activity, this.activity.getString(R.string.register_success), Toast.LENGTH_SHORT).show();
        // These flags are written only after every step above succeeded, so an exception earlier
        // leaves them unchanged.
        this.activity.accountPrefs.edit().putBoolean("first_launch", false).putBoolean("login_success", true).commit();
        Intent intent = new Intent(this.activity, GuideViewActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.activity.finish();
      }
      else
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.register_failed), Toast.LENGTH_SHORT).show();
        this.activity.nextButton.setEnabled(true);
        this.activity.progressBar.setVisibility(View.GONE);
      }
    }
    catch (Exception e)
    {
      this.activity.nextButton.setEnabled(true);
      this.activity.progressBar.setVisibility(View.GONE);
    }
  }
}
