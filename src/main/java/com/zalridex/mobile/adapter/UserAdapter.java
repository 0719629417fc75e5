/*
 * Fills a user ranking list. Each row shows avatar, name, gender icon, university, thanks time
 * with the min unit, an optional distance from currentUser, and a rank icon for the first three
 * positions. Row views are cached in a UserRankViewHolder stored as the tag.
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
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public final class UserAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<UserEntity> users;
	private UserEntity currentUser;
	private ImageLoader imageLoader;

	// 排名图标资源
	private int[] rankIcons;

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
	public View getView(int position, View convertView, ViewGroup parent) {

		UserEntity user = users.get(position);

		UserRankViewHolder holder;
		if (convertView == null) {
			holder = new UserRankViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_user, null);

			holder.avatarView = (RecyclingImageView) convertView.findViewById(R.id.avatarView);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.genderView = (ImageView) convertView.findViewById(R.id.genderView);
			holder.schoolView = (TextView) convertView.findViewById(R.id.schoolView);
			holder.thanksView = (TextView) convertView.findViewById(R.id.thanksView);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distanceView);
			holder.rankView = (ImageView) convertView.findViewById(R.id.rankIcon);

			convertView.setTag(holder);

		} else {
			holder = (UserRankViewHolder) convertView.getTag();
		}
		// 设置头像
		String userImg = CommonUtil.getFullUrl(user.getUser_img());
		imageLoader.loadImage(userImg, holder.avatarView,user.getGender(),-1);
		// 用户姓名
		holder.nameView.setText(user.getName());
		// 用户性别
		if (user.getGender() == 1) {
			holder.genderView.setImageResource(R.drawable.male);
		} else {
			holder.genderView.setImageResource(R.drawable.female);
		}
		// 用户学校
		holder.schoolView.setText(user.getUniversity());
		// 用户获得感谢时长
		String thanks = user.getThanks() + context.getString(R.string.min);
		// The count is joined directly to the min string, with no space in between.
		holder.thanksView.setText(thanks);
		// 距离
		if (!StringUtils.isEmpty(user.getAddress())) {
			holder.distanceView.setVisibility(View.VISIBLE);
			// Both users' coordinates are parsed from strings. Any exception, such as a coordinate
			// that doesn't parse, hides the distance view.
			try {

				int distance = CommonUtil.getDistance(Double.valueOf(
						user.getLatitude()).doubleValue(), Double.valueOf(
						user.getLongitude()).doubleValue(), Double.valueOf(
						currentUser.getLatitude()).doubleValue(), Double
						.valueOf(currentUser.getLongitude()).doubleValue());
				// Above 1000 the value is shown in whole kilometres by integer division, so 2500
				// gives 2km. Values from 1 to 1000 show metres. Zero or less sets no text, so the
				// view keeps whatever it held before.
				if (distance > 1000) {
					distance = distance / 1000;
					holder.distanceView.setText(String.valueOf(distance)
							+ "km");
				} else if (distance > 0) {
					holder.distanceView.setText(String.valueOf(distance)
							+ "m");
				}
			} catch (Exception e) {
				holder.distanceView.setVisibility(View.GONE);
			}
		} else {
			holder.distanceView.setVisibility(View.GONE);
		}
		// 排名
		if (position < 3) {
			// rankIcons needs at least three entries, read at positions 0, 1 and 2.
			holder.rankView.setVisibility(View.VISIBLE);
			holder.rankView.setImageResource(rankIcons[position]);
		} else {
			holder.rankView.setVisibility(View.GONE);
		}
		return convertView;
		}
}
