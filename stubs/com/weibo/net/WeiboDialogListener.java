// Stand-in for the old Sina Weibo SDK's WeiboDialogListener (com.weibo.net), which no registry
// serves. onComplete gets access_token, uid and expires_in.
package com.weibo.net;

import android.os.Bundle;

public interface WeiboDialogListener {

	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onError(DialogError e);

	void onCancel();
}
