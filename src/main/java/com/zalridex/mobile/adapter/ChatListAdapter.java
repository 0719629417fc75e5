package com.zalridex.mobile.adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

/**
 * Conversation list with one row per chat. Each row shows avatar, sender name, last content, time
 * and an unread badge counted from the local chat table.
 */
public final class ChatListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ChatEntity> chats;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private ChatDao chatDao;

	@Override
	public final int getCount() {
		return chats.size();
	}

	@Override
	public final Object getItem(final int position) {
		return chats.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		View rowView = null;
		ChatEntity chat = chats.get(position);
		if (convertView == null) {
			holder = new ChatViewHolder(this);
			rowView = inflater.inflate(R.layout.list_item_message_private, null);
			holder.image = (RecyclingImageView)rowView.findViewById(R.id.list_item_message_private_image);
			holder.name = (TextView)rowView.findViewById(R.id.list_item_message_private_name);
			holder.content = (TextView)rowView.findViewById(R.id.list_item_message_private_summary);
			holder.time = (TextView)rowView.findViewById(R.id.list_item_message_private_time);
			holder.badge = (TextView)rowView.findViewById(R.id.list_item_message_private_new);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (ChatViewHolder)rowView.getTag();
		}
		
		String avatar_tn = CommonUtil.getFullUrl(chat.getFrom_head());
		imageLoader.loadImage(
						avatar_tn,
						holder.image,
						chat.getFrom_gender(), -1);
		
		String name = chat.getFrom_name();
		// Sender names over 6 characters keep the first 5 and gain "...".
		if (name.length() > 6) {
			name = name.substring(0, 5) + "...";
		}
		holder.name.setText(name);
		
		// count the messages from this sender that are still marked unread
		String where = "where from_id="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(chat.getFrom_id()))
				+ " and tid=0 and read=1 and tid=0";
		// Each row bind runs one DAO query. Counts above 99 show "99+", e.g. 120 shows "99+" while
		// 99 shows "99".
		int unreadNum = chatDao.queryChatsRaw(where).size();
		if (unreadNum > 0) {
			String number = String.valueOf(unreadNum);
			if (unreadNum > 99) number = "99+";
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setText(number);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		
		holder.time.setText(CommonUtil.formatTime(chat.getCtime()));
		
		String text = chat.getContent();
		VoiceEntity ve = chat.getVoice();
		// A chat with a voice URL shows the bracketed voice label instead of its text. Otherwise,
		// non-empty content is shown as styled text.
		if (ve != null && !StringUtils.isEmpty(ve.getAmr_url())) {
			text = "[" + context.getString(R.string.audio) + "]";
			holder.content.setText(text);
		} else if (!StringUtils.isEmpty(text)) {
			holder.content.setText(CommonUtil.formatContent(text, context, 23));
		}
		
		return rowView;
	}

}
