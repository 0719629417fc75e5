/*
 * Binds FriendEntity objects to friend_row rows showing each friend's name and university. The two
 * text views are kept in a FriendHolder attached as the row's tag, so a recycled row is refilled
 * without new lookups.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.FriendEntity;

import java.util.ArrayList;

public final class FriendAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<FriendEntity> friends;
	private LayoutInflater inflater;

	public FriendAdapter(Context context, ArrayList<FriendEntity> friends) {
		this.context = context;
		this.friends = friends;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.friends.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.friends.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are the positions, so they do not stay with a friend if the list changes order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parentView) {
		FriendHolder holder;
		if (convertView == null) {
			holder = new FriendHolder(this);
			convertView = this.inflater.inflate(R.layout.friend_row, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.universityView = (TextView) convertView
					.findViewById(R.id.university_id);
			convertView.setTag(holder);
		} else {
			holder = (FriendHolder) convertView.getTag();
		}
		// Both texts are set for every row, recycled or new, so a reused row never keeps the
		// previous friend's values.
		FriendEntity friend = this.friends.get(position);
		holder.nameView.setText(friend.getName());
		holder.universityView.setText(friend.getUniversity());
		return convertView;
	}
}
