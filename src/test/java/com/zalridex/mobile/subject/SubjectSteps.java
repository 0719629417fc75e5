package com.zalridex.mobile.subject;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.SubjectListActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;

import org.robolectric.Robolectric;

/** What the subject tests share: a signed-in user, subject tasks on the server stand-in, the list. */
final class SubjectSteps {

	private SubjectSteps() {
	}

	static SharedPreferences prefs() {
		return TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/** Posts count tasks under the subject as the signed-in user, as the release screen does. */
	static void post(ApiClient api, int subject, String title, int count) throws Exception {
		for (int i = 0; i < count; i++) {
			api.postTask("post_task", title + i, title + " text", null, null, null, "0", "4", "6", "",
					String.valueOf(subject), "0", null).getInt("task_id");
		}
	}

	/**
	 * The subject's task list, with the subject saved as the subject home saves it after fetchSubjects
	 * (each test its own subject, since the server's state lasts for the run).
	 */
	static SubjectListActivity openList(int subject) {
		prefs().edit().putInt("subject_activity", subject).putString("subject_type", String.valueOf(subject))
				.putString("subject_text", "Subject " + subject).commit();
		return Robolectric.buildActivity(SubjectListActivity.class).setup().get();
	}

	static ListView list(SubjectListActivity screen) {
		return (ListView) screen.findViewById(R.id.list_subject_list);
	}

	/** The tasks the list shows, waited for until there are count of them. */
	static TaskEntity[] waitForTasks(SubjectListActivity screen, final int count) throws Exception {
		final HeaderViewListAdapter rows = (HeaderViewListAdapter) list(screen).getAdapter();
		TestSupport.waitFor(() -> rows.getWrappedAdapter().getCount() == count);
		TaskEntity[] tasks = new TaskEntity[count];
		for (int i = 0; i < count; i++) {
			tasks[i] = (TaskEntity) rows.getWrappedAdapter().getItem(i);
		}
		return tasks;
	}
}
