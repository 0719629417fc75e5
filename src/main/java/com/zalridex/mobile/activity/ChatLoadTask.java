package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ChatEntity;

import java.util.ArrayList;

/**
 * Loads the chat overview into chatList. The constructor fixes mode at 1 and lastId at 0, so only
 * the local-cache path with the server-history fallback runs.
 */
final class ChatLoadTask extends AsyncTask
{
    public ChatLoadTask(MessageActivity messageactivity)
    {
        super();
        mode = 1;
        lastId = 0;
        activity = messageactivity;
        // With mode 1 and lastId 0 this is always true, so the footer always shows at
        // construction; onPostExecute hides it again.
        if(mode == 1 && lastId == 0)
            messageactivity.spareFooter.setVisibility(View.VISIBLE);
    }

    private ArrayList<ChatEntity> loadChats()
    {
        ApiClient apiclient = new ApiClient(activity.getApplicationContext());
        ArrayList<ChatEntity> chats;
        try
        {
            if(mode != 1)
            {
                if(mode == 0)
                {
                    ArrayList<ChatEntity> newest = apiclient.fetchChats("newest", String.valueOf(lastId), null, null);
                    if(newest != null && newest.size() > 0)
                    {
                        for(int i = 0; i < newest.size(); i++)
                        {
                            ChatEntity chatentity = newest.get(i);
                            activity.chatDao.saveChat(chatentity);
                        }

                        // Builds "where to_id='<id>' and tid=0 group by from_id order by
                        // message_id desc", which gives one row per sender with the newest
                        // messages first.
                        String toUser = (new StringBuilder("where ")).append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
                        String noThread = (new StringBuilder(String.valueOf(toUser))).append(" and ").append("tid").append("=0").toString();
                        String grouped = (new StringBuilder(String.valueOf(noThread))).append(" group by ").append("from_id").toString();
                        String ordered = (new StringBuilder(String.valueOf(grouped))).append(" order by ").append("message_id").append(" desc").toString();
                        return activity.chatDao.queryChatsRaw(ordered);
                    }
                }
                return null;
            }
            // Mode 1 only serves the first page; a non-zero lastId returns null.
            if(lastId != 0)
                return null;
            // This is the same query as the mode 0 branch, run against the local cache.
            String toUser = (new StringBuilder("where ")).append("to_id").append("='").append(activity.currentUser.getId()).append("'").toString();
            String noThread = (new StringBuilder(String.valueOf(toUser))).append(" and ").append("tid").append("=0").toString();
            String grouped = (new StringBuilder(String.valueOf(noThread))).append(" group by ").append("from_id").toString();
            String ordered = (new StringBuilder(String.valueOf(grouped))).append(" order by ").append("message_id").append(" desc").toString();
            chats = activity.chatDao.queryChatsRaw(ordered);
        }
        catch(Exception exception)
        {
            // Any error in the local query returns null, which onPostExecute treats like an empty
            // result.
            return null;
        }
        try
        {
            // nothing cached locally yet, fall back to the server history
            if(chats.size() == 0)
            {
                chats = apiclient.fetchChats("history", String.valueOf(lastId), null, null);
                if(chats != null && chats.size() > 0)
                {
                    for(int i = 0; i < chats.size(); i++)
                    {
                        ChatEntity chatentity = chats.get(i);
                        // Server rows are stored locally so the next load is answered from the
                        // cache.
                        activity.chatDao.saveChat(chatentity);
                    }
                    return chats;
                }
            }
            return chats;
        }
        catch(Exception exception)
        {
            // If the server call fails, the empty local list is returned instead of null.
            return chats;
        }
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadChats();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        // The footer is hidden first, whatever the result.
        activity.spareFooter.setVisibility(View.GONE);
        if(arraylist != null && arraylist.size() > 0)
        {
            if(lastId == 0)
            {
                // Mode 1 replaces the list contents; any other mode appends to them.
                if(mode == 1)
                    activity.chatList.clear();
                activity.chatList.addAll(arraylist);
                activity.spareAdapter.notifyDataSetChanged();
                if(activity.unusedListView.isRefreshing())
                    activity.unusedListView.onRefreshComplete();
            }
        } else
        if(lastId == 0)
        {
            if(activity.unusedListView.isRefreshing())
                activity.unusedListView.onRefreshComplete();
            // An empty list hides the whole footer; otherwise only spareLoading is hidden.
            if(activity.chatList.size() == 0)
                activity.spareFooter.setVisibility(View.GONE);
            else
                activity.spareLoading.setVisibility(View.GONE);
        }
    }

    private int mode;
    private int lastId;
    final MessageActivity activity;
}
