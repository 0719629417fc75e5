/*
 * Parses the stream into a UserBean and returns only its user list.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 获取用户列表的Parser
 * 
 */
public final class UserListParser extends BaseParser {

	public static ArrayList<UserEntity> parseUsers(InputStream inputStream) {
		String jsonString = StringUtils.readStream(inputStream);
		UserBean userBean = JSON.parseObject(jsonString, UserBean.class);
		// The rest of the bean is discarded; callers get only the list, which is null when the key
		// is missing.
		return userBean.getUsers();
	}
}
