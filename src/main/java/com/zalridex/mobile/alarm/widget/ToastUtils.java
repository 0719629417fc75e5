package com.zalridex.mobile.alarm.widget;

import android.widget.Toast;

/**
 * Keeps one alarm toast on screen: a new one cancels the one before.
 */
public final class ToastUtils {

	private static Toast toast = null;

	private ToastUtils() {
	}

	public static void showToast(Toast newToast) {
		if (toast != null) {
			toast.cancel();
		}
		toast = newToast;
	}
}
