/*
 * Shows the action popup when a row's more icon is released. The popup and its child views are
 * built once, on first use, and stored on the adapter, so every row shares one popup. Each release
 * reconfigures it for the touched task: it decides whether the qualify option shows and picks the
 * matching width, shows the popup below the icon, and rebinds the share and comment actions.
 * Pressing dims the icon, releasing or cancelling restores it, and every event is consumed.
 */
package com.zalridex.mobile.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.CommonUtil;

final class TaskItemTouchListener implements View.OnTouchListener {
	
	final TaskListAdapter owner;
	
	private final TaskEntity task;
	
	private final int position;

	TaskItemTouchListener(TaskListAdapter adapter, 
			TaskEntity task, int position) {
		this.owner = adapter;
		this.task = task;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0: // ACTION_DOWN
			CommonUtil.changeBrightness(view, -50);
			break;

		case 1: // ACTION_UP
			CommonUtil.changeBrightness(view, 0);
			int groupId = task.getGroup_id();
			// First use only: the inflated layout and the views the other listeners need are
			// cached on the adapter. The width passed here is 0, and both branches below replace
			// it with setWidth before the popup is shown.
			if (this.owner.actionPopup == null) {
				View view1 = this.owner.inflater.inflate(
						R.layout.dialog_bottom_popup, null);
				this.owner.divider = view1
						.findViewById(R.id.division_line);
				this.owner.titleText = (TextView) view1
						.findViewById(R.id.popup_title);
				this.owner.subtitleText = (TextView) view1
						.findViewById(R.id.popup_sub_title);
				this.owner.qualifyHint = (TextView) view1
						.findViewById(R.id.qualify_hint);
				this.owner.titleText.setText(this.owner.context
						.getString(R.string.action));
				this.owner.subtitleText.setText(this.owner.context
						.getString(R.string.select_action));
				this.owner.shareLayout = (LinearLayout) view1
						.findViewById(R.id.bottom_popup_sina_weibo);
				this.owner.commentLayout = (LinearLayout) view1
						.findViewById(R.id.popup_task_comment);
				this.owner.qualifyLayout = (LinearLayout) view1
						.findViewById(R.id.popup_task_qualify);
				int height = this.owner.context.getResources()
						.getDimensionPixelSize(
								R.dimen.dialog_popup_window_height);
				this.owner.actionPopup = new PopupWindow(view1, 0,
						height);
			}
			// The qualify option appears only for a task with group id 0, qualified below 2 and
			// able_to_qualify exactly 1, and only while the current user's thanks count is above
			// 0. Its presence selects the dialog_popup_window_width_small dimension instead of
			// dialog_popup_window_width.
			if (groupId == 0
					&& task.getQualified() < 2
					&& task.getAble_to_qualify() == 1
					&& this.owner.currentUser.getThanks() > 0) {
				this.owner.qualifyLayout.setVisibility(View.VISIBLE);
				this.owner.divider.setVisibility(View.VISIBLE);
				this.owner.qualifyHint.setText(this.owner.context
						.getString(R.string.qualify_hint));
				int width = this.owner.context.getResources()
						.getDimensionPixelSize(
								R.dimen.dialog_popup_window_width_small);
				this.owner.actionPopup.setWidth(width);
				this.owner.qualifyLayout
						.setOnClickListener(new QualifyClickListener(this.owner,
								position, task));
			} else {
				this.owner.qualifyLayout.setVisibility(View.GONE);
				this.owner.divider.setVisibility(View.GONE);
				int width = this.owner.context.getResources()
						.getDimensionPixelSize(
								R.dimen.dialog_popup_window_width);
				this.owner.actionPopup.setWidth(width);
			}
			this.owner.actionPopup.setOnDismissListener(new PopupDismissListener(
					this.owner));
			this.owner.actionPopup.setFocusable(true);
			this.owner.actionPopup.setOutsideTouchable(true);
			this.owner.actionPopup
					.setBackgroundDrawable(new BitmapDrawable());
			this.owner.actionPopup.setAnimationStyle(R.style.BottomPopup);
			this.owner.actionPopup.showAsDropDown(
					view,
					this.owner.context.getResources()
							.getDimensionPixelSize(
									R.dimen.dialog_popup_window_offset_x),
					this.owner.context.getResources()
							.getDimensionPixelSize(
									R.dimen.dialog_popup_window_offset_y));
			// Rebound on every release because the popup is shared, so share and comment act on
			// the task just touched.
			this.owner.shareLayout.setOnClickListener(new ShareClickListener(
					this.owner, task));
			this.owner.commentLayout
					.setOnClickListener(new CommentClickListener(this.owner,
							task));
			break;

		case 3: // ACTION_CANCEL
			CommonUtil.changeBrightness(view, 0);
			break;
		}
		return true;
	}
}
