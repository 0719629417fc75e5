/*
 * Supplies a grid of exactly 100 cells, each showing the group_default_v2 drawable in the picture
 * view, with no backing data items.
 */
package com.zalridex.mobile.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalridex.mobile.R;
import com.zalridex.mobile.imgloader.RecyclingImageView;

final class PlaceholderGridAdapter extends BaseAdapter {

	final TestActivity	activity;

	public PlaceholderGridAdapter(TestActivity testActivity, Context context) {
		activity = testActivity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return 100;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		// Item ids are positions, so cell 37 has id 37.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new photo_grid_item with no parent and replaces the passed
		// convertView before returning it.
		convertView = inflater.inflate(R.layout.photo_grid_item, null);
		RecyclingImageView imageView =
		        (RecyclingImageView) convertView.findViewById(R.id.picture);
		imageView.setVisibility(View.VISIBLE);

		imageView.setImageResource(R.drawable.group_default_v2);

		return convertView;

	}

	/**
	 * Set once in the constructor from the given context and used by getView.
	 */
	private LayoutInflater	inflater;

}
