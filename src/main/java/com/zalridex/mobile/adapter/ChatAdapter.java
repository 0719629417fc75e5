/*
 * Renders chat messages in one of two layouts: msg_my_chat when the sender id equals the user id
 * saved in the "account" preferences, and msg_other_chat otherwise. Each row loads the sender's
 * avatar, shows text content or, in preference, a playable voice clip, and prints a timestamp
 * unless the next message shares its time group.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public final class ChatAdapter extends BaseAdapter {
	private ArrayList<ChatEntity> chats;
	private LayoutInflater inflater;
	private int currentUserId;
	private ImageLoader imageLoader;
	Context context;
	com.zalridex.mobile.util.ImageLoader avatarLoader;

	public ChatAdapter(Context context, ArrayList<ChatEntity> chats,
			ImageLoader imageLoader) {
		this.chats = chats;
		this.context = context;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(context);
		this.avatarLoader = new com.zalridex.mobile.util.ImageLoader();
		SharedPreferences userInfo = context.getSharedPreferences("account", 0);
		// Defaults to -1 when the preferences hold no id.
		this.currentUserId = userInfo.getInt("id", -1);
	}

	@Override
	public final int getCount() {
		return this.chats.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.chats.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parentView) {
		ChatEntity chat = this.chats.get(position);
		// 1 marks a message sent by the current user and 0 a message from anyone else; this value
		// is checked against the holder's position field to tell whether a recycled row has the
		// right layout.
		int viewPosition = (chat.getFrom_id() == this.currentUserId) ? 1 : 0;

		PosterViewHolder viewHolder;
		// When convertView is non-null, the assignment inside the condition fetches its holder. If
		// that holder was built for the other layout, the row is dropped and a new one is
		// inflated, so own and other messages never share a row.
		if (convertView == null || (viewHolder = (PosterViewHolder) convertView
				.getTag()).position != viewPosition) {
			viewHolder = new PosterViewHolder(this);
			if (chat.getFrom_id() == this.currentUserId) {
				convertView = this.inflater.inflate(R.layout.msg_my_chat, null);
				viewHolder.position = 1;
			} else {
				convertView = this.inflater.inflate(R.layout.msg_other_chat,
						null);
				viewHolder.position = 0;
			}
			viewHolder.image = (RecyclingImageView) convertView
					.findViewById(R.id.chat_icon);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.chat_voice_length_name);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.chat_time);
			viewHolder.voiceLayout = (LinearLayout) convertView
					.findViewById(R.id.chat_voice_length);
			viewHolder.textLayout = (LinearLayout) convertView
					.findViewById(R.id.chat_text_length);
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.chat_text_length_length);
			viewHolder.progress = (ProgressBar) convertView
					.findViewById(R.id.chat_text_length_loading);
			convertView.setTag(viewHolder);
		}

		String avatar = CommonUtil.getFullUrl(chat.getFrom_head());
		this.imageLoader.loadImage(avatar, viewHolder.image, chat.getFrom_gender(), -1);
		// A new listener is bound on every call, so the avatar opens the profile of the message
		// now shown and not the one the recycled row held before.
		viewHolder.image.setOnTouchListener(new ChatAvatarTouchListener(this, chat));

		String content = chat.getContent();
		if (!StringUtils.isEmpty(content)) {
			viewHolder.voiceLayout.setVisibility(View.VISIBLE);
			viewHolder.name.setText(CommonUtil.formatContent(content, this.context, 23));
		} else {
			viewHolder.voiceLayout.setVisibility(View.GONE);
		}

		VoiceEntity voice = chat.getVoice();
		// A voice entry with a non-empty amr_url wins over text: voiceLayout is hidden again, and
		// textLayout shows the formatted duration with a play listener that gets the full clip URL
		// and the row's progress bar.
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			viewHolder.voiceLayout.setVisibility(View.GONE);
			viewHolder.textLayout.setVisibility(View.VISIBLE);
			viewHolder.text.setText(CommonUtil.formatDuration(voice.getDuration()));
			String amr_url = CommonUtil.getFullUrl(voice.getAmr_url());
			viewHolder.textLayout
					.setOnClickListener(new PosterPlayClickListener(
							this, viewHolder.progress, amr_url,
							viewHolder.textLayout));
		} else {
			viewHolder.textLayout.setVisibility(View.GONE);
		}

		// the time is shown only when the next message is not in the same time group
		boolean isSameTime;
		// Compares this message with the one after it; the last message has no successor, so it
		// always shows its time. With three messages, position 2 always shows it, and position 0
		// hides it when positions 0 and 1 share a time group.
		if (position < this.chats.size() - 1) {
			ChatEntity lastChat = this.chats.get(position + 1);
			isSameTime = CommonUtil.isSameTimeGroup(chat.getCtime(), lastChat.getCtime());
		} else {
			isSameTime = false;
		}
		if (!isSameTime) {
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(CommonUtil.formatTime(
					chat.getCtime()));
		} else {
			viewHolder.time.setVisibility(View.GONE);
		}
		return convertView;
	}
}
