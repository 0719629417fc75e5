package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

/**
 * Pages older messages for tab 1 (mode 1). Skipped once MessageLoadTask clears hasMoreMessages
 * after an empty result.
 */
final class TabOneLoadMoreListener
    implements PullReleaseListener
{
    TabOneLoadMoreListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onPullRelease()
    {
        if(activity.hasMoreMessages)
            (new MessageLoadTask(activity, 1, 1)).execute(new String[0]);
    }

    final MessageActivity activity;
}
