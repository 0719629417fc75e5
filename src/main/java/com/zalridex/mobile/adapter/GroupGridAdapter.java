/*
 * Binds GroupEntity items to grid cells that show the group's head image, a shortened name and a
 * member count. getView inflates a cell and keeps its views in a GroupGridViewHolder set as the
 * cell's tag on first use, and takes the holder back from a recycled cell otherwise. Each bind
 * attaches a GroupGridTouchListener, which reads this adapter's context and user fields when a
 * touch ends.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

public final class GroupGridAdapter extends BaseAdapter {

	Context context;
	private ArrayList<GroupEntity> groups;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	UserEntity user;

	public GroupGridAdapter(final Context cxt, final ArrayList<GroupEntity> gs,
			final ImageLoader loader, final UserEntity u) {
		this.context = cxt;
		this.groups = gs;
		this.imageLoader = loader;
		this.user = u;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Listeners already attached see the new user, because they read it through this adapter at
	 * touch time.
	 */
	public final void setUser(final UserEntity u) {
		this.user = u;
	}

	@Override
	public final int getCount() {
		return groups.size();
	}

	@Override
	public final Object getItem(final int position) {
		return groups.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupGridViewHolder holder;
		View rowView = null;
		GroupEntity gro = groups.get(position);
		if (convertView == null) {
			holder = new GroupGridViewHolder(this);
			rowView = inflater.inflate(R.layout.grid_item_group, null);
			holder.image = (RecyclingImageView)rowView.findViewById(R.id.grid_item_group_img);
			holder.name = (TextView)rowView.findViewById(R.id.grid_item_group_name);
			holder.count = (TextView)rowView.findViewById(R.id.grid_item_group_mum);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (GroupGridViewHolder)rowView.getTag();
		}
		
		String avatar_tn = CommonUtil.getFullUrl(gro.getGroup_head());
		imageLoader.loadImage(
						avatar_tn,
						holder.image,
						3, -1);

		// A new listener is attached on every bind, so a recycled cell always opens the group it
		// currently shows.
		holder.image.setOnTouchListener(new GroupGridTouchListener(this, gro));
		
		String group_name = gro.getGroup_name();
		// Names longer than six characters become their first five plus an ellipsis, e.g.
		// 'Mountains' (9) shows as 'Mount...'; a six-character name is kept whole.
		if (group_name.length() > 6) {
			group_name = group_name.substring(0, 5) + "...";
		}
		holder.name.setText(CommonUtil.formatDesc(group_name));
		
		// A zero or negative count sets empty text, so a recycled cell does not keep the previous
		// group's count.
		if (gro.getMember_num() > 0) {
			String mn = gro.getMember_num() + context.getString(R.string.people);
			holder.count.setText(mn);
		} else {
			holder.count.setText("");
		}
		return rowView;
	}

}
