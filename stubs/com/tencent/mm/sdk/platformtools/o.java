// Stand-in for the WeChat SDK's helper com.tencent.mm.sdk.platformtools.o, which no registry
// serves. The app calls its obfuscated a(String[]) to turn an array into a list it then
// adds to (util/OptionListAdapter), so the list is a new, growable one; the name is kept as
// the app calls it.
package com.tencent.mm.sdk.platformtools;

import java.util.ArrayList;
import java.util.List;

public final class o {

	private o() {
	}

	public static List<String> a(String[] items) {
		List<String> list = new ArrayList<String>(items.length);
		for (String item : items) {
			list.add(item);
		}
		return list;
	}
}
