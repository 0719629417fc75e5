package com.zalridex.mobile.api;

import static org.junit.Assert.assertEquals;

import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.parser.UserParser;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ParserTest {
	@Test
	public void userParserReadsAServerAnswerIntoEntities() throws Exception {
		String answer = "{\"status\":\"error\",\"error\":\"NONE\",\"user_id\":7,"
				+ "\"user\":{\"id\":7,\"email\":\"a@b.c\",\"key\":\"k1\"}}";
		UserBean bean = UserParser.parseUser(new ByteArrayInputStream(answer.getBytes("UTF-8")));
		assertEquals("error", bean.getStatus());
		assertEquals("NONE", bean.getError());
		assertEquals(7, bean.getUser().getId());
		assertEquals("k1", bean.getUser().getKey());
	}
}
