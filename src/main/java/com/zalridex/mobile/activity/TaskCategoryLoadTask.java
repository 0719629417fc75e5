/*
 * Loads one feed category and then shows that category's cached rows under a group header. The
 * constructor shows the load-more footer unless this is a refresh. onPostExecute reads tbl_task
 * for the category, appends a header plus its rows to taskEntities and asks the activity for the
 * next tab, so categories load one after another.
 */
package com.zalridex.mobile.activity;

import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskBean;
import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

final class TaskCategoryLoadTask extends AsyncTask<Object, Object, TaskBean> {
	final TaskActivity activity;

	public TaskCategoryLoadTask(final TaskActivity activity, boolean flag, String type, int group) {
		this.activity = activity;
		this.refresh = flag;
		this.category = type;
		this.groupId = group;
		if (this.refresh) {
			return;
		}
		this.activity.loadMoreContainer.setVisibility(View.VISIBLE);
		this.activity.loadMoreFooter.setVisibility(View.VISIBLE);
	}

	private String category;
	private int groupId;
	private boolean refresh = false;
	
	private TaskBean loadTasks() {
		TaskBean bean = null;
		final ApiClient client = new ApiClient(
				this.activity.getApplicationContext());
		try {
			String id = null;
			// Only positive group ids are sent; 0 and the negative special groups pass a null id.
			if (this.groupId > 0) {
				id = String.valueOf(this.groupId);
			}
			bean = client
					.fetchTask(
							"0",
							null,
							this.activity.title,
							this.category,
							null,
							id,
							null, null);
		} catch (final Exception e) {
		}

		return bean;
	}

	@Override
	protected final TaskBean doInBackground(Object... params) {
		return loadTasks();
	}

	@Override
	protected final void onPostExecute(TaskBean result) {
    	this.activity.enableLoadMore();
            String sql = null;
    		// Each category reads one group, newest _order first. "bbm" is group '0' with up to 10
    		// rows, "feeds" is '-1', "university" is '-2' limited to the user's university, and
    		// "pi" uses this task's groupId, each with up to 5 rows.
    		if (this.category.equals("bbm")) {
    			sql = "select * from tbl_task where group_id"
    					+ "='0' order by _order"
    					+ " desc limit 10";
    		} else if (this.category.equals("feeds")) {
    			sql = "select * from tbl_task where group_id"
    					+ "='-1' order by _order"
    					+ " desc limit 5";
    		} else if (this.category.equals("university")) {
    			sql = "select * from tbl_task where group_id"
    					+ "='-2' and poster_university="
    					+ DatabaseUtils.sqlEscapeString(String.valueOf(
    							this.activity.currentUser
    									.getUniversity()))
    					+ " order by _order"
    					+ " desc limit 5";
    		} else if (this.category.equals("pi")) {
    			sql = "select * from tbl_task where group_id"
    					+ "='" + this.groupId
    					+ "' order by _order"
    					+ " desc limit 5";
    		}
    		ArrayList<TaskEntity> list = this.activity.taskDao
    				.rawQueryTasks(sql);
    		if (list.size() > 0) {
    			// The list is cleared only on a refresh or for the first tab, so later categories
    			// append below earlier ones.
    			if (this.refresh || this.category.equals(this.activity.tabKeys[0])) {
    				this.activity.taskEntities.clear();
    			}

    			// header entry for the group
    			TaskEntity task = list
    					.get(0);
    			String groupName = task.getGroup_name();
    			// The header row has type -1, which TaskItemClickListener treats as a link to the
    			// group's task list; its name and id come from the first row.
    			TaskEntity taskType = new TaskEntity();
    			taskType.setType(-1);
    			taskType.setPub_desc(groupName);
    			taskType.setGroup_id(task
    					.getGroup_id());
    			taskType.setGroup_name(task
    					.getGroup_name());
    			this.activity.taskEntities.add(taskType);
    			this.activity.taskEntities.addAll(list);
    			this.activity.taskAdapter.notifyDataSetChanged();

                    // "bbm" chains on to the next tab after filling, and an empty category skips
                    // ahead the same way.
                    if (this.category.equals("bbm")) {
                        this.activity.loadNextTab(false);
                    }
    		} else {
    			this.activity.loadNextTab(false);
    		}
    	
    	if (this.activity.feedList.isRefreshing()) {
            this.activity.feedList.onRefreshComplete();
        }
	}
}
