/*
 * Orders ChatEntity objects by ascending message id, so sorting a list with it puts lower ids
 * first.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.ChatEntity;

import java.util.Comparator;

final class MessageIdComparator implements Comparator<Object> {

	final ChatActivity		activity;

	MessageIdComparator(ChatActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// Both arguments must be ChatEntity, or the cast throws ClassCastException.
		ChatEntity user0 = (ChatEntity) arg0;
		ChatEntity user1 = (ChatEntity) arg1;
		// Explicit comparisons avoid subtraction overflow; ids 5 and 9 return -1.
		if (user0.getMessage_id() < user1.getMessage_id()) {
			return -1;
		}
		else if (user0.getMessage_id() > user1.getMessage_id()) {
			return 1;
		}
		return 0;
	}
}
