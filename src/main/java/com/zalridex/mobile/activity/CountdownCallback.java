/*
 * Updates the resend-code button from message 0, which CountdownRunnable and AskCodeRunnable post.
 * When codeCountdown is -1 the button is locked with the limit text. Otherwise obj holds the
 * seconds left, shown as the number plus a suffix, and at 0 the button becomes clickable again.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

import com.zalridex.mobile.R;

final class CountdownCallback
  implements Handler.Callback
{
  final RegisterActivity activity;

  CountdownCallback(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      // -1 means the server refused to send more codes
      if (this.activity.codeCountdown == -1)
      {
        this.activity.sendCodeView.setClickable(false);
        this.activity.sendCodeView.setBackgroundResource(R.drawable.code_reget_btn_selected);
        this.activity.sendCodeView.setText(this.activity.getString(R.string.register_code_num_limit));
      }
      else
      {
        // obj is read only when codeCountdown is not -1, because AskCodeRunnable sends message 0
        // without an obj.
        int remaining = ((Integer)message.obj).intValue();
        if (remaining > 0)
        {
          this.activity.sendCodeView.setText(new StringBuilder(String.valueOf(String.valueOf(remaining)))
              .append(this.activity.getString(R.string.register_code_reget_tx)).toString());
        }
        else
        {
          this.activity.sendCodeView.setClickable(true);
          this.activity.sendCodeView.setBackgroundResource(R.drawable.code_reget_btn_bg);
          this.activity.sendCodeView.setText(this.activity.getString(R.string.register_code_reget_text));
        }
      }
      break;
    default:
      break;
    }
    // Returning false lets the Handler's own handleMessage run after this callback as well.
    return false;
  }
}
