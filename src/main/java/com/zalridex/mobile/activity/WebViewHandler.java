/*
 * Toggles RenrenWebViewActivity's progress display from handler messages: message 0 shows it,
 * message 1 hides it, and any other message is ignored.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

final class WebViewHandler extends Handler
{
  final RenrenWebViewActivity activity;

  WebViewHandler(RenrenWebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      this.activity.showProgress(true);
      break;
    case 1:
      this.activity.showProgress(false);
      break;
    default:
      break;
    }
  }
}
