/*
 * Asks the server again for a registration code for activity.phone on a background thread. Only a
 * COUNT_LIMIT error reply changes anything: codeCountdown is set to -1 and message 0 is posted, so
 * the handler's callback shows the limit state.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;

final class AskCodeRunnable
  implements Runnable
{
  final RegisterActivity activity;
  private final Handler andCallback;

  AskCodeRunnable(RegisterActivity activity, Handler handler)
  {
    this.activity = activity;
    this.andCallback = handler;
  }

  @Override
  public final void run()
  {
    ApiClient apiClient = new ApiClient(this.activity.getApplicationContext());
    // Any exception, including one from a null reply or null status, is swallowed, so a failed
    // request leaves the countdown and button as they were.
    try
    {
      UserBean bean = apiClient.registerAction("ask_code", null, this.activity.phone, null, null, null, null, null);
      if ((bean.getStatus().equals("error")) && (bean.getError().equals("COUNT_LIMIT")))
      {
        // -1 also stops a running CountdownRunnable, whose loop runs only while codeCountdown > 0.
        this.activity.codeCountdown = -1;
        this.andCallback.sendEmptyMessage(0);
      }
    }
    catch (Exception e)
    {
    }
  }
}
