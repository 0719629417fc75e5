package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.MessageEntity;

/**
 * Marks one message as read by setting read to 0 and writing the entity to the rows matching form
 * and message_id.
 */
final class MarkReadRunnable
    implements Runnable
{
    MarkReadRunnable(MessageActivity messageactivity, MessageEntity messageentity, int formValue, int messageIdValue)
    {
        super();
        activity = messageactivity;
        entity = messageentity;
        form = formValue;
        messageId = messageIdValue;
    }

    @Override
    public final void run()
    {
        // The flag must change before updateWhere so that the stored row gets 0.
        entity.setRead(0);
        String formCondition = (new StringBuilder("form")).append("='").append(form).append("'").toString();
        // For example: "form='2' and message_id='57'".
        String where = (new StringBuilder(String.valueOf(formCondition))).append(" and ").append("message_id").append("='").append(messageId).append("'").toString();
        activity.messageDao.updateWhere(entity, where);
    }

    final MessageActivity activity;
    private final MessageEntity entity;
    private final int form;
    private final int messageId;
}
