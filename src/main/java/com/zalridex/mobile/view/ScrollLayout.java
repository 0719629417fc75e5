/*
 * Horizontal pager that lays its children side by side, each one page wide, and snaps between them
 * with a Scroller. onMeasure demands exact sizes and scrolls to the current page. onLayout places
 * visible children and records maxScrollX. onInterceptTouchEvent claims a gesture only after
 * horizontal movement beyond the touch slop. onTouchEvent drags within the bounds and, on release,
 * picks a page by fling velocity or nearest position. computeScroll then drives the animated
 * scroll frame by frame.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup {
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * currentScreen is the page index last settled on. maxScrollX is the left edge of the last
     * laid-out child, which is the furthest the drag may go.
     */
    private int currentScreen, maxScrollX;
    private int initialScreen = 0;

    private float lastTouchX, lastTouchY;
    private int touchSlop, touchState = TOUCH_STATE_REST;
    private ScrollLayoutListener listener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        currentScreen = initialScreen;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void scrollToScreen(int screenNum) {
        // The target is clamped to the range 0 to childCount-1. currentScreen only changes when a
        // scroll is actually started.
        screenNum = Math.max(0, Math.min(screenNum, getChildCount() - 1));
        if (getScrollX() != (getWidth() * screenNum)) {
            int delta = getWidth() * screenNum - getScrollX();
            // The duration is twice the pixel distance in milliseconds. For example, one full page
            // on a 480 px view lasts 960 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);

            currentScreen = screenNum;
            invalidate();
        }

        if (listener != null) {
            final ScrollLayoutListener l = listener;
            getParent();
            getChildAt(screenNum);
            // the listener interface declares no callbacks, so nothing is notified
        }
    }

    @Override
    public void computeScroll() {
        // This returns true while the Scroller is animating. Each frame applies its position and
        // posts another invalidate, which calls this method again until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Once a drag has been claimed, later moves are intercepted at once, without re-checking
        // the slop.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
            return true;
        }

        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
        case MotionEvent.ACTION_MOVE:
            // The differences are measured from the down point, because lastTouchX and lastTouchY
            // are only set on ACTION_DOWN here.
            final int xDiff = (int) Math.abs(lastTouchX - x);
            final int yDiff = (int) Math.abs(lastTouchY - y);
            // a vertical move beyond the slop stops the interception
            if (yDiff > touchSlop) {
                touchState = TOUCH_STATE_REST;
                break;
            }
            if (xDiff > touchSlop) {
                touchState = TOUCH_STATE_SCROLLING;
            }
            break;
        case MotionEvent.ACTION_DOWN:
            lastTouchX = x;
            lastTouchY = y;
            // A touch that lands while a page animation is still running is claimed immediately,
            // so the finger catches the moving page.
            touchState = scroller.isFinished() ? TOUCH_STATE_REST:TOUCH_STATE_SCROLLING;
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            touchState = TOUCH_STATE_REST;
            break;
        }
        return touchState != TOUCH_STATE_REST;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                // Every visible child gets the full width of this view. GONE children take no
                // slot, so maxScrollX counts only visible pages.
                final int childWidth = r - l;
                childView.layout(childLeft, 0, childLeft+childWidth, b - t);
                childLeft += childWidth;
                maxScrollX = childLeft - childWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        // Page width comes from the width spec size, so an inexact spec would leave page offsets
        // undefined. Both dimensions must be EXACTLY.
        if (wMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }

        final int hMode  = MeasureSpec.getMode(heightMeasureSpec);
        if (hMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Re-measuring keeps the current page aligned, for example after a width change.
        scrollTo(currentScreen * width, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if (!scroller.isFinished()) {
                // Aborting leaves the content where the animation had reached, and the drag
                // continues from there.
                scroller.abortAnimation();
            }
            lastTouchX = x;
            break;
        case MotionEvent.ACTION_MOVE:
            int deltaX = (int) (lastTouchX - x);
            // A move that would pass the left edge or maxScrollX is skipped without updating
            // lastTouchX. The next allowed move therefore applies the whole delta built up since
            // the last applied move.
            if (getScrollX() <= 0 && deltaX <= 0) {
                break;
            }
            if (getScrollX() >= maxScrollX && deltaX >= 0) {
                break;
            }
            lastTouchX = x;
            lastTouchY = y;
            scrollBy(deltaX, 0);
            break;
        case MotionEvent.ACTION_UP:
            final VelocityTracker tracker = velocityTracker;
            // Velocity is computed in pixels per second. A positive value means the finger moved
            // right, which pages back, and a negative value pages forward; the threshold in each
            // direction is 600.
            tracker.computeCurrentVelocity(1000);
            int velocityX = (int) tracker.getXVelocity();
            if (velocityX > 600 && currentScreen > 0) {
                scrollToScreen(currentScreen - 1);
            } else if (velocityX < -600
                    && currentScreen < getChildCount() - 1) {
                scrollToScreen(currentScreen + 1);
            } else {
                final int width = getWidth();
                // This rounds to the nearest page. With a width of 480, a scrollX of 700 gives
                // (700+240)/480 = 1, and a scrollX of 760 gives 1000/480 = 2.
                scrollToScreen((getScrollX() + width / 2) / width);
            }

            touchState = TOUCH_STATE_REST;
            break;
        case MotionEvent.ACTION_CANCEL:
            touchState = TOUCH_STATE_REST;
            break;
        }
        return true;
    }
}
