package com.zalridex.mobile.api.request;

abstract public class BaseUrl {

	protected final String phoneUrl    = "http://www.api-server.example/phone/";

	protected final String phoneBbmUrl = "http://www.api-server.example/phone/bbm/";

	protected final String recordUrl   = "http://www.api-server.example/record/";

	protected BaseUrl() {
	}

	public abstract String buildUrl();
}
