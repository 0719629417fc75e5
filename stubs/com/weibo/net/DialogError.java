// Stand-in for the old Sina Weibo SDK's DialogError (com.weibo.net), which no registry serves.
// The stand-in sign-in never fails, so none is made; the app reads its message.
package com.weibo.net;

public class DialogError extends Exception {

	private static final long serialVersionUID = 1L;
}
