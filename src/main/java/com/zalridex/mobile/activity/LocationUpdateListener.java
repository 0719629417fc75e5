/*
 * Takes a location fix: it stops further updates, shows the address if the label exists, and
 * stores the address, latitude and longitude on the activity. TaskListLoadTask treats both
 * coordinates being zero as no location.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.LocationCallback;

final class LocationUpdateListener implements LocationCallback {
	final TaskActivity activity;

	LocationUpdateListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationReceived(Double latitude, Double longitude,
			String address) {
		activity.listenerRegistry
				.stopLocation();
		if (activity.locationText != null) {
			activity.locationText.setText(address);
		}
		activity.locationAddress = address;
		activity.latitude = latitude;
		activity.longitude = longitude;
		String content1 = "...！！！！！latitude is " + activity.latitude;
		String content2 = "...！！！！lontitude is " + activity.longitude;
		String content3 = "...！！！！address is " + activity.locationAddress;

	}
}
