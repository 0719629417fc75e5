/*
 * Single-method callback that reports completion of an action with no result.
 */
package com.zalridex.mobile.activity;

interface ActionCallback {
	void onDone();
}
