/*
 * When choice 0 is picked, starts an UnbindTask for this listener's account type; other indexes do
 * nothing.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

final class UnbindChoiceListener implements ItemSelectListener {

	final UserIndexActivity	activity;
    /**
     * UnbindTask treats 0 as sina and any other value as renren.
     */
    private final int	  type;

	// 解绑
	UnbindChoiceListener(UserIndexActivity outerInstance, int t) {
		this.activity = outerInstance;
		this.type = t;
	}

	@Override
	public final void onItemSelected(int index) {
		switch (index) {
			case 0:
				// 任务提交
				new UnbindTask(this, type).execute(new String[0]);
				break;
			default:
				break;
		}
	}
}
