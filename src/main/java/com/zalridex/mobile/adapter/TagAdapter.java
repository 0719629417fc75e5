/*
 * Shows TagEntity items as single text rows with each tag's name. getView inflates a row and
 * stores a TagViewHolder in its tag the first time. It reuses that holder when the list hands back
 * a recycled row and always resets the label text.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TagEntity;

import java.util.ArrayList;

public final class TagAdapter extends BaseAdapter {

	private ArrayList<TagEntity> tags;
	private LayoutInflater inflater;

	public TagAdapter(final Context cxt, final ArrayList<TagEntity> list) {
		tags = list;
		inflater = LayoutInflater.from(cxt);
	}

	@Override
	public final int getCount() {
		return tags.size();
	}

	@Override
	public final Object getItem(final int position) {
		return tags.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The id is the position, so ids change when the list is reordered or items are inserted.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder holder;
		View rowView = null;
		TagEntity tag = tags.get(position);
		if (convertView == null) {
			holder = new TagViewHolder(this);
			rowView = inflater.inflate(R.layout.list_item_group_find, null);
			holder.label = (TextView)rowView.findViewById(R.id.group_find_tx);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (TagViewHolder)rowView.getTag();
		}
		holder.label.setText(tag.getName());
		return rowView;
	}

}
