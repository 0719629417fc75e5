// Stand-in for the Baidu location SDK's LocationClient, which no registry serves: a device
// whose position is a setting. When the app starts it or asks for a fix, it reports one fix,
// posted to the main thread, to every registered listener. The fix comes from system
// properties (stub.location.latitude, stub.location.longitude, stub.location.city,
// stub.location.district), with defaults. A start and a request that come together give one
// fix; there are no periodic fixes.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private LocationClientOption option;

	private boolean started;

	private boolean fixPending;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		reportFix();
	}

	public void stop() {
		started = false;
	}

	public void requestLocation() {
		if (started) {
			reportFix();
		}
	}

	private void reportFix() {
		if (fixPending) {
			return;
		}
		fixPending = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				fixPending = false;
				if (!started) {
					return;
				}
				BDLocation location = new BDLocation(
						Double.parseDouble(System.getProperty("stub.location.latitude", "39.9593")),
						Double.parseDouble(System.getProperty("stub.location.longitude", "116.2985")),
						System.getProperty("stub.location.city", "Beijing"),
						System.getProperty("stub.location.district", "Haidian"));
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
