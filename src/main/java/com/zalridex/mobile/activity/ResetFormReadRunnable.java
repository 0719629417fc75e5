package com.zalridex.mobile.activity;

import com.zalridex.mobile.dao.MessageDao;

/**
 * Marks every unread message of one form for the current user as read in a single update.
 */
final class ResetFormReadRunnable
    implements Runnable
{
    ResetFormReadRunnable(MessageActivity messageactivity, int formValue)
    {
        super();
        activity = messageactivity;
        form = formValue;
    }

    @Override
    public final void run()
    {
        try
        {
            // For example: "update tbl_message set read=0 where to_id='<id>' and form='1' and
            // read=1".
            String sql = (new StringBuilder("update ")).append("tbl_message").append(" set ").append("read").append("=0 where ").append("to_id").append("='").append(activity.currentUser.getId()).append("' and ").append("form").append("='").append(form).append("' and ").append("read").append("=1").toString();
            MessageDao messagedao = activity.messageDao;
            messagedao.execSql(sql);
            return;
        }
        catch(Exception exception)
        {
            // Any failure of the update is dropped and nothing is reported.
            return;
        }
    }

    final MessageActivity activity;
    private final int form;
}
