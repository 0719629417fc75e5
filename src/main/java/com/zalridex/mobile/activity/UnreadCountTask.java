package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Counts unread messages for the current user in each of forms 1 to 3 in the background. Any tab
 * with unread rows is marked dirty, and the total goes to the title and page indicator.
 */
final class UnreadCountTask extends AsyncTask
{
    UnreadCountTask(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // Unread is read=1 here. The built condition is, for example, "read=1 and to_id='<id>' and
        // form=1".
        String readFirst = (new StringBuilder("read")).append("=1").toString();
        String userFirst = (new StringBuilder(String.valueOf(readFirst))).append(" and ").append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
        String whereFirst = (new StringBuilder(String.valueOf(userFirst))).append(" and ").append("form").append("=1").toString();
        ArrayList unreadFirst = activity.messageDao.queryMessages(whereFirst);
        // The tabDirty flags are only ever set to true here, never cleared.
        if(unreadFirst.size() > 0)
            activity.tabDirty[0] = true;
        String readSecond = (new StringBuilder("read")).append("=1").toString();
        String userSecond = (new StringBuilder(String.valueOf(readSecond))).append(" and ").append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
        String whereSecond = (new StringBuilder(String.valueOf(userSecond))).append(" and ").append("form").append("=2").toString();
        ArrayList unreadSecond = activity.messageDao.queryMessages(whereSecond);
        if(unreadSecond.size() > 0)
            activity.tabDirty[1] = true;
        String readThird = (new StringBuilder("read")).append("=1").toString();
        String userThird = (new StringBuilder(String.valueOf(readThird))).append(" and ").append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
        String whereThird = (new StringBuilder(String.valueOf(userThird))).append(" and ").append("form").append("=3").toString();
        ArrayList unreadThird = activity.messageDao.queryMessages(whereThird);
        if(unreadThird.size() > 0)
            activity.tabDirty[2] = true;
        // For example, 2 + 0 + 5 unread rows give a total of 7.
        return Integer.valueOf(unreadFirst.size() + unreadSecond.size() + unreadThird.size());
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        Integer integer = (Integer)obj;
        activity.unreadCount = integer.intValue();
        activity.updateTitle();
        activity.pageIndicator.notifyDataSetChanged();
    }

    final MessageActivity activity;
}
