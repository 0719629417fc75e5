package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

/**
 * Pages older messages for tab 2 (mode 1). Skipped once hasMoreSys has been cleared by an empty
 * result.
 */
final class TabTwoLoadMoreListener
    implements PullReleaseListener
{
    TabTwoLoadMoreListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onPullRelease()
    {
        if(activity.hasMoreSys)
            (new MessageLoadTask(activity, 1, 2)).execute(new String[0]);
    }

    final MessageActivity activity;
}
