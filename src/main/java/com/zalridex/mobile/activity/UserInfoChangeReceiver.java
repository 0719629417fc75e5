/*
 * Applies profile edits broadcast from other screens to UserIndexActivity. Each action updates the
 * visible views, sets the same value on both user and currentUser, and saves the changed field
 * with CommonUtil.saveUserField. Except for broad_modify_renren, every branch reads extras, so the
 * bundle must be non-null. An unknown action changes nothing.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

final class UserInfoChangeReceiver extends BroadcastReceiver {
	
	final UserIndexActivity	activity;
	UserInfoChangeReceiver(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 获取消息的action
		String action = intent.getAction();
		// 获取消息的数据
		final Bundle bundle = intent.getExtras();
		// 修改姓名
		if (action.equals("broad_modify_name")) {
			// 获取消息的数据
			final String name = bundle.getString("content");
			// 修改名称
			activity.userNameView.setText(name);
			// The name appears in both the body and the title view.
			activity.titleNameView.setText(name);
			// 修改实例
			activity.user.setName(name);
			activity.currentUser.setName(name);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "name", name);
		}
		// 性别修改
		else if (action.equals("broad_modify_gender")) {
			// 获取性别
			final int gender = bundle.getInt("gender");
			// Only 0 and 1 change the icon and text, but any gender value is stored and saved.
			if (gender == 0) {
				activity.genderIcon
						.setImageResource(R.drawable.user_center_female);
				activity.genderText.setText(activity
						.getString(R.string.female));
			}
			else if (gender == 1) {
				activity.genderIcon
						.setImageResource(R.drawable.user_center_male);
				activity.genderText.setText(activity
						.getString(R.string.male));
			}
			// 修改实例
			activity.user.setGender(gender);
			activity.currentUser.setGender(gender);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "gender",
					String.valueOf(gender));
		}
		// 星座生日修改
		else if (action.equals("broad_modify_star")) {
			// 生日
			final int star = bundle.getInt("birthday");
			// 星座
			final String belief = bundle.getString("star");
			// 设置文本
			activity.starText.setText(belief);
			// 设置实体属性
			activity.user.setStar(belief);
			// Here star holds the birthday int and belief holds the star string, so each is saved
			// under its matching key.
			activity.user.setBirthday(star);
			activity.currentUser.setStar(belief);
			activity.currentUser.setBirthday(star);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "birthday",
					String.valueOf(star));
			// birthday and star are saved by two separate calls, in that order.
			CommonUtil.saveUserField(activity.getApplicationContext(), activity.currentUser, "star", belief);
		}
		// 学校名称修改
		else if (action.equals("broad_modify_university")) {
			// 学校
			final String loc = bundle.getString("university");
			// 修改文本
			activity.universityLabel.setText(loc);
			// The same university value fills both the label and the text view.
			activity.universityText.setText(loc);
			// 修改实例
			activity.user.setUniversity(loc);
			activity.currentUser.setUniversity(loc);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "university",
					loc);
		}
		// 学校修改
		else if (action.equals("broad_modify_school")) {
			// 获取消息的数据
			final String another_school = bundle.getString("content");
			// 修改学校
			activity.schoolText.setText(another_school);
			// 修改实例
			activity.user.setSchool(another_school);
			// The school value comes from the content extra, the same key the name and desc
			// branches use.
			activity.currentUser.setSchool(another_school);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "school",
					another_school);
		}
		// 简介修改
		else if (action.equals("broad_modify_desc")) {
			// 获取消息的数据
			final String desc = bundle.getString("content");
			// 修改简介
			activity.descText.setText(desc);
			// 修改实例
			activity.user.setDesc(desc);
			// A null content extra is still set and saved as null.
			activity.currentUser.setDesc(desc);
			CommonUtil.saveUserField(
					activity.getApplicationContext(),
					activity.currentUser, "desc", desc);
		}
		// 人人网绑定
		else if (action.equals("broad_modify_renren")) {
			// This branch reads no extras, so it also works when the bundle is null. The binding
			// comes from the stored user, where RenrenWebViewClient keeps it, so later saves of
			// currentUser carry it.
			activity.currentUser.setRenren_bind(
					CommonUtil.getCurrentUser(activity.getApplicationContext()).getRenren_bind());
			// The icon is set from the flag just made true, so it always shows the on drawable.
			activity.renrenBound = true;
			activity.renrenBindIcon
					.setImageResource(activity.renrenBound ? R.drawable.user_new_renren_on
							: R.drawable.user_new_renren_off);
		}
	}
}
