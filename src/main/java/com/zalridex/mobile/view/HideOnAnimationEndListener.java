/*
 * Animation listener that takes a TextView out of play once its animation finishes. It does
 * nothing at start or on repeat; at the end it removes the click listener, marks the view
 * unclickable and sets it GONE.
 */
package com.zalridex.mobile.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final KeywordsFlow keywordsFlow;
    private final TextView targetView;

    HideOnAnimationEndListener(final KeywordsFlow keywordsFlow, final TextView targetView) {
        this.keywordsFlow = keywordsFlow;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Clearing the listener and clickability together means a view caught mid-tap after it has
        // animated away cannot fire its old handler.
        targetView.setOnClickListener(null);
        targetView.setClickable(false);
        targetView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
