package com.zalridex.mobile.view;

import android.view.View;

/**
 * Lets a wrapper hand the real empty view to its inner list.
 */
public interface EmptyViewListener {
    /**
     * sets the empty view of the wrapped view.
     * @param empty the empty view.
     */
    public void onEmptyViewChanged(final View empty);
}
