/*
 * Reacts to a choice in a per-user selection list. Picking the first entry saves a BlackEntity
 * holding this user's id through the owning MoodUserAdapter's followDao, and any other choice does
 * nothing.
 */
package com.zalridex.mobile.adapter;

import com.zalridex.mobile.api.entity.BlackEntity;
import com.zalridex.mobile.util.ItemSelectListener;

final class BlackUserCallback implements ItemSelectListener {

    final MoodUserAdapter owner;
    private final int userId;

	BlackUserCallback(MoodUserAdapter adapter, int userId) {
        owner = adapter;
        this.userId = userId;
	}
	
	@Override
	public void onItemSelected(int which) {
		switch(which) {
			case 0:
				BlackEntity blackEntity = new BlackEntity();
				blackEntity.setUser_id(userId);
				owner.followDao.saveBlack(blackEntity);
				break;
			case 1:
				break;
			default:
				break;
		}
		
	}
}
