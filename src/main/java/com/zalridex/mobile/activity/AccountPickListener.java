/*
 * Handles a tap in the account-choice dialog. It closes the dialog, shows progress and locks the
 * login button, stores the tapped entry of the activity's users list as the chosen user, then
 * posts code 1 to the login handler.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class AccountPickListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;
	private final Dialog dialog;

	AccountPickListener(LoginActivity loginActivity, Dialog dialog) {
		activity = loginActivity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.dialog.dismiss();
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.loginButton.setClickable(false);
		activity.user = activity.users.get(position);
		activity.handler.sendEmptyMessage(1);
	}
}
