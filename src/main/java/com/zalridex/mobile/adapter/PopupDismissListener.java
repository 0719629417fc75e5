/*
 * Attached to the action popup as its dismiss listener; dismissing runs no extra action.
 */
package com.zalridex.mobile.adapter;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	PopupDismissListener(TaskListAdapter adapter) {
	}

	public final void onDismiss() {

	}
}
