/*
 * Feeds a grid with one cell per entry in icons, each showing the icon resource and the label at
 * the same index. Touches on an icon go to an IconTouchListener, which reports the cell's position
 * to the listener given at construction.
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

public final class IconGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private int[] icons;
	private String[] labels;
	OnIconClickListener listener;

	public IconGridAdapter(Context context, int[] icons, String[] labels, OnIconClickListener listener) {
		super();
		this.context = context;
		this.icons = icons;
		this.labels = labels;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count comes from icons alone, so labels needs at least as many entries, or getView
		// fails on the missing index.
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh cell is inflated on every call and convertView is ignored, so nothing carries
		// over from an earlier cell.
		View vi = inflater.inflate(R.layout.icon_grid_item, null);
		
		ImageView imageIcon = (ImageView) vi.findViewById(R.id.imageIcon);
		TextView textLabel = (TextView) vi.findViewById(R.id.textLabel);
		
		imageIcon.setImageResource(icons[position]);
		textLabel.setText(labels[position]);
		imageIcon.setOnTouchListener(new IconTouchListener(this, position));

		return vi;
	}
}
