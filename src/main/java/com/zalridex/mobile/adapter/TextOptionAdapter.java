/*
 * Shows an array of strings as rows with a label and an arrow icon. The icon's visibility depends
 * on the showIcon flag, the source string and the row position. Rows reuse a TextOptionViewHolder
 * kept in the view's tag, and every bind sets the icon's visibility, so a recycled row never keeps
 * the previous row's state.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.mobile.R;

public final class TextOptionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private String[] items;
	private boolean showIcon;
	private String source;

	public TextOptionAdapter(final Context cxt, final String[] list,
			final boolean tag, final String src) {
		this.context = cxt;
		this.items = list;
		this.showIcon = tag;
		this.source = src;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(final int position) {
		return items[position];
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextOptionViewHolder holder;
		View rowView = null;
		String text = items[position];
		if (convertView == null) {
			holder = new TextOptionViewHolder(this);
			rowView = inflater.inflate(R.layout.list_item_citylist, null);
			holder.label = (TextView) rowView.findViewById(R.id.city_item_txt);
			holder.icon = (ImageView) rowView.findViewById(R.id.city_item_arrow);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (TextOptionViewHolder) rowView.getTag();
		}
		
		holder.label.setText(text);
		// With showIcon set, source 'TaskActivity' hides every icon, 'SearchActivity' hides only
		// the first row's, and any other source shows all; without it all are hidden. For example,
		// with 'SearchActivity' position 0 is GONE and position 2 is VISIBLE.
		if (showIcon) {
			if (source.equals("TaskActivity")) {
				holder.icon.setVisibility(View.GONE);
			} else if (source.equals("SearchActivity")) {
				if (position == 0) {
					holder.icon.setVisibility(View.GONE);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
				}				
			} else {
				holder.icon.setVisibility(View.VISIBLE);
			}
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		return rowView;
	}

}
