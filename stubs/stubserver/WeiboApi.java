// Stand-in for Sina Weibo's server, as the Weibo SDK stand-in (Weibo.SERVER) reaches it under
// /weibo/ of the app's server stand-in: statuses/upload.json and statuses/update.json keep the
// posted status (status, pic, access_token), statuses/user_timeline.json lists them for uid (a JSON array).
// An account is its access token; the uid is the one the app's server bound to that token
// (sina_login or bind), else the uid sent.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class WeiboApi {

	private final Store s;

	WeiboApi(Store store) {
		this.s = store;
	}

	private static JSONObject fail(Req r, int code, String error) {
		r.httpStatus = code;
		JSONObject o = new JSONObject(true);
		o.put("error", error);
		o.put("request", r.path);
		return o;
	}

	private String uidOf(String token, String sent) {
		Store.User u = s.userByBindToken("sina", token);
		if (u != null && u.thirdIds.containsKey("sina")) {
			return u.thirdIds.get("sina");
		}
		return sent != null ? sent : token;
	}

	JSONObject post(Req r) throws IOException {
		String token = r.str("access_token");
		if (token == null) {
			return fail(r, 403, "access_token missing");
		}
		String text = r.str("status");
		if (text == null) {
			return fail(r, 400, "status missing");
		}
		Store.WeiboStatus st = new Store.WeiboStatus();
		st.id = s.nextStatus++;
		st.token = token;
		st.uid = uidOf(token, r.str("uid"));
		st.text = text;
		st.createdAt = Store.weiboTime();
		Req.Upload up = r.file("pic");
		if (up != null) {
			st.pic = s.keep(up);
		} else if (r.has("pic") && new File(r.str("pic")).isFile()) {
			File copy = File.createTempFile("pic", ".jpg", s.dir);
			copy.deleteOnExit();
			Files.copy(new File(r.str("pic")).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			st.pic = "/files/" + copy.getName();
		}
		s.weibo.add(st);
		return status(st);
	}

	private JSONObject status(Store.WeiboStatus st) {
		JSONObject o = new JSONObject(true);
		o.put("id", st.id);
		o.put("idstr", String.valueOf(st.id));
		o.put("created_at", st.createdAt);
		o.put("text", st.text);
		if (st.pic != null) {
			String url = "http://" + ApiServer.HOST + st.pic;
			o.put("thumbnail_pic", url);
			o.put("bmiddle_pic", url);
			o.put("original_pic", url);
		}
		o.put("user", user(st.uid));
		return o;
	}

	private JSONObject user(String uid) {
		Store.User u = s.userByThirdId("sina", uid);
		JSONObject o = new JSONObject(true);
		o.put("id", uid);
		o.put("name", u == null || u.name == null ? uid : u.name);
		o.put("gender", u != null && u.gender == 0 ? "f" : "m");
		o.put("location", u == null ? "" : u.university);
		o.put("description", u == null || u.desc == null ? "" : u.desc);
		o.put("profile_image_url", u == null || u.userImg == null ? "" : "http://" + ApiServer.HOST + u.userImg);
		return o;
	}

	/** user_timeline.json: the statuses of uid (or of the token's account), newest first, by count and page. */
	Object timeline(Req r) {
		String token = r.str("access_token");
		if (token == null) {
			return fail(r, 403, "access_token missing");
		}
		String uid = r.has("uid") ? r.str("uid") : uidOf(token, null);
		List<Store.WeiboStatus> all = new ArrayList<Store.WeiboStatus>();
		for (Store.WeiboStatus st : s.weibo) {
			if (uid.equals(st.uid)) {
				all.add(st);
			}
		}
		Collections.reverse(all);
		JSONArray list = new JSONArray();
		for (Store.WeiboStatus st : Store.page(all, r.str("page"), Math.max(1, r.num("count", 20)))) {
			list.add(status(st));
		}
		return list;
	}
}
