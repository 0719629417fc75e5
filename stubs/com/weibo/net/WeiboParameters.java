// Stand-in for the old Sina Weibo SDK's WeiboParameters (com.weibo.net), which no registry
// serves: the request parameters in the order they were added.
package com.weibo.net;

import java.util.ArrayList;
import java.util.List;

public class WeiboParameters {

	private final List<String> keys = new ArrayList<String>();

	private final List<String> values = new ArrayList<String>();

	public void add(String key, String value) {
		keys.add(key);
		values.add(value);
	}

	int size() {
		return keys.size();
	}

	String getKey(int index) {
		return keys.get(index);
	}

	String getValue(int index) {
		return values.get(index);
	}
}
