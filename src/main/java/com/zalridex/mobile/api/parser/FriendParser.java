/*
 * Decodes a friend response and stores every entry of its friends, following and followed lists
 * through FriendDao, then returns only the friends list. fastjson parses the same string once per
 * list.
 */
package com.zalridex.mobile.api.parser;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.FriendEntity;
import com.zalridex.mobile.api.entity.FriendUserBean;
import com.zalridex.mobile.dao.FriendDao;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public final class FriendParser extends BaseParser {
	public static ArrayList<FriendEntity> saveFriends(InputStream inputStream,
			Context context) {

		ArrayList<FriendEntity> friends = new ArrayList<FriendEntity>();
		ArrayList<FriendEntity> following = new ArrayList<FriendEntity>();
		ArrayList<FriendEntity> followed = new ArrayList<FriendEntity>();

		String jsonString = StringUtils.readStream(inputStream);

		friends = (JSON.parseObject(jsonString, FriendUserBean.class))
				.getFriends();
		following = (JSON.parseObject(jsonString, FriendUserBean.class))
				.getFollowing();
		followed = (JSON.parseObject(jsonString, FriendUserBean.class))
				.getFollowed();

		FriendDao dao = new FriendDao(context);
		FriendEntity friend;
		// A null list, which comes from a missing key, is skipped rather than iterated.
		if (friends != null) {
			for (int i = 0; i < friends.size(); i++) {
				friend = friends.get(i);
				try {
					// Each save sits in its own try whose exception is dropped, so one failed
					// entry does not stop the rest.
					dao.saveFriend(friend);
				} catch (Exception e) {
				}
			}
		}

		if (following != null) {
			for (int i = 0; i < following.size(); i++) {
				friend = following.get(i);
				try {
					dao.saveFriend(friend);
				} catch (Exception e) {
				}
			}

		}
		if (followed != null) {
			for (int i = 0; i < followed.size(); i++) {
				friend = followed.get(i);
				try {
					dao.saveFriend(friend);
				} catch (Exception e) {
				}
			}

		}
		// Null when the JSON has no friends key, even if the other two lists were saved.
		return friends;
	}

}
