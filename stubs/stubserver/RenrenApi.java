// Stand-in for Renren's REST API (http://api.renren.com/restserver.do, which stubs/hosts points at this
// server): status.gets lists a Renren account's statuses (what its app user shared with renren_share through
// app/share/), users.getInfo gives the profile of the app user bound to that Renren account. The access token
// must be a Renren token the app's server has bound.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RenrenApi {

	private final Store s;

	RenrenApi(Store store) {
		this.s = store;
	}

	private static JSONObject fail(int code, String message) {
		JSONObject o = new JSONObject(true);
		o.put("error_code", code);
		o.put("error_msg", message);
		return o;
	}

	Object call(Req r) {
		if (r.str("access_token") == null || s.userByBindToken("renren", r.str("access_token")) == null) {
			return fail(2001, "invalid access_token");
		}
		if ("status.gets".equals(r.str("method"))) {
			return statuses(r);
		} else if ("users.getInfo".equals(r.str("method"))) {
			return users(r);
		}
		return fail(3, "unknown method");
	}

	/** The uid's statuses, newest first, by page and count. */
	private Object statuses(Req r) {
		String uid = r.str("uid");
		Store.User u = s.userByThirdId("renren", uid);
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (int i = 0; u != null && i < s.shares.size(); i++) {
			String[] share = s.shares.get(i);
			if (share[0].equals(String.valueOf(u.id)) && "renren".equals(share[1])) {
				JSONObject st = new JSONObject(true);
				st.put("status_id", i + 1);
				st.put("uid", uid);
				st.put("message", share[2]);
				st.put("time", share[3]);
				all.add(st);
			}
		}
		Collections.reverse(all);
		JSONArray list = new JSONArray();
		list.addAll(Store.page(all, r.str("page"), Math.max(1, r.num("count", 10))));
		return list;
	}

	private Object users(Req r) {
		JSONArray list = new JSONArray();
		for (String uid : String.valueOf(r.str("uids")).split(",")) {
			Store.User u = s.userByThirdId("renren", uid);
			if (u == null) {
				continue;
			}
			JSONObject o = new JSONObject(true);
			o.put("uid", uid);
			o.put("name", u.name);
			o.put("sex", u.gender == 0 ? 0 : 1);
			o.put("headurl", u.userImg == null ? "" : "http://" + ApiServer.HOST + u.userImg);
			JSONObject university = new JSONObject(true);
			university.put("name", u.university);
			JSONArray history = new JSONArray();
			history.add(university);
			o.put("university_history", history);
			list.add(o);
		}
		return list;
	}
}
