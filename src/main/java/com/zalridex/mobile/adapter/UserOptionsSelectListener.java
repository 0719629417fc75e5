/*
 * Acts on the option picked in the follow-options dialog that UserOptionsTouchListener shows for a
 * mood user. Index 0 opens the poster's user page, 1 opens a reason list whose choice goes to an
 * IntPairCallback for this position, and 2 either removes the poster from the block list or asks
 * for a reason and passes it to BlackUserCallback. Any other index does nothing.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.util.ItemSelectListener;
import com.zalridex.mobile.util.ListDialogs;

final class UserOptionsSelectListener implements ItemSelectListener {
  final MoodUserAdapter adapter;
  private final MoodUserEntity entity;
  private final int position;
  /**
   * Comes from followDao.isBlocked when the dialog was built; true means option 2 was relabelled
   * as unfollow, so choosing it unblocks rather than blocks.
   */
  private final boolean canDelete;

  UserOptionsSelectListener(MoodUserAdapter moodUserAdapter, MoodUserEntity moodUser,
      int position, boolean deletable) {
    adapter = moodUserAdapter;
    entity = moodUser;
    this.position = position;
    canDelete = deletable;
  }

  @Override
  public final void onItemSelected(final int which) {
    switch (which) {
      case 0:
        // 查看资料
        final Intent intent = new Intent(adapter.context, UserIndexActivity.class);
        intent.putExtra("user_id", entity.getPoster_id());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.animation_slide_right_in,
            R.anim.animation_slide_left_out);
        break;
      case 1:
        ListDialogs.showListDialog(adapter.context,
            adapter.context.getString(R.string.label_choose_reasons),
            adapter.context.getResources().getStringArray(R.array.array_choose_yl),
            new IntPairCallback(adapter, 1, position));
        break;
      case 2:
        // Removal happens at once, whereas blocking first requires a reason from the list dialog.
        if (canDelete) {
          adapter.followDao.removeBlack(entity.getPoster_id());
        } else {
          ListDialogs.showListDialog(adapter.context,
              adapter.context.getString(R.string.label_reason_of_add_black),
              adapter.context.getResources().getStringArray(R.array.array_choose_yl),
              new BlackUserCallback(adapter, entity.getPoster_id()));
        }
        break;
    }
  }
}
