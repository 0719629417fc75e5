/*
 * Receives the chosen row index from a list dialog, with any header row already excluded.
 */
package com.zalridex.mobile.util;

public interface ItemSelectListener {
    public abstract void onItemSelected(int paramInt);
}
