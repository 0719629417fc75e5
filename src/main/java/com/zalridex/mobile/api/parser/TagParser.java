/*
 * Parses the stream's text into a TagBean with fastjson and returns only its tag list.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.TagBean;
import com.zalridex.mobile.api.entity.TagEntity;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public final class TagParser extends BaseParser {
	public static ArrayList<TagEntity> parseTags(InputStream inputStream) {
		ArrayList<TagEntity> tags = new ArrayList<TagEntity>();
		String jsString = StringUtils.readStream(inputStream);
		TagBean tagBean = JSON.parseObject(jsString, TagBean.class);
		// The empty list made above is replaced here, so the result is null when the JSON has no
		// tags.
		tags = tagBean.getTags();
		return tags;

	}
}
