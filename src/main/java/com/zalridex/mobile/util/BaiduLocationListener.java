/*
 * Turns each Baidu location fix into a short address and writes the coordinates and address onto
 * the saved current user. It then starts an upload of them and passes them to the callback most
 * recently stored by LocationHelper.startLocation. It reads that helper's context and callback
 * fields.
 */
package com.zalridex.mobile.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalridex.mobile.api.entity.UserEntity;

final class BaiduLocationListener implements BDLocationListener {

	final LocationHelper helper;

	BaiduLocationListener(LocationHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onReceivePoi(BDLocation location) {

	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		Double latitude = location.getLatitude();
		Double longitude = location.getLongitude();
		String address = "";
		// An empty district, or one equal to the city, gives the city alone. Otherwise the two are
		// joined with no separator, so city A and district B give AB.
		if (StringUtils.isEmpty(location.getDistrict())
				|| location.getCity().equals(location.getDistrict())) {
			address = location.getCity();
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(location.getCity());
			sb.append(location.getDistrict());
			address = sb.toString();
		}
		Context context = helper.context;
		// Store the new position on the saved user and upload it
		UserEntity user = CommonUtil.getCurrentUser(context);
		if (user != null) {
			user.setLatitude(String.valueOf(latitude.doubleValue()));
			user.setLongitude(String.valueOf(longitude.doubleValue()));
			user.setAddress(address);
			CommonUtil.saveUser(context, user);
			new LocationUploadTask(context, latitude.doubleValue(),
					longitude.doubleValue(), address).execute();
		}
		// The callback runs even when no user is saved.
		helper.callback.onLocationReceived(latitude, longitude, address);
	}

}
