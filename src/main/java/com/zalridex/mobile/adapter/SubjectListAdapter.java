/*
 * Renders a list of SubjectEntity objects, each as a subject_item row with the entity's icon and
 * its con text.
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
import com.zalridex.mobile.api.entity.SubjectEntity;

import java.util.ArrayList;

public final class SubjectListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SubjectEntity> subjects;
	
	public SubjectListAdapter(Context context, ArrayList<SubjectEntity> subjects) {
		super();
		this.context = context;
		this.subjects = subjects;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectEntity subject = subjects.get(position);
		// A new row is inflated on each call regardless of convertView.
		View vi = inflater.inflate(R.layout.subject_item, null);
			
		ImageView imageIcon = (ImageView) vi.findViewById(R.id.imageSubjectIcon);
		TextView textCon = (TextView) vi.findViewById(R.id.textCon);
		
		// getIcon must return a drawable resource id, since it goes straight to setImageResource.
		imageIcon.setImageResource(subject.getIcon());
		textCon.setText(subject.getCon());
		
		return vi;
	}
}
