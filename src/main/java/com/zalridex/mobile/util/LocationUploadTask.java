/*
 * Background task that sends latitude, longitude and address as the "location" user field;
 * failures are swallowed and the result is always null.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

final class LocationUploadTask extends AsyncTask<Object, Integer, Object> {
	
	private final Context context;
	private final double latitude;
	private final double longitude;
	private final String address;
	
	LocationUploadTask(Context context, 
			double latitude, double longitude, String address) {
		this.context = context;
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return uploadLocation();
	}
	
	private String uploadLocation() {
		ApiClient api = new ApiClient(context);
		try {
			// Coordinates go as decimal strings, for example 31.5 becomes "31.5"; the value slot
			// is null for this field.
			api.setUserField("location", 
					null, String.valueOf(latitude), String.valueOf(longitude), address);
		} catch (Exception e) {
		}
		return null;
	}
	
}
