/*
 * Turns the stream's text into a MoodUserBean through fastjson and returns it, leaving every check
 * on its content to the caller.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.MoodUserBean;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;

/**
 * 心情用户信息的Parser
 * 
 * 
 */
public final class MoodUserParser extends BaseParser {

	public static MoodUserBean parseMoodUser(InputStream inputStream) {
		String jsonString = StringUtils.readStream(inputStream);
		MoodUserBean moodUserBean = JSON.parseObject(jsonString,
				MoodUserBean.class);
		return moodUserBean;
	}
}
