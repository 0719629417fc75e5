/*
 * Counts down the resend delay on a background thread, one step per second starting from 60. Each
 * new value is posted as message 0, so the callback updates the button on the handler's thread.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

final class CountdownRunnable
  implements Runnable
{
  final RegisterActivity activity;
  private final Handler andCallback;

  CountdownRunnable(RegisterActivity activity, Handler handler)
  {
    this.activity = activity;
    this.andCallback = handler;
  }

  @Override
  public final void run()
  {
    this.activity.codeCountdown = 60;
    while (this.activity.codeCountdown > 0)
    {
      // The value is decremented before sending, so the first value shown is 59 and the last is 0,
      // which re-enables the button.
      this.activity.codeCountdown = (-1 + this.activity.codeCountdown);
      Message message = new Message();
      message.what = 0;
      message.obj = Integer.valueOf(this.activity.codeCountdown);
      this.andCallback.sendMessage(message);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
      }
    }
  }
}
