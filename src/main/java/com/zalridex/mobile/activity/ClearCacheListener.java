/*
 * On item 0, shows progress and clears the image cache on a new thread; ClearResultHandler reports
 * the outcome.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

// Starts clearing the cache on a background thread
final class ClearCacheListener implements ItemSelectListener {

	final SettingEditActivity activity;

	ClearCacheListener(SettingEditActivity starter) {
		super();
		activity = starter;
	}

	@Override
	public void onItemSelected(int index) {
		switch (index) {
		case 0:
			activity.showProgress(true);
			// The handler is built here, on the calling thread, so its messages are handled on
			// that thread's Looper and not on the worker.
			ClearResultHandler clearResult = new ClearResultHandler(this);
			new Thread(new ClearCacheTask(this, clearResult)).start();
			break;
		}
	}


}
