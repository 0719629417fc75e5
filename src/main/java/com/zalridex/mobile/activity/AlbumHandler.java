/*
 * Handles AlbumActivity messages on the thread this Handler is bound to. Message 0 removes one
 * image and refreshes the grid. Message 1 closes the screen, and first returns the image list as
 * result code 2 when source is "TaskReleaseActivity".
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalridex.mobile.R;

final class AlbumHandler extends Handler
{
  final AlbumActivity activity;

  AlbumHandler(AlbumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      // message.obj must hold an Integer index within imgEntities. The adapter is notified after
      // the removal so it redraws from the shorter list.
      int index = ((Integer)message.obj).intValue();
      this.activity.imgEntities.remove(index);
      this.activity.albumAdapter.notifyDataSetChanged();
      break;
    case 1:
      if (this.activity.source.equals("TaskReleaseActivity"))
      {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("img_list", this.activity.imgEntities);
        intent.putExtras(bundle);
        this.activity.setResult(2, intent);
      }
      this.activity.finish();
      this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      break;
    default:
      break;
    }
  }
}
