/*
 * Runnable that animates a PullToRefreshBase's scroll offset from startY to endY on a Handler. The
 * first run only records the start time. Later runs set the eased offset and re-post until the
 * offset reaches endY or stop is called. stop clears the running flag and also removes any pending
 * post.
 */
package com.zalridex.mobile.view;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase refreshView;
    private boolean running;
    private final Handler handler;
    private final Interpolator interpolator;
    private final int startY, endY;
    private long startTime;
    private int currentOffset;

    public SmoothScrollRunnable(final PullToRefreshBase refreshView, final Handler handler, final int startY, final int endY) {
        this.refreshView = refreshView;
        running = true;
        startTime = -1;
        currentOffset = -1;
        this.handler = handler;
        this.startY = startY;
        this.endY = endY;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    // moves from startY to endY over 190 ms, re-posting itself every 16 ms
    @Override
    public final void run() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is scaled to 0–1000 and clamped. For example, 95 ms gives 500, and
            // anything from 190 ms on gives 1000.
            final long normOffset = Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000 / 190, 1000), 0);
            final float scrollTo = startY - endY;
            // Example: startY 0 and endY -100 give scrollTo 100. At the halfway point the
            // accelerate-decelerate curve returns 0.5, so deltaY is 50 and the offset becomes -50.
            // At full time it returns 1, and the offset lands exactly on endY, which stops the
            // re-posting.
            final int deltaY = Math.round(interpolator.getInterpolation(normOffset / 1000f) * scrollTo);
            currentOffset = startY - deltaY;
            refreshView.setScrollOffset(currentOffset);
        }
        if (running && endY != currentOffset) {
            handler.postDelayed(this, 16);
        }
    }
}
