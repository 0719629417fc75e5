// Stand-in for the Umeng feedback SDK's FeedbackAgent, which no registry serves.
// There is no feedback screen: starting it does nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
	}
}
