package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.CityListActivity;
import com.zalridex.mobile.activity.UniversityListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a university, city first. */
@RunWith(RobolectricTestRunner.class)
public class UniversityPickTest {

	private static CityListActivity openCities(String source) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class)
				.putExtra("source", source).putExtra("my_university", "Uni");
		return Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void picksCityThenUniversity() {
		CityListActivity cities = openCities("RegisterActivity");
		tap((ListView) cities.findViewById(R.id.city_list), 2);
		Intent next = shadowOf(cities).getNextStartedActivity();
		assertEquals(2, next.getIntExtra("position", -1));
		assertTrue(cities.isFinishing());

		UniversityListActivity universities = Robolectric.buildActivity(UniversityListActivity.class, next)
				.setup().get();
		tap((ListView) universities.findViewById(R.id.list), 0);
		String first = universities.getResources().getStringArray(R.array.c)[0];
		assertEquals("broad_modify_university", lastBroadcast().getAction());
		assertEquals(first, lastBroadcast().getStringExtra("uni_name"));
		assertEquals(first, lastBroadcast().getStringExtra("university"));
		assertTrue(universities.isFinishing());
	}

	@Test
	public void searchListStartsWithMyUniversityBeforeTheCities() {
		CityListActivity cities = openCities("SearchActivity");
		tap((ListView) cities.findViewById(R.id.city_list), 1);
		assertEquals(0, shadowOf(cities).getNextStartedActivity().getIntExtra("position", -1));
	}

	@Test
	public void subjectListGetsAllUniversitiesAtOnce() {
		CityListActivity cities = openCities("SubjectListActivity");
		tap((ListView) cities.findViewById(R.id.city_list), 1);
		assertEquals("SubjectListActivity", lastBroadcast().getAction());
		assertEquals(cities.getString(R.string.all_universities), lastBroadcast().getStringExtra("university"));
		assertEquals("", lastBroadcast().getStringExtra("city"));
	}
}
