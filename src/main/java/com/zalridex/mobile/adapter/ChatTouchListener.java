/*
 * Handles taps on a mood-user row: the view dims while pressed, then on release the local chat
 * table is searched for any chat on this row's tid between the poster and the current user. If one
 * exists, a list dialog of choices is shown with an IntCallback for this position; otherwise the
 * adapter's listener receives the position directly. When adapter.mood or adapter.currentUser is
 * null, the release only restores brightness.
 */
package com.zalridex.mobile.adapter;

import android.database.DatabaseUtils;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ListDialogs;

final class ChatTouchListener implements View.OnTouchListener {
  final MoodUserAdapter adapter;
  private final MoodUserEntity entity;
  private final int position;

  ChatTouchListener(MoodUserAdapter moodUserAdapter, MoodUserEntity moodUser, int position) {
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

        if (adapter.mood == null) {
          return true;
        }
        if (adapter.currentUser == null) {
          return true;
        }

        // Each id is converted to a string and quoted by sqlEscapeString before being spliced into
        // the raw where clause; e.g. tid 7, poster 12, user 30 gives where tid='7' and
        // ((from_id='12' and to_id='30') or (from_id='30' and to_id='12')), so either direction of
        // the conversation matches.
        final String tid = DatabaseUtils.sqlEscapeString(String.valueOf(entity.getTid()));
        final String posterId =
            DatabaseUtils.sqlEscapeString(String.valueOf(entity.getPoster_id()));
        final String userId =
            DatabaseUtils.sqlEscapeString(String.valueOf(adapter.currentUser.getId()));
        final String where =
            "where tid=" + tid + " and ((from_id=" + posterId
                + " and to_id=" + userId + ") or (from_id="
                + userId + " and to_id=" + posterId + "))";
        // Only whether the result list is non-empty matters; the rows themselves are discarded.
        final boolean hasChat = adapter.chatDao.queryChatsRaw(where).size() > 0;

        if (hasChat) {
          ListDialogs.showListDialog(adapter.context,
              adapter.context.getString(R.string.title_dialog_show_choice),
              adapter.context.getResources().getStringArray(R.array.array_choose_yl),
              new IntCallback(adapter, position));
        } else {
          adapter.listener.onSelected(position);
        }

        break;
      case MotionEvent.ACTION_CANCEL:
        CommonUtil.changeBrightness(v, 0);
        break;
    }
    return true;
  }
}
