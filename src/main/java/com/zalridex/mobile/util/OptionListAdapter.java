/*
 * Supplies rows for the list dialogs: an optional header shown as HTML and not clickable, the
 * options, and an optional closing tip. Each row has a type code in itemTypes that picks its
 * layout: 1 for the header, 3 for the closing tip, and 0 and 2 for the two other layouts.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalridex.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OptionListAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private int[] itemTypes;
	private boolean hasHeader = false;
	

	public OptionListAdapter(Context context, String header, String[] options, String topRefTip,
			String bottomRefTip) {
		if (options == null || options.length == 0)
			items = new ArrayList<String>();
		else
			items = new ArrayList<String>(Arrays.asList(options));

		// Three spare slots leave room for the header and tip, and entries not set below stay 0.
		// For example, options a and b with header H and tip T give rows H, a, b, T, with
		// itemTypes[0] = 1 and itemTypes[3] = 3.
		itemTypes = new int[items.size() + 3];
		this.context = context;

		if (header != null && !header.equals("")) {
			itemTypes[0] = 1;
			hasHeader = true;
			items.add(0, header);
		}

		if (bottomRefTip != null && !bottomRefTip.equals("")) {
			// Indexing by the size before adding puts the tip's type at the row it is about to
			// fill.
			itemTypes[items.size()] = 3;
			items.add(bottomRefTip);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int arg0) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		String str = (String) getItem(position);
		int type = itemTypes[position];
		TextViewHolder holder = null;

		// A recycled view is reused only when its holder records the same type, since each type
		// has its own layout.
		if (convertView == null || ((TextViewHolder) convertView.getTag()).index != type) {
			holder = new TextViewHolder();

			if (type == 3)
				convertView = View.inflate(this.context, R.layout.btm_ref_tip, null);
			else if (type == 0)
				convertView = View.inflate(this.context, R.layout.top_ref_tip, null);
			else if (type == 1)
				convertView = View.inflate(this.context, R.layout.list_header, null);
			else if (type == 2)
				convertView = View.inflate(this.context, R.layout.list_item, null);

			holder.textView = ((TextView) convertView.findViewById(R.id.textViewRefInfo));
			holder.index = type;
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}

		if (type == 1)
			holder.textView.setText(Html.fromHtml(str));
		else
			holder.textView.setText(str);

		return convertView;
	}

	/**
	 * Disabling row 0 when a header exists means taps on it deliver no item click.
	 */
	public boolean isEnabled(int position) {
		if ((position == 0) && (this.hasHeader))
			return false;

		return super.isEnabled(position);
	}
}
