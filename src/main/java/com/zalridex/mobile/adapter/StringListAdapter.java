/*
 * Shows each string of a list in its own string_list_item row, using the position as the item id.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;

import java.util.ArrayList;

public final class StringListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<String> items;
	
	public StringListAdapter(Context context, ArrayList<String> items) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row and ignores convertView, so each row is built only from
		// the current list entry.
		View vi = inflater.inflate(R.layout.string_list_item, null);
			
		TextView textInfo = (TextView) vi.findViewById(R.id.textInfo);
		textInfo.setText(items.get(position));
		return vi;
	}
}
