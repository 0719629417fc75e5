// Stand-in for the app's HTTP server: accounts. Registration by SMS code (register_new/), password
// and third-party login (bbm/login/), the credentials every other request carries (email, key,
// client_salt), profile fields and pictures, verification, user ranks, relations, account binds
// and shares.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalridex.mobile.api.ApiHashes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Accounts {

	static final String AUTH_FAILED = "Authentication failed.";

	/** ask_code sends at most this many codes to one phone number. */
	static final int CODE_LIMIT = 5;

	private final Store s;

	Accounts(Store store) {
		this.s = store;
	}

	/**
	 * The user whose credentials the request carries: email names a registered user, and key is
	 * the user's keyb signed with client_salt (ApiHashes.hashString(client_salt + keyb), as
	 * ApiClient sends it). Null when they do not match.
	 */
	Store.User auth(Req r) {
		Store.User u = s.userByEmail(r.str("email"));
		String key = r.str("key");
		if (u == null || u.keyb == null || key == null) {
			return null;
		}
		String salt = r.params.get("client_salt");
		if (key.equals(ApiHashes.hashString((salt == null ? "" : salt) + u.keyb))) {
			return u;
		}
		return null;
	}

	// ---- bbm/login/ ----

	JSONObject login(Req r) {
		String action = r.str("action");
		if (action != null && action.endsWith("_login") && !action.equals("mobile_login")) {
			return thirdLogin(r, action.substring(0, action.length() - "_login".length()));
		}
		String name = r.str("email");
		if (name == null) {
			return Store.err("EMPTY_EMAIL");
		}
		List<Store.User> found = new ArrayList<Store.User>();
		for (Store.User u : s.users.values()) {
			boolean byMobile = name.equals(u.mobile);
			boolean byEmail = name.equalsIgnoreCase(u.email);
			if (u.registered && ("mobile_login".equals(action) ? byMobile : byEmail || byMobile)) {
				found.add(u);
			}
		}
		String pwd = r.has("pwd") ? r.str("pwd") : r.str("password");
		if (pwd != null) {
			// a login that sends the password: the one account whose password it is
			for (Store.User u : found) {
				if (u.keyb != null && u.keyb.equals(ApiHashes.hashString(u.serverSalt + pwd))) {
					JSONObject o = Store.ok();
					o.put("user_id", u.id);
					o.put("user", loginUser(u));
					return o;
				}
			}
			return Store.err(found.isEmpty() ? "NONE" : "PASSWORD_ERROR");
		}
		// the accounts of that name, with what the app checks the password against
		JSONArray list = new JSONArray();
		for (Store.User u : found) {
			list.add(loginUser(u));
		}
		JSONObject o = found.isEmpty() ? Store.err("NONE") : Store.ok();
		o.put("users", list);
		if (found.size() == 1) {
			o.put("user", list.get(0));
			o.put("user_id", found.get(0).id);
		}
		return o;
	}

	private JSONObject loginUser(Store.User u) {
		JSONObject o = s.user(u);
		o.put("key", Store.publicKey(u));
		return o;
	}

	/**
	 * qq_login, sina_login, renren_login: a known account gets its user and, as key, the secret
	 * the app keeps as keyb; an unknown one gets the error NONE and the id under which it is to be
	 * registered (register_new/ action register).
	 */
	private JSONObject thirdLogin(Req r, String type) {
		String uid = r.str("uid");
		String token = r.str("access_token");
		if (uid == null || token == null) {
			return Store.err("EMPTY_TOKEN");
		}
		Store.User u = s.userByThirdId(type, uid);
		if (u == null) {
			u = s.newUser();
			u.thirdIds.put(type, uid);
		}
		u.binds.put(type, bindValue(type, uid, token, r.str("refresh_token"), r.str("expires_in")));
		if (!u.registered) {
			JSONObject o = Store.err("NONE");
			o.put("user_id", u.id);
			return o;
		}
		JSONObject o = Store.ok();
		o.put("user_id", u.id);
		JSONObject user = s.user(u);
		user.put("key", u.keyb);
		o.put("user", user);
		return o;
	}

	static List<String> bindValue(String type, String uid, String token, String refresh, String expires) {
		String url = type.equals("sina") ? "http://weibo.com/" + uid
				: type.equals("renren") ? "http://www.renren.com/" + uid : uid;
		return new ArrayList<String>(Arrays.asList(url, token, refresh == null ? "" : refresh,
				expires == null ? "" : expires));
	}

	// ---- app/register_new/ ----

	JSONObject register(Req r) {
		String action = r.str("action");
		if ("ask_code".equals(action)) {
			return askCode(r);
		} else if ("check_code".equals(action)) {
			Store.User u = s.users.get(r.num("user_id", -1));
			if (u == null || u.registered) {
				return Store.err("NONE");
			}
			String code = r.str("code");
			if (code == null || u.mobile == null || !code.equals(s.smsCodes.get(u.mobile))) {
				return Store.err("CODE_ERROR");
			}
			u.codeChecked = true;
			JSONObject o = Store.ok();
			o.put("user_id", u.id);
			return o;
		} else if ("register".equals(action)) {
			Store.User u = s.users.get(r.num("user_id", -1));
			if (u == null) {
				return Store.err("NONE");
			}
			if (u.registered) {
				return Store.err("REGISTERED");
			}
			if (!r.has("name") || !r.has("gender") || !r.has("university")) {
				return Store.err("MISSING_FIELD");
			}
			u.name = r.str("name");
			u.gender = r.num("gender", 0);
			u.university = r.str("university");
			u.joinedFrom = r.str("joined_from");
			if (r.has("pwd")) {
				Store.setPassword(u, r.str("pwd"));
			}
			if (u.mobile != null) {
				u.email = u.mobile;
			} else {
				String type = u.thirdIds.keySet().iterator().next();
				u.email = type + "_" + u.thirdIds.get(type);
			}
			u.registered = true;
			JSONObject o = Store.ok();
			o.put("user_id", u.id);
			o.put("user", s.user(u));
			return o;
		}
		return Store.err("UNKNOWN_ACTION");
	}

	/** Sends (prints) a new code to the phone; a pending account keeps the id for the next steps. */
	private JSONObject askCode(Req r) {
		String phone = r.str("phone");
		if (phone == null) {
			return Store.err("EMPTY_PHONE");
		}
		Store.User pending = null;
		for (Store.User u : s.users.values()) {
			if (phone.equals(u.mobile)) {
				if (u.registered) {
					return Store.err("PHONE_EXISTS");
				}
				pending = u;
			}
		}
		if (pending == null) {
			pending = s.newUser();
			pending.mobile = phone;
		}
		if (pending.codeCount >= CODE_LIMIT) {
			JSONObject o = Store.err("COUNT_LIMIT");
			o.put("user_id", pending.id);
			return o;
		}
		pending.codeCount++;
		String code = s.randomDigits(6);
		s.smsCodes.put(phone, code);
		System.out.println("stubserver: SMS code for " + phone + ": " + code);
		JSONObject o = Store.ok();
		o.put("user_id", pending.id);
		return o;
	}

	// ---- bbm/user/ and its settings ----

	JSONObject userInfo(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		Store.User u = r.has("user_id") ? s.users.get(r.num("user_id", -1)) : me;
		if (u == null || !u.registered) {
			return Store.err("NONE");
		}
		JSONObject user = s.user(u);
		JSONObject o = Store.ok();
		o.put("user_id", u.id);
		o.put("user", user);
		o.put("user_images", user.get("user_images"));
		o.put("user_big_images", user.get("user_big_images"));
		return o;
	}

	/** bbm/user/set/: one profile field (content), the push client id or the location. */
	JSONObject setField(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		Store.User u = me;
		String action = r.str("action");
		String content = r.str("content");
		if ("location".equals(action)) {
			u.latitude = r.str("latitude");
			u.longitude = r.str("lontitude");
			u.address = r.str("address");
			return Store.ok();
		}
		if (action == null) {
			return Store.err("UNKNOWN_ACTION");
		}
		if (content == null) {
			return Store.err("EMPTY_CONTENT");
		}
		switch (action) {
		case "name":
			u.name = content;
			break;
		case "gender":
			u.gender = r.num("content", u.gender);
			break;
		case "qq":
			u.qq = content;
			break;
		case "mobile":
			u.mobile = content;
			break;
		case "school":
			u.school = content;
			break;
		case "university":
			u.university = content;
			break;
		case "desc":
			u.desc = content;
			break;
		case "star":
			u.star = content;
			break;
		case "birthday":
			u.birthday = r.num("content", u.birthday);
			break;
		case "getui_clientid":
			u.clientId = content;
			break;
		default:
			return Store.err("UNKNOWN_ACTION");
		}
		JSONObject o = Store.ok();
		o.put("user", s.user(u));
		return o;
	}

	/**
	 * app/user/set/: a new password (pwd), an uploaded avatar (set_image_when_upload) or cover
	 * picture (theme_pic).
	 */
	JSONObject setImage(Req r) throws IOException {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		if (r.has("pwd")) {
			Store.setPassword(me, r.str("pwd"));
			return Store.ok();
		}
		Req.Upload up = r.file("img");
		if (up == null) {
			return Store.err("NO_FILE");
		}
		String url = s.keep(up);
		JSONObject o = Store.ok();
		if (r.has("theme_pic")) {
			me.themePic = url;
			o.put("theme_pic", url);
		} else {
			me.userImg = url;
			me.userImgBig = url;
			o.put("user_img", url);
			o.put("user_img_big", url);
		}
		return o;
	}

	/** bbm/verify/: the picture sent for verification; the account waits for review. */
	JSONObject verify(Req r) throws IOException {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		Req.Upload up = r.file("img");
		if (up == null) {
			return Store.err("NO_FILE");
		}
		s.keep(up);
		me.verifyStatus = 1;
		return Store.ok();
	}

	/** bbm/users/: users_rank, the users with the most thanks first. */
	JSONObject users(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		if (!"users_rank".equals(r.str("action"))) {
			return Store.err("UNKNOWN_ACTION");
		}
		List<Store.User> all = registered();
		Collections.sort(all, new Comparator<Store.User>() {
			@Override
			public int compare(Store.User a, Store.User b) {
				return a.thanks != b.thanks ? b.thanks - a.thanks : a.id - b.id;
			}
		});
		JSONArray list = new JSONArray();
		for (Store.User u : Store.page(all, r.str("page"))) {
			list.add(s.user(u));
		}
		JSONObject o = Store.ok();
		o.put("users", list);
		return o;
	}

	List<Store.User> registered() {
		List<Store.User> all = new ArrayList<Store.User>();
		for (Store.User u : s.users.values()) {
			if (u.registered) {
				all.add(u);
			}
		}
		return all;
	}

	/**
	 * bbm/user/relation/: with his_id, follow (or, with action unfollow, stop following) that user;
	 * else the lists of friends (both follow), following and followed.
	 */
	JSONObject relation(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		if (r.has("his_id")) {
			Store.User him = s.users.get(r.num("his_id", -1));
			if (him == null || !him.registered || him.id == me.id) {
				return Store.err("NONE");
			}
			if ("unfollow".equals(r.str("action"))) {
				me.following.remove(him.id);
			} else {
				me.following.add(him.id);
			}
			return Store.ok();
		}
		JSONArray friends = new JSONArray();
		JSONArray following = new JSONArray();
		JSONArray followed = new JSONArray();
		for (Store.User u : registered()) {
			boolean iFollow = me.following.contains(u.id);
			boolean followsMe = u.following.contains(me.id);
			if (iFollow && followsMe) {
				friends.add(s.friend(u, "friends"));
			} else if (iFollow) {
				following.add(s.friend(u, "following"));
			} else if (followsMe) {
				followed.add(s.friend(u, "followed"));
			}
		}
		JSONObject o = Store.ok();
		o.put("friends", new JSONArray(Store.page(friends, r.str("page"))));
		o.put("following", new JSONArray(Store.page(following, r.str("page"))));
		o.put("followed", new JSONArray(Store.page(followed, r.str("page"))));
		return o;
	}

	/** bbm/wxinfo/: the WeChat account the feed shows. */
	JSONObject wxInfo(Req r) {
		if (auth(r) == null) {
			return Store.err(AUTH_FAILED);
		}
		JSONObject info = new JSONObject(true);
		info.put("wx_qrcode", s.wxQrcode);
		info.put("wx_name", s.wxName);
		JSONObject o = Store.ok();
		o.put("wx_info", info);
		return o;
	}

	/** app/bind/: bind (api_id, access_token...) or unbind a sina, renren or qq account. */
	JSONObject bind(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		String type = r.str("type");
		if (type == null || !Arrays.asList("sina", "renren", "qq").contains(type)) {
			return Store.err("UNKNOWN_TYPE");
		}
		if ("unbind".equals(r.str("action"))) {
			if (!me.binds.containsKey(type)) {
				return Store.err("NOT_BOUND");
			}
			me.binds.remove(type);
			me.thirdIds.remove(type);
			return Store.ok();
		}
		if (!"bind".equals(r.str("action"))) {
			return Store.err("UNKNOWN_ACTION");
		}
		String uid = r.str("api_id");
		String token = r.str("access_token");
		if (uid == null || token == null) {
			return Store.err("EMPTY_TOKEN");
		}
		Store.User other = s.userByThirdId(type, uid);
		if (other != null && other != me && other.registered) {
			return Store.err("BOUND_TO_OTHER");
		}
		if (other != null && other != me) {
			other.thirdIds.remove(type);
		}
		me.thirdIds.put(type, uid);
		me.binds.put(type, bindValue(type, uid, token, r.str("refresh_token"), r.str("expires_in")));
		return Store.ok();
	}

	/** app/share/: renren_share (or sina_share) of status through the bound account. */
	JSONObject share(Req r) {
		Store.User me = auth(r);
		if (me == null) {
			return Store.err(AUTH_FAILED);
		}
		String action = r.str("action");
		if (action == null || !action.endsWith("_share")) {
			return Store.err("UNKNOWN_ACTION");
		}
		String type = action.substring(0, action.length() - "_share".length());
		String text = r.str("status");
		if (text == null) {
			return Store.err("EMPTY_CONTENT");
		}
		if (!me.binds.containsKey(type)) {
			return Store.err("NOT_BOUND");
		}
		s.shares.add(new String[] { String.valueOf(me.id), type, text, Store.now() });
		return Store.ok();
	}
}
