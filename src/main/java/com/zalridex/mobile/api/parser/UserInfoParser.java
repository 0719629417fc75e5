/*
 * Reads the stream into a string and returns the UserBean that fastjson builds from it, with no
 * status check.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;

public final class UserInfoParser extends BaseParser {
	public static UserBean parseUserInfo(InputStream inputStream) {
		String jsonString = StringUtils.readStream(inputStream);
		UserBean userBean = JSON.parseObject(jsonString, UserBean.class);
		return userBean;
	}
}
