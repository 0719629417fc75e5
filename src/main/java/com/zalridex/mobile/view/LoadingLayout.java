/*
 * Pull-to-refresh header that swaps between a rotating arrow and a progress indicator. The
 * constructor inflates the header layout into this frame and builds two 150 ms rotations. Mode 2
 * selects the up-arrow drawable and every other mode selects the down-arrow. Callers flip the
 * arrow with flipUp and flipDown while the user drags. They call showProgress when loading starts
 * and showArrow to restore the idle state.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalridex.mobile.R;

public final class LoadingLayout extends FrameLayout {
    private final ImageView arrowImage;
    private final RelativeLayout progressLayout;

    private final Animation flipDownAnimation, flipUpAnimation;

    private String pullLabel, releaseLabel, title;

    public LoadingLayout(final Context context, final int mode, final String title, final String pullLabel, final String releaseLabel) {
        super(context);
        // Because inflate is given this as its root, the layout is attached to the frame and the
        // frame itself is returned, so the lookups below search the inflated children.
        final ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dcw_refresh_head, this);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressLayout = (RelativeLayout) header.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        // Pivot values of 0.5 relative to self rotate the arrow about its own centre. fillAfter
        // keeps it at the final angle once the animation ends, so after flipUp it stays pointing
        // the other way.
        flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);
        // flipDown starts at -180, where flipUp ended, so the two animations undo each other
        // without a jump.
        flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        this.title = title;
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;

        switch (mode) {
        case 2:
            arrowImage.setImageResource(R.drawable.dcw_pull_to_refresh_up_arrow);
            break;
        default:
            arrowImage.setImageResource(R.drawable.dcw_pull_to_refresh_down_arrow);
            break;
        }
    }

    public static void placeholder() {
        // intentionally empty
    }

    public final void showArrow() {
        arrowImage.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    public final void flipUp() {
        // Clearing first cancels any rotation in progress, so a quick change of direction restarts
        // cleanly from the animation's declared start angle.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
    }

    public final void showProgress() {
        // The animation is cleared before hiding. INVISIBLE rather than GONE keeps the arrow's
        // space in the layout, so the header does not shift while progress shows.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    public final void flipDown() {
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipDownAnimation);
    }
}
