/*
 * Opens PhotoShowActivity when a task's single picture is released. Both picture lists go along as
 * serializable extras under pics and large_pics. Press darkens the view, and release or cancel
 * restores it. TaskAdapter attaches a new instance on each bind.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.PhotoShowActivity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

final class PicTouchListener implements View.OnTouchListener
{
  private final ArrayList smallPics;
  private final ArrayList largePics;
  final TaskAdapter owner ;
  
  PicTouchListener( TaskAdapter adapter, ArrayList smallPics, ArrayList largePics )
  {
    owner = adapter;
    this.smallPics = smallPics;
    this.largePics = largePics;
  }

  @Override
  public final boolean onTouch( View view, MotionEvent event )
  {
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        CommonUtil.changeBrightness(view, -50);
        break;
      case MotionEvent.ACTION_UP:
        CommonUtil.changeBrightness(view, 0);
        Intent intent = new Intent(owner.context,PhotoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", smallPics);
        bundle.putSerializable("large_pics", largePics);
        intent.putExtras(bundle);
        // owner.context must be an Activity or this cast throws ClassCastException. The pending
        // transition follows startActivity so that it applies to this launch.
        owner.context.startActivity(intent);
      	((Activity) owner.context).overridePendingTransition(
		    		R.anim.activity_open_enter, R.anim.activity_open_exit);
        break;
      case MotionEvent.ACTION_CANCEL:
        CommonUtil.changeBrightness(view, 0);
        break;
    }
    return true;
  }
}
