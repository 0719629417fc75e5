/*
 * Declares a single no-argument callback, onPullRelease, returning nothing.
 */
package com.zalridex.mobile.view;

public interface PullReleaseListener {
    void onPullRelease();
}
