/*
 * When a friend row is tapped, writes "@name(id)" into tagInput and appends it, followed by a
 * space, to the content. It then closes the tag panel and returns to text mode.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.api.entity.FriendEntity;

// Appends the picked friend as an @tag to the content
final class FriendPickListener implements AdapterView.OnItemClickListener {

	FriendPickListener(SettingInputActivity activity) {
		starter = activity;
	}

	final SettingInputActivity starter;

	@Override
	public void onItemClick(AdapterView<?> parent, View currentView,
			int position, long rowId) {
		// A friend with name "x" and id 7 gives "@x(7)".
		String nameAndId = "@"+starter.friends.get(position).getName()+"("+starter.friends.get(position).getId()+")";
		starter.tagInput.setText(nameAndId);
		// Selects from index 1 to the end, leaving the leading @ outside the selection.
		starter.tagInput.setSelection(1, nameAndId.length());

		String contentText = starter.contentInput.getEditableText().toString();
		contentText += nameAndId + " ";
		starter.contentInput.setText(contentText);
		starter.inputPanel.setVisibility(View.GONE);
		starter.contentInput.requestFocus();
		starter.contentInput.setSelection(contentText.length());
		// inputMode 0 makes the next SubmitAction.onDone submit the comment rather than insert a
		// tag.
		starter.inputMode = 0;
	}
}
