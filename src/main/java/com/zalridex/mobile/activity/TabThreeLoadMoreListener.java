package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

/**
 * Pages older messages for tab 3 (mode 1). Skipped once hasMoreAt has been cleared by an empty
 * result.
 */
final class TabThreeLoadMoreListener
    implements PullReleaseListener
{
    TabThreeLoadMoreListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onPullRelease()
    {
        if(activity.hasMoreAt)
            (new MessageLoadTask(activity, 1, 3)).execute(new String[0]);
    }

    final MessageActivity activity;
}
