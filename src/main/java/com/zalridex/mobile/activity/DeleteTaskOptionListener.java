package com.zalridex.mobile.activity;

/**
 * Only position 0 does anything: it calls deleteTask. Other positions are ignored.
 */
final class DeleteTaskOptionListener implements
		com.zalridex.mobile.util.ItemSelectListener {
	final TaskDetailActivity activity;

	DeleteTaskOptionListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int whichButton){
		switch (whichButton){
			case 0:
				TaskDetailActivity.deleteTask(this.activity);
				break;
		}
	}
}
