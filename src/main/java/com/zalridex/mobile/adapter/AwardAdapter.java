/*
 * Binds a list of AwardEntity objects to award_row rows, one row per award. The icon, description
 * and arrow views are looked up once per new row and kept in an AwardHolder stored as the row's
 * tag, so a recycled row is refilled without new lookups. Each row shows the award's icon as its
 * background and its description, and shows the right arrow only when the award reports having
 * one.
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
import com.zalridex.mobile.api.entity.AwardEntity;

import java.util.ArrayList;

public final class AwardAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AwardEntity> awards;
	private LayoutInflater inflater;

	public AwardAdapter(Context context, ArrayList<AwardEntity> awards) {
		this.context = context;
		this.awards = awards;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.awards.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.awards.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just the position, so ids do not stay with an award if the list is
		// reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parentView) {
		AwardHolder holder;
		AwardEntity entity = this.awards.get(position);
		
		if(convertView == null) {
			holder = new AwardHolder(this);
			convertView = this.inflater.inflate(R.layout.award_row, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.award_icon);
			holder.descView = (TextView) convertView.findViewById(R.id.award_description);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.right_arrow);
			convertView.setTag(holder);
		} else {
			holder = (AwardHolder) convertView.getTag();
		}
		
		holder.iconView.setBackgroundResource(entity.getIcon());
		holder.descView.setText(entity.getDesc());
		// Visibility is set in both branches because a recycled row may still carry the previous
		// award's arrow state.
		if(entity.isHas_arrow()) {
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.arrowView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
