package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.LocationCallback;
import com.zalridex.mobile.util.StringUtils;

final class LocationSelectListener implements LocationCallback {

	final TaskReleaseActivity	activity;

	LocationSelectListener(TaskReleaseActivity outerInstance) {
		this.activity = outerInstance;
	}

	LocationSelectListener(TaskReleaseActivity outerInstance, byte unused) {
		this(outerInstance);
	}

	/**
	 * The location helper stops on every callback. A null or empty address leaves the old address and
	 * coordinates untouched.
	 */
	@Override
	public final void onLocationReceived(Double latitude, Double longitude,
	        String address) {
		activity.locationHelper.stopLocation();
		// 设置坐标和地址信息
		if (!StringUtils.isEmpty(address)) {
			activity.address = address;
			activity.latitude = latitude;
			activity.longitude = longitude;
			// 更新界面
			activity.locationText.setText(activity.address);
			activity.poster.setAddress(activity.address);
		}
	}

}
