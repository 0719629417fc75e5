/*
 * Shows the follow-options dialog for a mood user on tap, dimming the view while pressed. It loads
 * the option labels, checks whether the poster is already blocked, and passes that answer to
 * UserOptionsSelectListener so the third option's label and its action agree.
 */
package com.zalridex.mobile.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ListDialogs;

final class UserOptionsTouchListener implements View.OnTouchListener {
  final MoodUserAdapter adapter;
  private final MoodUserEntity entity;
  private final int position;

  UserOptionsTouchListener(MoodUserAdapter moodUserAdapter, MoodUserEntity moodUser, int position) {
    adapter = moodUserAdapter;
    entity = moodUser;
    this.position = position;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        CommonUtil.changeBrightness(v, -50);
        break;
      case MotionEvent.ACTION_UP:
        // Click item, DOWN -> UP
        CommonUtil.changeBrightness(v, 0);

        // A null entity ends the tap after brightness is restored, so no dialog appears.
        if (entity == null) {
          return true;
        }

        // The array needs at least three entries, since index 2 is overwritten with the unfollow
        // label when the poster is blocked.
        final String[] options =
            adapter.context.getResources().getStringArray(R.array.items_follow_option);

        final boolean exists = adapter.followDao.isBlocked(entity.getPoster_id());
        if (exists) {
          options[2] = adapter.context.getString(R.string.unfollow);
        }
        ListDialogs.showListDialog(adapter.context,
            adapter.context.getString(R.string.label_choose_action), options,
            new UserOptionsSelectListener(adapter, entity, position, exists));
        break;
      case MotionEvent.ACTION_CANCEL:
        CommonUtil.changeBrightness(v, 0);
        break;
    }
    return true;
  }
}
