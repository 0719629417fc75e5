/*
 * Decodes the stream's text into a UserBean with fastjson and hands back the whole bean as
 * fastjson built it.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;

public final class UserParser extends BaseParser {
	public static UserBean parseUser(InputStream inputStream) {
		String jsonString = StringUtils.readStream(inputStream);
		UserBean userBean = JSON.parseObject(jsonString, UserBean.class);
		return userBean;
	}
}
