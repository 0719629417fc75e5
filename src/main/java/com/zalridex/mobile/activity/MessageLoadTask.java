package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MessageEntity;

import java.util.ArrayList;

/**
 * Loads messages for one tab, where tab 1, 2 or 3 equals the form column. Mode 0 reloads from the
 * server; mode 1 pages older messages. The result updates that tab's list, adapter, footer and
 * has-more flag.
 */
final class MessageLoadTask extends AsyncTask
{
    public MessageLoadTask(MessageActivity messageactivity, int modeValue, int tabValue)
    {
        super();
        activity = messageactivity;
        mode = modeValue;
        tab = tabValue;
        // The footer shows only while paging; onPostExecute later hides the footer or its loading
        // view.
        if(mode == 1)
        {
            if(tab == 1)
                messageactivity.messageFooter.setVisibility(View.VISIBLE);
            else
            if(tab == 2)
                messageactivity.sysFooter.setVisibility(View.VISIBLE);
            else
            if(tab == 3)
                messageactivity.atFooter.setVisibility(View.VISIBLE);
        }
    }

    // mode 1 pages older messages (local cache first, then server), mode 0 reloads the tab from the server
    private ArrayList loadMessages()
    {
        // The result stays null when mode is neither 0 nor 1 or the server returns nothing. It
        // also stays null if an exception comes before any assignment.
        ArrayList<MessageEntity> arraylist = null;
        ApiClient apiclient = new ApiClient(activity.getApplicationContext());
        try
        {
            if(mode == 1)
            {
                int offset;
                int lastMessageId;
                if(tab == 1)
                {
                    // The offset is the number of rows already shown, for example 22 after two
                    // pages of 11. lastMessageId is the last row's id and is sent to the server as
                    // the paging anchor.
                    offset = activity.messageList.size();
                    if(offset > 0)
                    {
                        activity.messageList.get(0).getMessage_id();
                        lastMessageId = activity.messageList.get(offset - 1).getMessage_id();
                    } else
                    {
                        lastMessageId = 0;
                    }
                } else
                if(tab == 2)
                {
                    offset = activity.sysList.size();
                    if(offset > 0)
                    {
                        activity.sysList.get(0).getMessage_id();
                        lastMessageId = activity.sysList.get(offset - 1).getMessage_id();
                    } else
                    {
                        lastMessageId = 0;
                    }
                } else
                if(tab != 3)
                {
                    // An unknown tab pages from offset 0 with anchor 0.
                    lastMessageId = 0;
                    offset = 0;
                } else
                {
                    offset = activity.atList.size();
                    if(offset > 0)
                    {
                        activity.atList.get(0).getMessage_id();
                        lastMessageId = activity.atList.get(offset - 1).getMessage_id();
                    } else
                    {
                        lastMessageId = 0;
                    }
                }
                // For example: "select * from tbl_message where to_id='<id>' and form='2' order by
                // message_id desc limit 11 offset '22'".
                String selectAll = (new StringBuilder("select * from ")).append("tbl_message").append(" where ").append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
                String byForm = (new StringBuilder(String.valueOf(selectAll))).append(" and ").append("form").append("='").append(tab).append("'").toString();
                String ordered = (new StringBuilder(String.valueOf(byForm))).append(" order by ").append("message_id").append(" desc").toString();
                String limited = (new StringBuilder(String.valueOf(ordered))).append(" limit 11").toString();
                String query = (new StringBuilder(String.valueOf(limited))).append(" offset '").append(offset).append("'").toString();
                arraylist = activity.messageDao.rawQueryMessages(query);
                // An empty local page falls back to server history before lastMessageId. Fetched
                // rows are cached so later pages can be read locally.
                if(arraylist.size() == 0)
                {
                    arraylist = apiclient.fetchMessages("history", String.valueOf(tab), String.valueOf(lastMessageId));
                    // A null return makes onPostExecute clear this tab's has-more flag.
                    if(arraylist == null || arraylist.size() <= 0)
                        return null;
                    for(int i = 0; i < arraylist.size(); i++)
                    {
                        MessageEntity messageentity = arraylist.get(i);
                        activity.messageDao.save(messageentity);
                    }

                }
                // loadTab runs here on the background thread, not the UI thread.
                activity.loadTab(tab);
            } else
            if(mode == 0)
            {
                // Anchor 0 asks the server for the newest history before the cache is touched.
                arraylist = apiclient.fetchMessages("history", String.valueOf(tab), String.valueOf(0));
                if(arraylist == null || arraylist.size() <= 0)
                    return null;
                // The tab's cached rows are deleted only after the server returned at least one
                // message, so an empty or failed fetch keeps the cache.
                String deleteAll = (new StringBuilder("delete from ")).append("tbl_message").append(" where ").append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
                String deleteForm = (new StringBuilder(String.valueOf(deleteAll))).append(" and ").append("form").append("='").append(tab).append("'").toString();
                activity.messageDao.execSql(deleteForm);
                for(int i = 0; i < arraylist.size(); i++)
                {
                    MessageEntity messageentity = arraylist.get(i);
                    activity.messageDao.save(messageentity);
                }
                activity.loadTab(tab);
            } else
            {
                arraylist = null;
            }
        }
        catch(Exception exception)
        {
            Log.e("MessageLoadTask", "Loading messages for tab " + tab + " failed", exception);
        }
        // After an exception, whatever arraylist already held is returned, possibly a non-empty
        // local page.
        return arraylist;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadMessages();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        // refreshData runs before the list updates, whether or not anything loaded.
        activity.refreshData();
        if(arraylist != null && arraylist.size() > 0)
        {
            if(tab == 1)
            {
                // Mode 0 replaces the list; mode 1 appends the page.
                if(mode == 0)
                    activity.messageList.clear();
                activity.messageList.addAll(arraylist);
                activity.messageAdapter.notifyDataSetChanged();
                if(activity.messageListView.isRefreshing())
                    activity.messageListView.onRefreshComplete();
                // Any non-empty result turns loading more back on for this tab.
                activity.hasMoreMessages = true;
            } else
            if(tab == 2)
            {
                if(mode == 0)
                    activity.sysList.clear();
                activity.sysList.addAll(arraylist);
                activity.sysAdapter.notifyDataSetChanged();
                if(activity.sysListView.isRefreshing())
                    activity.sysListView.onRefreshComplete();
                activity.hasMoreSys = true;
            } else
            if(tab == 3)
            {
                if(mode == 0)
                    activity.atList.clear();
                activity.atList.addAll(arraylist);
                activity.atAdapter.notifyDataSetChanged();
                if(activity.atListView.isRefreshing())
                    activity.atListView.onRefreshComplete();
                activity.hasMoreAt = true;
            }
        } else
        if(tab == 1)
        {
            if(activity.messageListView.isRefreshing())
                activity.messageListView.onRefreshComplete();
            // An empty or null result stops further paging on this tab until a later non-empty
            // load.
            activity.hasMoreMessages = false;
            // An empty list hides the whole footer; otherwise only the loading view inside it is
            // hidden.
            if(activity.messageList.size() == 0)
                activity.messageFooter.setVisibility(View.GONE);
            else
                activity.messageLoading.setVisibility(View.GONE);
        } else
        if(tab == 2)
        {
            if(activity.sysListView.isRefreshing())
                activity.sysListView.onRefreshComplete();
            activity.hasMoreSys = false;
            if(activity.sysList.size() == 0)
                activity.sysFooter.setVisibility(View.GONE);
            else
                activity.sysLoading.setVisibility(View.GONE);
        } else
        if(tab == 3)
        {
            if(activity.atListView.isRefreshing())
                activity.atListView.onRefreshComplete();
            activity.hasMoreAt = false;
            if(activity.atList.size() == 0)
                activity.atFooter.setVisibility(View.GONE);
            else
                activity.atLoading.setVisibility(View.GONE);
        }
    }

    private int mode;
    private int tab;
    final MessageActivity activity;
}
