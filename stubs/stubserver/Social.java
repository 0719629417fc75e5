// Stand-in for the app's HTTP server: groups and membership (group/, group/search/), tags
// (app/tag/), moods and the users offered to a mood (post_emotion/, emotion/), chats (im/) and the
// messages of each form (bbm/message/).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Social {

	private final Store s;

	private final Accounts accounts;

	Social(Store store, Accounts accounts) {
		this.s = store;
		this.accounts = accounts;
	}

	private JSONObject groups(List<Store.Group> list, Store.User me, String page) {
		JSONArray out = new JSONArray();
		for (Store.Group g : Store.page(list, page)) {
			out.add(s.group(g, me));
		}
		JSONObject o = Store.ok();
		o.put("groups", out);
		return o;
	}

	/**
	 * group/: get_group (group_id, with its members), attend_group, quit_group, get_groups (the
	 * groups of user_id), square_groups (groups to join, the biggest first), get_tags.
	 */
	JSONObject group(Req r) {
		final Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String action = r.str("action");
		if (action == null) {
			return Store.err("UNKNOWN_ACTION");
		}
		Store.Group g = s.groups.get(r.num("group_id", -1));
		List<Store.Group> list = new ArrayList<Store.Group>();
		JSONObject o;
		switch (action) {
		case "get_group":
			if (g == null) {
				return Store.err("NONE");
			}
			JSONArray members = new JSONArray();
			for (int id : g.members) {
				members.add(s.user(s.users.get(id)));
			}
			o = Store.ok();
			o.put("group", s.group(g, me));
			o.put("members", members);
			return o;
		case "attend_group":
		case "quit_group":
			if (g == null || g.id == 0) {
				return Store.err("NONE");
			}
			if (action.equals("attend_group")) {
				g.members.add(me.id);
			} else {
				g.members.remove(me.id);
			}
			o = Store.ok();
			o.put("group", s.group(g, me));
			return o;
		case "get_groups":
			int userId = r.num("user_id", me.id);
			for (Store.Group each : s.groups.values()) {
				if (each.members.contains(userId)) {
					list.add(each);
				}
			}
			return groups(list, me, null);
		case "square_groups":
			for (Store.Group each : s.groups.values()) {
				if (each.id > 0 && !each.members.contains(me.id)) {
					list.add(each);
				}
			}
			Collections.sort(list, new Comparator<Store.Group>() {
				@Override
				public int compare(Store.Group a, Store.Group b) {
					return b.members.size() - a.members.size();
				}
			});
			return groups(list, me, r.str("page"));
		case "get_tags":
			return tags(r);
		default:
			return Store.err("UNKNOWN_ACTION");
		}
	}

	/** group/search/: group_by_tag (tag_id) or group_by_con (content in name or description). */
	JSONObject groupSearch(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String action = r.str("action");
		List<Store.Group> list = new ArrayList<Store.Group>();
		if ("group_by_tag".equals(action)) {
			if (!s.tags.containsKey(r.num("tag_id", -1))) {
				return Store.err("NONE");
			}
			for (Store.Group g : s.groups.values()) {
				if (g.tagId == r.num("tag_id", -1)) {
					list.add(g);
				}
			}
		} else if ("group_by_con".equals(action)) {
			String content = r.str("content");
			if (content == null) {
				return Store.err("EMPTY_CONTENT");
			}
			for (Store.Group g : s.groups.values()) {
				if (g.id > 0 && (g.name.contains(content) || g.desc != null && g.desc.contains(content))) {
					list.add(g);
				}
			}
		} else {
			return Store.err("UNKNOWN_ACTION");
		}
		return groups(list, me, r.str("page"));
	}

	/** app/tag/: the tags with how many members and tasks their groups have. */
	JSONObject tags(Req r) {
		if (accounts.auth(r) == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		JSONArray out = new JSONArray();
		for (Store.Tag t : s.tags.values()) {
			out.add(s.tag(t));
		}
		JSONObject o = Store.ok();
		o.put("tags", out);
		return o;
	}

	// ---- moods ----

	/** post_emotion/: a new mood (level, desc, place); answers its tid. */
	JSONObject postMood(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		if (!r.has("level")) {
			return Store.err("EMPTY_LEVEL");
		}
		Store.Mood m = new Store.Mood();
		m.tid = s.nextMood++;
		m.posterId = me.id;
		m.level = r.num("level", 0);
		m.desc = r.str("desc");
		m.address = r.str("address");
		m.latitude = r.str("latitude");
		m.longitude = r.str("longitude");
		m.ctime = Store.now();
		s.moods.put(m.tid, m);
		JSONObject o = Store.ok();
		o.put("tid", m.tid);
		return o;
	}

	/** The newest open mood of every other user, newest first. */
	private List<Store.Mood> othersMoods(Store.User me) {
		Map<Integer, Store.Mood> latest = new LinkedHashMap<Integer, Store.Mood>();
		List<Store.Mood> all = new ArrayList<Store.Mood>(s.moods.values());
		Collections.reverse(all);
		for (Store.Mood m : all) {
			if (m.posterId != me.id && !m.closed && !latest.containsKey(m.posterId)) {
				latest.put(m.posterId, m);
			}
		}
		return new ArrayList<Store.Mood>(latest.values());
	}

	/**
	 * emotion/: get_emotion, edit_desc, del_img (img_id), upload_img (file img), close (no more
	 * users are offered it), post_task on mood tid; ask_users (the users offered to mood tid), ask_user (user_id's mood), get_user (the user of
	 * mood tid, or base_tid).
	 */
	JSONObject mood(Req r) throws IOException {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String action = r.str("action");
		Store.Mood m = s.moods.get(r.num("tid", -1));
		if (action == null) {
			return Store.err("UNKNOWN_ACTION");
		}
		if ("get_user".equals(action)) {
			if (m == null) {
				m = s.moods.get(r.num("base_tid", -1));
			}
			if (m == null) {
				return Store.err("NONE");
			}
			JSONObject o = Store.ok();
			o.put("user", s.moodUser(m, r.num("base_tid", m.tid), 0));
			return o;
		}
		if (m == null) {
			return Store.err("NONE");
		}
		JSONObject o;
		switch (action) {
		case "get_emotion":
			o = Store.ok();
			o.put("emotion", Store.mood(m));
			return o;
		case "ask_users":
			List<Store.Mood> others = othersMoods(me);
			if (others.isEmpty()) {
				return Store.err("no users.");
			}
			JSONArray users = new JSONArray();
			for (Store.Mood other : others) {
				users.add(s.moodUser(other, m.tid, 0));
			}
			o = Store.ok();
			o.put("users", users);
			return o;
		case "ask_user":
			for (Store.Mood other : othersMoods(me)) {
				if (other.posterId == r.num("user_id", -1)) {
					o = Store.ok();
					o.put("emotion", s.moodUser(other, m.tid, 0));
					return o;
				}
			}
			return Store.err("no users.");
		default:
			break;
		}
		if (m.posterId != me.id) {
			return Store.err("NOT_ALLOWED");
		}
		switch (action) {
		case "close":
			m.closed = true;
			return Store.ok();
		case "post_task":
			return Store.ok();
		case "edit_desc":
			m.desc = r.str("desc");
			if (r.has("address")) {
				m.address = r.str("address");
			}
			if (r.has("latitude")) {
				m.latitude = r.str("latitude");
			}
			if (r.has("longitude")) {
				m.longitude = r.str("longitude");
			}
			return Store.ok();
		case "del_img":
			for (Iterator<Store.Img> it = m.images.iterator(); it.hasNext();) {
				if (it.next().imgId == r.num("img_id", -1)) {
					it.remove();
					return Store.ok();
				}
			}
			return Store.err("NONE");
		case "upload_img":
			Req.Upload up = r.file("img");
			if (up == null) {
				return Store.err("NO_FILE");
			}
			Store.Img i = s.newImg(s.keep(up));
			m.images.add(i);
			return Store.imgBean(i, m.tid, -4, 1);
		default:
			return Store.err("UNKNOWN_ACTION");
		}
	}

	// ---- chats and messages ----

	/** im/: a chat to to_id (content, or a voice file), about mood tid / emotion_id when given. */
	JSONObject sendChat(Req r) throws IOException {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		Store.User to = s.users.get(r.num("to_id", -1));
		if (to == null || !to.registered) {
			return Store.err("NONE");
		}
		Req.Upload up = r.file("record", "voice");
		if (r.str("content") == null && up == null) {
			return Store.err("EMPTY_CONTENT");
		}
		Store.Chat c = new Store.Chat();
		c.id = s.nextMessage++;
		c.fromId = me.id;
		c.toId = to.id;
		c.content = r.str("content");
		c.ctime = Store.now();
		c.tid = r.num("tid", 0);
		c.emotionId = r.num("emotion_id", 0);
		if (up != null) {
			c.voice = s.newVoice(s.keep(up), r.num("duration", 0));
		}
		s.chats.add(c);
		JSONObject o = Store.ok();
		o.put("message_id", c.id);
		o.put("chat", s.chat(c));
		return o;
	}

	/**
	 * bbm/message/: newest (what was not handed out yet) or history (older than message_id, newest
	 * first) of form 1 (comments), 2 (system), 3 (@), or of the chats (form 0 or none).
	 */
	JSONObject messages(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String action = r.str("action");
		boolean newest = "newest".equals(action);
		if (!newest && !"history".equals(action)) {
			return Store.err("UNKNOWN_ACTION");
		}
		int form = r.num("form", 0);
		int before = r.num("message_id", 0);
		int fromId = r.num("from_id", -1);
		JSONArray messages = new JSONArray();
		JSONArray chats = new JSONArray();
		if (form == 0) {
			List<Store.Chat> all = new ArrayList<Store.Chat>(s.chats);
			Collections.reverse(all);
			List<Store.Chat> picked = new ArrayList<Store.Chat>();
			for (Store.Chat c : all) {
				boolean mine = c.toId == me.id && (fromId < 0 || c.fromId == fromId);
				if (mine && (newest ? !c.delivered : before <= 0 || c.id < before)) {
					picked.add(c);
				}
			}
			for (Store.Chat c : newest ? picked : Store.page(picked, null)) {
				c.delivered = true;
				chats.add(s.chat(c));
				messages.add(s.chat(c));
			}
		} else {
			List<Store.Message> all = new ArrayList<Store.Message>(s.messages);
			Collections.reverse(all);
			List<Store.Message> picked = new ArrayList<Store.Message>();
			for (Store.Message m : all) {
				boolean mine = m.toId == me.id && m.form == form && (fromId < 0 || m.fromId == fromId);
				if (mine && (newest ? !m.delivered : before <= 0 || m.id < before)) {
					picked.add(m);
				}
			}
			for (Store.Message m : newest ? picked : Store.page(picked, null)) {
				m.delivered = true;
				messages.add(s.message(m));
			}
		}
		JSONObject o = Store.ok();
		o.put("messages", messages);
		o.put("chats", chats);
		return o;
	}
}
