/*
 * Receives latitude, longitude and the composed address after each location fix.
 */
package com.zalridex.mobile.util;

public interface LocationCallback {

	public abstract void onLocationReceived(Double latitude, Double longitude,
			String address);

}
