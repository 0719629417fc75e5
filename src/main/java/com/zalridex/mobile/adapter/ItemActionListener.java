/*
 * Receives either one chosen position or a pair of ints from row actions.
 */
package com.zalridex.mobile.adapter;

public interface ItemActionListener {
	void onSelected(int position);
	void onRangeSelected(int startIndex, int endIndex);
}
