/*
 * Reads the stream into text and maps it onto a GroupsBean with fastjson, returning the bean
 * without checking its status.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.GroupsBean;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;

/**
 * 获取所有群的parser
 * 
 */
public final class GroupsParser extends BaseParser {
	public static GroupsBean parseGroups(InputStream inputStream) {
		String jsonString = StringUtils.readStream(inputStream);
		GroupsBean groupsBean = JSON.parseObject(jsonString, GroupsBean.class);
		return groupsBean;
	}
}
