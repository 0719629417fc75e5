/*
 * Binds GroupEntity items to list rows that show the head image, a shortened name, member and
 * topic counts, and a trimmed description. getView creates a GroupListViewHolder when it inflates
 * a new row and reads it back from the tag of a recycled row. Every field is then set again, so
 * each branch below must set both the text and the visibility it controls.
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
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

public final class GroupListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GroupEntity> groups;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;

	public GroupListAdapter(final Context cxt, final ArrayList<GroupEntity> list,
			final ImageLoader loader) {
		this.context = cxt;
		this.groups = list;
		this.imageLoader = loader;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		GroupListViewHolder holder;
		View rowView = null;
		GroupEntity gro = groups.get(position);
		if (convertView == null) {
			holder = new GroupListViewHolder(this);
			rowView = inflater.inflate(R.layout.list_item_group, null);
			holder.image = (RecyclingImageView)rowView.findViewById(R.id.list_item_group_head);
			holder.name = (TextView)rowView.findViewById(R.id.list_item_group_name);
			holder.memberNum = (TextView)rowView.findViewById(R.id.list_item_group_mem);
			holder.topicNum = (TextView)rowView.findViewById(R.id.list_item_group_tp);
			holder.desc = (TextView)rowView.findViewById(R.id.list_item_group_desc);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (GroupListViewHolder)rowView.getTag();
		}
		String avatar_tn = CommonUtil.getFullUrl(gro.getGroup_head());
		imageLoader.loadImage(
						avatar_tn,
						holder.image,
						3, 5);
							
		String group_name = gro.getGroup_name();
		// Same shortening as the grid: a name over six characters keeps five plus an ellipsis, so
		// 'Highland' (8) shows as 'Highl...'.
		if (group_name.length() > 6) {
			group_name = group_name.substring(0, 5) + "...";
		}
		holder.name.setText(group_name);
		// Counts of zero or less hide the view with GONE, so the row collapses and a recycled row
		// drops the old count.
		if (gro.getMember_num() > 0) {
			holder.memberNum.setVisibility(View.VISIBLE);
			String mn = gro.getMember_num() + context.getString(R.string.task_pisquare_mem_tx);
			holder.memberNum.setText(mn);
		} else {
			holder.memberNum.setVisibility(View.GONE);
		}
		if (gro.getTopic_num() > 0) {
			holder.topicNum.setVisibility(View.VISIBLE);
			String tn = gro.getTopic_num() + context.getString(R.string.task_pisquare_tp_tx);
			holder.topicNum.setText(tn);
		} else {
			holder.topicNum.setVisibility(View.GONE);
		}
		
		String desc = gro.getDesc();
		if (desc != null) {
			// Line breaks become spaces, and text over 200 characters is cut to its first 199 plus
			// an ellipsis, e.g. 250 characters shows as 202.
			desc = desc.replaceAll("\n|\r", " ");
			if (desc.length() > 200) {
				desc = desc.substring(0, 199) + "...";
			}
		}
		// A null description skips the cleanup above and is passed to formatContent as is.
		holder.desc.setText(CommonUtil.formatContent(desc, context, 23));
		return rowView;
	}

}
