/*
 * Callback for the done button, with two modes chosen by starter.inputMode. In tag mode it appends
 * tagInput's text to the content. Otherwise it checks the network and the input, then starts
 * SubmitCommentTask with the ids it was built with. The menu and progress state it sets before
 * starting the task are restored in the task's onPostExecute.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

// Inserts a picked tag, or validates and submits the comment
final class SubmitAction implements ActionCallback {

	SubmitAction(SettingInputActivity outerActivity, int groupId,
			int taskId, int toId, int replyCommentId, int messageAt) {
		starter = outerActivity;
		this.groupId = groupId;
		this.taskId = taskId;
		this.toId = toId;
		this.replyCommentId = replyCommentId;
		this.messageAt = messageAt;
	}

	final SettingInputActivity starter;
	private final int groupId;
	private final int taskId;
	private final int toId;
	private final int replyCommentId;
	private final int messageAt;

	@Override
	public void onDone() {
		// Tag mode is entered through ShowPickerListener; this branch leaves it by setting
		// inputMode back to 0.
		if (starter.inputMode == 1) {
			String tagText = starter.tagInput.getEditableText().toString();
			String contentText = starter.contentInput.getEditableText()
					.toString();
			contentText += tagText + " ";
			starter.contentInput.setText(contentText);
			starter.inputPanel.setVisibility(View.GONE);
			starter.contentInput.requestFocus();
			starter.contentInput.setSelection(contentText.length());
			starter.inputMode = 0;
		} else {
			if (!CommonUtil.isNetworkAvailable(starter)) {
				CommonUtil.showNetworkError(starter);
				return;
			}
			String content = starter.contentInput.getText().toString().trim();
			// Text mode (selectedIndex 0) needs non-blank content; a string of spaces trims to ""
			// and is rejected.
			if (starter.selectedIndex == 0 && content.equals("")) {
				starter.contentInput.setError(starter
						.getString(R.string.error_field_required));
				return;
			}
			// Audio mode (selectedIndex 1) needs a recorded audioPath; the content may be empty.
			if (starter.selectedIndex == 1
					&& StringUtils.isEmpty(starter.audioPath)) {
				Toast.makeText(starter,
						starter.getString(R.string.audio_empty),Toast.LENGTH_SHORT).show();
				return;
			}
			// Disabling the menu blocks a second submit until the task finishes.
			starter.menuEnabled = false;
			starter.showProgress(true);
			new SubmitCommentTask(this, groupId, taskId, content, toId, replyCommentId, messageAt).execute(new String[0]);
		}
	}
}
