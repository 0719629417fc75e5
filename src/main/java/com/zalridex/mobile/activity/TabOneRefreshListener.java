package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.RefreshListener;

/**
 * Pull-to-refresh for the first tab. With a network it reloads tab 1 from the server in mode 0.
 */
final class TabOneRefreshListener
    implements RefreshListener
{
    TabOneRefreshListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onRefresh()
    {
        if(CommonUtil.isNetworkAvailable(activity))
        {
            activity.messageListView.setRefreshing();
            (new MessageLoadTask(activity, 0, 1)).execute(new String[0]);
        } else
        {
            // Without a network it shows a message and stops the spinner so the list does not stay
            // in the refreshing state.
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            activity.messageListView.onRefreshComplete();
        }
    }

    final MessageActivity activity;
}
