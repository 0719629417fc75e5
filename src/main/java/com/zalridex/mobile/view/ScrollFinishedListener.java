/*
 * Declares a single no-argument callback, onScrollFinished, returning nothing.
 */
package com.zalridex.mobile.view;

public interface ScrollFinishedListener {
    void onScrollFinished();
}
