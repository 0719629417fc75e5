/*
 * Loads one page of task comments off the main thread and merges it into the task detail screen's
 * list. The constructor shows the footer, and loadComments fetches page pageNumber and advances
 * it. onPostExecute ends any pull refresh, then replaces the list (mode 0) or appends to it (any
 * other mode), and hides the footer or its container.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;

import java.util.ArrayList;

final class CommentLoadTask extends AsyncTask {
	final TaskDetailActivity activity;
	private int mode;

	public CommentLoadTask(TaskDetailActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;

		if (activity.footerContainer.getVisibility() == View.GONE)
			activity.footerContainer.setVisibility(View.VISIBLE);
		activity.footerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns null when the request throws. pageNumber is advanced only after a successful fetch,
	 * so a failed page is requested again next time.
	 */
	private ArrayList<TaskCommentEntity> loadComments() {
		ArrayList<TaskCommentEntity> comments = null;
		ApiClient apiClient1 = new ApiClient(activity.getApplicationContext());

		try {
			comments = apiClient1.fetchTaskComments("view_comments",
					activity.taskId + "", activity.pageNumber + "",
					activity.groupId + "", activity.taskTable + "");

			activity.pageNumber = 1 + activity.pageNumber;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return comments;
	}

	@Override
	protected final Object doInBackground(Object[] objectArray) {
		return loadComments();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ArrayList<TaskCommentEntity> comments = (ArrayList<TaskCommentEntity>) obj;

		if (activity.refreshListView.isRefreshing()) {
			activity.refreshListView.onRefreshComplete();
		}

		// An empty or failed page hides the whole footer container and leaves the list unchanged.
		if (comments == null || comments.size() == 0) {
			activity.footerContainer.setVisibility(View.GONE);
			return;
		}

		if (mode == 0) {
			activity.comments.clear();
		}

		activity.comments.addAll(comments);

		// shownCommentCount holds the size last shown. If an appended page did not grow the list, the
		// adapter is not notified and the footer is hidden.
		if (mode == 0 || activity.shownCommentCount < activity.comments.size()) {
			activity.commentAdapter.notifyDataSetChanged();
			activity.shownCommentCount = activity.comments.size();
			activity.footerView.setVisibility(View.GONE);
		} else {
			activity.footerContainer.setVisibility(View.GONE);
		}
	}
}
