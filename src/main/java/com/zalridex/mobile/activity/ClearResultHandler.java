/*
 * Receives the ClearCacheTask message on the thread that built this handler and turns it into UI.
 * Progress is hidden in every case, followed by either a cache-cleared toast or a failure toast.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalridex.mobile.R;

final class ClearResultHandler extends Handler {

	final ClearCacheListener starter;

	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, which is why
	 * ClearCacheListener creates this handler before starting the worker thread.
	 */
	ClearResultHandler(ClearCacheListener clearCacheListener) {
		super();
		starter = clearCacheListener;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// What 1 hides the progress and shows the toast; any other value hides it and says it failed.
		case 1:
			this.starter.activity.showProgress(false);
			Toast.makeText(
					starter.activity.getApplicationContext(),
					starter.activity.getString(
							R.string.clean_cache_run), Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			this.starter.activity.showProgress(false);
			Toast.makeText(starter.activity.getApplicationContext(),
					starter.activity.getString(R.string.fail), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
