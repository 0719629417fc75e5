/*
 * When the first entry of a selection list is chosen, calls onRangeSelected on the owning
 * MoodUserAdapter's listener with the stored pair. Other choices do nothing.
 */
package com.zalridex.mobile.adapter;

import com.zalridex.mobile.util.ItemSelectListener;

final class IntPairCallback implements ItemSelectListener {

    final MoodUserAdapter owner;
    private final int replyId;
    private final int replyType;

	IntPairCallback(MoodUserAdapter adapter, int replyId, int replyType) {
        owner = adapter;
        // the passed id is not used; the first value is always 1
        this.replyId = 1;
        // The second constructor argument is kept as passed and becomes the listener's second
        // argument.
        this.replyType = replyType;
	}
	
	@Override
	public void onItemSelected(int which) {
		switch(which) {
			case 0:
				owner.listener.onRangeSelected(replyId, replyType);
				break;
			case 1:
				break;
			default:
				break;
		}
		
	}
}
