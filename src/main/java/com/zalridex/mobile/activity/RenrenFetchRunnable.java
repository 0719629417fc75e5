/*
 * Starts a RenrenStatusLoadTask for the listener's activity from a background thread, then sleeps
 * one second; any exception is dropped.
 */
package com.zalridex.mobile.activity;

final class RenrenFetchRunnable
  implements Runnable
{
  final RenrenBindClickListener listener;

  RenrenFetchRunnable(RenrenBindClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      new RenrenStatusLoadTask(this.listener.activity, (byte)0).execute(new String[0]);
      Thread.sleep(1000L);
    }
    catch (Exception e)
    {
    }
  }
}
