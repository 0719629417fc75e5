/*
 * Fills friends_item rows from a list of UserEntity objects, reusing rows through a UserViewHolder
 * stored as the row's tag. Each avatar view is tagged with the full avatar URL, and the
 * ImageLoader is asked for that URL. A cached drawable is shown at once; otherwise a gender
 * placeholder stays until UserAvatarCallback finds the view by its tag and replaces it. The rest
 * of the row shows a shortened name, a gender icon, account icons that are visible only when
 * bound, and university and school text.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;

import java.util.ArrayList;

public final class UserListAdapter extends BaseAdapter {

	public int pageSize = 10;
	View parentView;
	private ArrayList<UserEntity> users;
	private LayoutInflater inflater;
	private Context context;
	private ImageLoader imageLoader;

	public UserListAdapter(Context context, ArrayList<UserEntity> users,View parentView) {
		super();
		this.context = context;
		this.users = users;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader();
		this.parentView = parentView;
	}

	/**
	 * Only calls clearCaches on this adapter's ImageLoader.
	 */
	public void cancelPendingLoads(){
		imageLoader.clearCaches();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserEntity entity = users.get(position);
		UserViewHolder holder;
		// Views are inflated and looked up once per new row; a reused row brings its holder back
		// through getTag.
		if (convertView == null) {
			holder = new UserViewHolder(this);
			convertView = inflater.inflate(R.layout.friends_item, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.imageViewProfilePhoto);
			holder.genderIcon = (ImageView) convertView
					.findViewById(R.id.imageViewGender);
			holder.renrenIcon = (ImageView) convertView
					.findViewById(R.id.imageViewRenren);
			holder.sinaIcon = (ImageView) convertView
					.findViewById(R.id.imageViewSina);
			holder.qqIcon = (ImageView) convertView
					.findViewById(R.id.imageViewQq);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.TextViewName);
			holder.universityView = (TextView) convertView
					.findViewById(R.id.textViewUniversity);
			holder.schoolView = (TextView) convertView
					.findViewById(R.id.textViewSchool);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder) convertView.getTag();
		}

		String url = CommonUtil.getFullUrl(entity.getUser_img());
		// The tag is set before the request so UserAvatarCallback, which searches by URL, can find
		// this view. A row later reused for another user gets a new tag, so it ignores the old
		// result.
		holder.avatar.setTag(url);
		Drawable drawable = imageLoader.loadPlainDrawableAsync(context.getApplicationContext() , url, new UserAvatarCallback(this));
		// A null return means no image is ready yet. Gender 1 gets the male placeholder, and every
		// other value gets the female one; both are rounded like loaded avatars.
		if (drawable == null) {
			if (entity.getGender() == 1) {
				Bitmap bitmap = BitmapUtil.toRoundCorner(BitmapUtil.decodeResource(
						context.getApplicationContext(),
						R.drawable.upload_pic_male), 5);
				BitmapDrawable shapeDrawable = new BitmapDrawable(bitmap);
				holder.avatar.setImageDrawable(shapeDrawable);
			} else {
				Bitmap bitmap = BitmapUtil.toRoundCorner(BitmapUtil.decodeResource(
						context.getApplicationContext(),
						R.drawable.upload_pic_female), 5);
				BitmapDrawable shapeDrawable = new BitmapDrawable(bitmap);
				holder.avatar.setImageDrawable(shapeDrawable);
			}
		} else {
			// A ready drawable is rounded the same way the callback rounds late ones, so both
			// paths look alike. It must be a BitmapDrawable.
			Bitmap bitmap = BitmapUtil.toRoundCorner(((BitmapDrawable) drawable)
					.getBitmap(), 5);
			@SuppressWarnings("deprecation")
			BitmapDrawable shapeDrawable = new BitmapDrawable(bitmap);
			holder.avatar.setImageDrawable(shapeDrawable);
		}

		String userName = entity.getName();
		// Names longer than six characters are cut to their first three characters plus "...". For
		// example, "abcdefg" (7 characters) becomes "abc...", while names of up to six characters
		// show in full.
		if (userName.length() > 6) {
			userName = userName.substring(0, 3) + "...";
		}
		holder.nameView.setText(userName);
		// Gender 1 shows the male icon and 0 the female icon; any other value leaves the icon as
		// it was.
		if (entity.getGender() == 1) {
			holder.genderIcon.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.gender_male));
		} else if (entity.getGender() == 0) {
			holder.genderIcon.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.gender_female));
		}
		// A first entry of "#" in each bind list hides that account's icon, and any other first
		// value shows it. Visibility is set in both branches because rows are reused.
		if (!entity.getRenren_bind().get(0).equals("#")) {
			holder.renrenIcon.setVisibility(View.VISIBLE);
		} else {
			holder.renrenIcon.setVisibility(View.GONE);
		}
		if (!entity.getSina_bind().get(0).equals("#")) {
			holder.sinaIcon.setVisibility(View.VISIBLE);
		} else {
			holder.sinaIcon.setVisibility(View.GONE);
		}
		if (!entity.getQq_bind().get(0).equals("#")) {
			holder.qqIcon.setVisibility(View.VISIBLE);
		} else {
			holder.qqIcon.setVisibility(View.GONE);
		}
		holder.universityView.setText(entity.getUniversity());
		holder.schoolView.setText(entity.getSchool());
		return convertView;
	}
}
