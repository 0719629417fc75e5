/*
 * Abstract base for the request URL builders: holds three base paths that subclasses start their
 * query strings with, and a UTF-8 form-encoding helper.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

abstract public class BaseUrl {

	protected final String phoneUrl    = "http://www.api-server.example/phone/";

	protected final String phoneBbmUrl = "http://www.api-server.example/phone/bbm/";

	protected final String recordUrl   = "http://www.api-server.example/record/";

	protected BaseUrl() {
	}

	public abstract String buildUrl();

	/**
	 * UTF-8 is always supported on Java, so the checked exception is rethrown unchecked instead of
	 * being declared.
	 */
	protected static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
