package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ChatEntity;

import java.util.ArrayList;

/**
 * Loads a page of the chat with the other user about this mood (tid) that comes before the
 * messages shown: the newest page when none is shown (onCreate), earlier ones when the list is
 * scrolled to its top (ChatScrollListener). The page is read from tbl_chat; when none is left
 * there, the server's history of the chats from the other user is stored first.
 */
final class ChatUserLoadTask extends AsyncTask<Object, Object, ArrayList<ChatEntity>> {
	private static final int PAGE_SIZE = 10;
	final ChatActivity activity;
	/**
	 * The smallest server id shown, or 0 with none. Messages not yet sent have ids of 0 or below.
	 */
	private int firstId = 0;

	ChatUserLoadTask(ChatActivity activity) {
		this.activity = activity;
		for (int i = 0; i < activity.messages.size(); i++) {
			int id = activity.messages.get(i).getMessage_id();
			if (id > 0 && (firstId == 0 || id < firstId)) {
				firstId = id;
			}
		}
	}

	private ArrayList<ChatEntity> queryPage() {
		String me = String.valueOf(activity.currentUser.getId());
		String other = String.valueOf(activity.toUserId);
		String before = String.valueOf(firstId > 0 ? firstId : Integer.MAX_VALUE);
		return activity.chatDao.queryChatsRaw("where tid=? and ((from_id=? and to_id=?) or (from_id=? and to_id=?))"
				+ " and message_id<? order by message_id desc limit " + PAGE_SIZE, new String[] {
				String.valueOf(activity.tid), other, me, me, other, before });
	}

	@Override
	protected final ArrayList<ChatEntity> doInBackground(Object... params) {
		try {
			ArrayList<ChatEntity> chats = queryPage();
			if (chats.size() == 0) {
				ApiClient apiclient = new ApiClient(activity.getApplicationContext());
				ArrayList<ChatEntity> history = apiclient.fetchChats("history",
						firstId > 0 ? String.valueOf(firstId) : null, null, String.valueOf(activity.toUserId));
				if (history != null && history.size() > 0) {
					for (int i = 0; i < history.size(); i++) {
						activity.chatDao.saveChat(history.get(i));
					}
					chats = queryPage();
				}
			}
			return chats;
		} catch (Exception e) {
			// No user, no database or no answer: nothing more to show.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ArrayList<ChatEntity> chats) {
		activity.listHeaderView.setVisibility(View.GONE);
		if (chats != null && chats.size() > 0) {
			activity.messages.addAll(chats);
			activity.sortMessages(activity.messages);
			activity.chatAdapter.notifyDataSetChanged();
		}
	}
}
