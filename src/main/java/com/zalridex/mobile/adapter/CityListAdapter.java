package com.zalridex.mobile.adapter;

/**
 * University codes for the university picker. UniversityListActivity sends the code of the chosen
 * name as "uni_code". No table of the server's university codes is in the app, so the code is a
 * number that stays the same for the same name (its String hash, kept positive).
 */
public final class CityListAdapter {

	private CityListAdapter() {
	}

	public static int getUniCode(String universityName) {
		return universityName.hashCode() & 0x7fffffff;
	}
}
