package com.zalridex.mobile.view;

/**
 * Receives the position of a clicked grid item.
 */
public interface IndexChangeListener {
    /**
     * called when the grid item at the given index is clicked.
     * @param index the index of the clicked item.
     */
    void onIndexChanged(int index);
}
