// Stand-in for the old Sina Weibo SDK's WeiboException (com.weibo.net), which no registry
// serves. AsyncWeiboRunner reports an HTTP error answer with one, the answer body as message.
package com.weibo.net;

public class WeiboException extends Exception {

	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
