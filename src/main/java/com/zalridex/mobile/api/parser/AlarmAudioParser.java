/*
 * Reads the whole input stream into a string with StringUtils.readStream and lets fastjson build
 * an AlarmAudioBean from it, returning the bean without checks.
 */
package com.zalridex.mobile.api.parser;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.api.entity.AlarmAudioBean;
import com.zalridex.mobile.util.StringUtils;

import java.io.InputStream;

public final class AlarmAudioParser extends BaseParser {
	public static AlarmAudioBean parseAlarmAudio(InputStream inputStream) {

		String jsonString = StringUtils.readStream(inputStream);

		AlarmAudioBean alarmAudioBean = JSON.parseObject(jsonString,
				AlarmAudioBean.class);
		return alarmAudioBean;
	}
}
