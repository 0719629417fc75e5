/*
 * When the first entry of a selection list is chosen, passes the stored id to the owning
 * MoodUserAdapter's listener through onSelected. Other choices are ignored.
 */
package com.zalridex.mobile.adapter;

import com.zalridex.mobile.util.ItemSelectListener;

final class IntCallback implements ItemSelectListener {

    final MoodUserAdapter owner;
    private final int id;

	IntCallback(MoodUserAdapter adapter, int id) {
        owner = adapter;
        this.id = id;
	}
	
	@Override
	public void onItemSelected(int which) {
		switch(which) {
			case 0:
				owner.listener.onSelected(id);
				break;
			case 1:
				break;
			default:
				break;
		}
		
	}
}
