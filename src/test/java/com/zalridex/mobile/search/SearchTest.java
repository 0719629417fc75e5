package com.zalridex.mobile.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.CityListActivity;
import com.zalridex.mobile.activity.SearchActivity;
import com.zalridex.mobile.activity.SearchResultTasksActivity;
import com.zalridex.mobile.activity.SearchResultUsersActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search: from the home screen's menu, a keyword finds tasks or users, whose row opens them. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	@Test
	public void homeMenuSearchFindsTheTaskAndOpensIt() throws Exception {
		ApiClient poster = TestSupport.logIn("13900090001");
		int task = poster.postTask("post_task", "Violin lessons wanted", "Twice a week", null, null, null, "0",
				"4", "6", "", "0", "0", null).getInt("task_id");
		TestSupport.logIn("13900090002");

		SearchActivity search = openSearch();
		// the hot keywords are the server's tags; a tapped one is searched
		ViewGroup cloud = (ViewGroup) search.findViewById(R.id.keywordsFlow);
		TestSupport.waitFor(() -> cloud.getChildCount() > 0);
		TextView hot = (TextView) cloud.getChildAt(0);
		hot.performClick();
		Intent found = TestSupport.nextStarted(search);
		assertEquals(SearchResultTasksActivity.class.getName(), found.getComponent().getClassName());
		assertEquals(hot.getText().toString(), found.getStringExtra("value"));

		ListView results = search(search, "violin", SearchResultTasksActivity.class, R.id.list);
		TestSupport.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
		results.performItemClick(null, 0, 0);
		Intent detail = TestSupport.nextStarted((Activity) results.getContext());
		assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(task, detail.getIntExtra("task_id", 0));
	}

	@Test
	public void theUsersTabFindsUsersAndOpensTheirPage() throws Exception {
		int poster = TestSupport.registerPhoneUser("13900090003", "secret1");
		TestSupport.logIn("13900090004");

		SearchActivity search = openSearch();
		search.findViewById(R.id.layout_tabs_search_left).performClick();
		// the university filter: the picker's first row is the user's own university
		search.findViewById(R.id.search_layout_schoolfilter).performClick();
		CityListActivity picker = TestSupport.open(TestSupport.nextStarted(search), CityListActivity.class);
		((ListView) picker.findViewById(R.id.city_list)).performItemClick(null, 0, 0);
		TestSupport.waitFor(() -> "1001".equals(((TextView) search.findViewById(R.id.search_tv_schoolfilter))
				.getText().toString()));
		ListView results = search(search, "李雷", SearchResultUsersActivity.class, R.id.search_result_users);
		assertEquals("1001", ((Activity) results.getContext()).getIntent().getStringExtra("university"));
		final int[] row = { -1 };
		TestSupport.waitFor(() -> {
			for (int i = 0; results.getAdapter() != null && i < results.getAdapter().getCount(); i++) {
				if (((UserEntity) results.getAdapter().getItem(i)).getId() == poster) {
					row[0] = i;
				}
			}
			return row[0] >= 0;
		});
		results.performItemClick(null, row[0], 0);
		Intent page = TestSupport.nextStarted((Activity) results.getContext());
		assertEquals(UserIndexActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(poster, page.getIntExtra("user_id", 0));
	}

	@Test
	public void anEmptyKeywordIsNotSearchedAndOfflineSaysSo() throws Exception {
		TestSupport.logIn("13900090005");
		SearchActivity search = openSearch();
		search.findViewById(R.id.search_edit_search_icon).performClick();
		assertEquals(search.getString(R.string.warn_type_something_to_search), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(search).getNextStartedActivity());

		shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(SearchActivity.class).setup();
		assertEquals(search.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
	}

	/** The home screen's "more" menu, its search item: the search page, once its hot keywords are in. */
	private static SearchActivity openSearch() throws Exception {
		TaskActivity home = Robolectric.buildActivity(TaskActivity.class).setup().get();
		home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestSupport.menuItem(home, 2, 5));
		SearchActivity search = TestSupport.open(TestSupport.nextStarted(home), SearchActivity.class);
		TestSupport.waitFor(() -> search.findViewById(R.id.search_edittext) != null);
		return search;
	}

	/** Types the keyword and taps the search icon: the result screen's list. */
	private static ListView search(SearchActivity search, String keyword,
			Class<? extends Activity> screen, int list) throws Exception {
		((EditText) search.findViewById(R.id.search_edittext)).setText(keyword);
		search.findViewById(R.id.search_edit_search_icon).performClick();
		return (ListView) TestSupport.open(TestSupport.nextStarted(search), screen).findViewById(list);
	}
}
