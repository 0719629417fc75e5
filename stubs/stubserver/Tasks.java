// Stand-in for the app's HTTP server: tasks. The feed and group lists (app/tasks/), one task and
// its comments, thanks, deletion and ratings (app/task/), its pictures and voice (app/task/img/),
// posting and editing (bbm/task/post/), a user's tasks (bbm/user_tasks/), the subject (app/subject/)
// and search (app/search/).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Tasks {

	/** The group ids the feed stores each category under (TaskActivity.loadNextTab). */
	static final int FEEDS = -1;
	static final int UNIVERSITY = -2;
	static final int NEARBY = -5;

	/** What university_viewing holds when the whole country is viewed. */
	static final String NATIONWIDE = "\u5168\u56fd";

	private final Store s;

	private final Accounts accounts;

	Tasks(Store store, Accounts accounts) {
		this.s = store;
		this.accounts = accounts;
	}

	/** Tasks newest first. */
	private List<Store.Task> newest() {
		List<Store.Task> all = new ArrayList<Store.Task>(s.tasks.values());
		Collections.reverse(all);
		return all;
	}

	private static double distance(Store.Task t, Store.User u) {
		try {
			double dx = Double.parseDouble(t.latitude) - Double.parseDouble(u.latitude);
			double dy = Double.parseDouble(t.longitude) - Double.parseDouble(u.longitude);
			return dx * dx + dy * dy;
		} catch (RuntimeException e) {
			return Double.MAX_VALUE;
		}
	}

	/**
	 * app/tasks/: category bbm (group 0), feeds (the user's groups and the users it follows),
	 * university (university_viewing, all for the whole country, the viewer's own when it names no
	 * university), nearby (by the user's last
	 * location), pi (group_id, else all the user's groups), subject (activity); user_id keeps one
	 * poster's tasks. page is
	 * "n" or "from-to".
	 */
	JSONObject feed(Req r) {
		final Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String category = r.str("category");
		int groupId = r.num("group_id", 0);
		int listGroup;
		String listName;
		List<Store.Task> list = new ArrayList<Store.Task>();
		if ("subject".equals(category)) {
			listGroup = 0;
			listName = null;
			// university_viewing filters only when it names a user's university ("all" otherwise)
			String viewing = r.str("university_viewing");
			boolean named = isUniversity(viewing);
			for (Store.Task t : newest()) {
				Store.User p = s.users.get(t.posterId);
				if (String.valueOf(t.activity).equals(r.str("activity"))
						&& (!named || p != null && viewing.equals(p.university))) {
					list.add(t);
				}
			}
		} else if ("bbm".equals(category)) {
			listGroup = 0;
			listName = s.groupName(0);
			for (Store.Task t : newest()) {
				if (t.groupId == 0) {
					list.add(t);
				}
			}
		} else if ("feeds".equals(category)) {
			listGroup = FEEDS;
			listName = category;
			for (Store.Task t : newest()) {
				Store.Group g = s.groups.get(t.groupId);
				if (g != null && t.groupId > 0 && g.members.contains(me.id) || me.following.contains(t.posterId)) {
					list.add(t);
				}
			}
		} else if ("university".equals(category)) {
			listGroup = UNIVERSITY;
			listName = category;
			String viewing = r.str("university_viewing");
			// the home screen's default title names no university: the viewer's own
			if (viewing != null && !viewing.equals(NATIONWIDE) && !isUniversity(viewing)) {
				viewing = me.university;
			}
			for (Store.Task t : newest()) {
				Store.User p = s.users.get(t.posterId);
				if (viewing == null || viewing.equals(NATIONWIDE) || p != null && viewing.equals(p.university)) {
					list.add(t);
				}
			}
		} else if ("nearby".equals(category)) {
			listGroup = NEARBY;
			listName = category;
			for (Store.Task t : newest()) {
				if (t.latitude != null && t.longitude != null) {
					list.add(t);
				}
			}
			Collections.sort(list, new Comparator<Store.Task>() {
				@Override
				public int compare(Store.Task a, Store.Task b) {
					return Double.compare(distance(a, me), distance(b, me));
				}
			});
		} else if (r.has("group_id")) {
			listGroup = groupId;
			listName = s.groupName(groupId);
			if (!s.groups.containsKey(groupId)) {
				return Store.err("NONE");
			}
			for (Store.Task t : newest()) {
				if (t.groupId == groupId) {
					list.add(t);
				}
			}
		} else {
			// pi with no group: the tasks of all the user's groups, each under its own group
			listGroup = 0;
			listName = null;
			for (Store.Task t : newest()) {
				Store.Group g = s.groups.get(t.groupId);
				if (t.groupId > 0 && g != null && g.members.contains(me.id)) {
					list.add(t);
				}
			}
		}
		if (r.has("user_id")) {
			int poster = r.num("user_id", -1);
			for (Iterator<Store.Task> it = list.iterator(); it.hasNext();) {
				if (it.next().posterId != poster) {
					it.remove();
				}
			}
		}
		JSONArray out = new JSONArray();
		String page = "0".equals(r.str("page")) ? null : r.str("page");
		// subject pages hold 20 tasks (SubjectPageCountRunnable counts the cached pages by 20)
		for (Store.Task t : Store.page(list, page, "subject".equals(category) ? 20 : Store.PAGE)) {
			int g = listName == null ? t.groupId : listGroup;
			out.add(s.task(t, me, g, listName == null ? s.groupName(t.groupId) : listName));
		}
		JSONObject o = Store.ok();
		o.put("tasks", out);
		return o;
	}

	/** Whether name is a user's university. */
	private boolean isUniversity(String name) {
		for (Store.User u : s.users.values()) {
			if (name != null && name.equals(u.university)) {
				return true;
			}
		}
		return false;
	}

	/** bbm/user_tasks/: the tasks of user_id (or of the signed-in user). */
	JSONObject userTasks(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		int poster = r.num("user_id", me.id);
		List<Store.Task> list = new ArrayList<Store.Task>();
		for (Store.Task t : newest()) {
			if (t.posterId == poster) {
				list.add(t);
			}
		}
		JSONArray out = new JSONArray();
		for (Store.Task t : Store.page(list, r.str("page"))) {
			out.add(s.task(t, me, t.groupId, s.groupName(t.groupId)));
		}
		JSONObject o = Store.ok();
		o.put("tasks", out);
		return o;
	}

	/** app/task/: action on task_id. */
	JSONObject task(Req r) throws IOException {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String action = r.str("action");
		Store.Task t = s.tasks.get(r.num("task_id", -1));
		if (action == null) {
			return Store.err("UNKNOWN_ACTION");
		}
		if (t == null) {
			return Store.err("NOT_EXIST");
		}
		JSONObject o;
		switch (action) {
		case "view":
		case "view_task":
		case "get_task":
		case "detail":
			t.views++;
			o = Store.ok();
			o.put("task", s.task(t, me, t.groupId, s.groupName(t.groupId)));
			return o;
		case "view_comments":
			List<Store.Comment> all = new ArrayList<Store.Comment>(t.comments);
			Collections.reverse(all);
			JSONArray list = new JSONArray();
			for (Store.Comment c : Store.page(all, r.str("page"))) {
				list.add(s.comment(t, c, me));
			}
			o = Store.ok();
			o.put("action", action);
			o.put("comments", list);
			return o;
		case "comment":
			return comment(r, me, t);
		case "thank":
			return thank(r, me, t);
		case "delete_comment":
			for (Iterator<Store.Comment> it = t.comments.iterator(); it.hasNext();) {
				Store.Comment c = it.next();
				if (c.id == r.num("comment_id", -1)) {
					if (c.posterId != me.id && t.posterId != me.id) {
						return Store.err("NOT_ALLOWED");
					}
					it.remove();
					return Store.ok();
				}
			}
			return Store.err("NOT_EXIST");
		case "delete_task":
			if (t.posterId != me.id) {
				return Store.err("NOT_ALLOWED");
			}
			s.tasks.remove(t.tid);
			return Store.ok();
		case "qualify":
			if (t.posterId == me.id) {
				return Store.err("NOT_ALLOWED");
			}
			t.qualifiers.put(me.id, r.num("value", 0));
			return Store.ok();
		default:
			return Store.err("UNKNOWN_ACTION");
		}
	}

	/**
	 * A text (content) or voice (file "record", duration) comment, replying to comment_id when
	 * given.
	 */
	private JSONObject comment(Req r, Store.User me, Store.Task t) throws IOException {
		Req.Upload up = r.file("record");
		if (r.str("content") == null && up == null) {
			return Store.err("EMPTY_CONTENT");
		}
		Store.Comment c = new Store.Comment();
		c.id = s.nextComment++;
		c.posterId = me.id;
		c.type = r.num("comment_type", 0);
		c.content = r.str("content");
		c.time = Store.now();
		if (up != null) {
			c.voice = s.newVoice(s.keep(up), r.num("duration", 0));
		}
		for (Store.Comment other : t.comments) {
			if (other.id == r.num("comment_id", -1)) {
				c.replyTo = other;
			}
		}
		t.comments.add(c);
		// the task's poster and the replied-to poster get a comment message, to_id an @ message
		// when message_at is 1
		Set<Integer> told = new LinkedHashSet<Integer>();
		told.add(me.id);
		int at = "1".equals(r.str("message_at")) ? r.num("to_id", -1) : -1;
		if (at > 0 && s.users.containsKey(at) && told.add(at)) {
			note(t, c, at, 3);
		}
		if (told.add(t.posterId)) {
			note(t, c, t.posterId, 1);
		}
		if (c.replyTo != null && told.add(c.replyTo.posterId)) {
			note(t, c, c.replyTo.posterId, 1);
		}
		JSONObject o = Store.ok();
		o.put("comment_id", c.id);
		if (c.voice != null) {
			o.put("amr_url", c.voice.url);
		}
		return o;
	}

	private void note(Store.Task t, Store.Comment c, int toId, int form) {
		Store.Message m = new Store.Message();
		m.id = s.nextMessage++;
		m.toId = toId;
		m.form = form;
		m.fromId = c.posterId;
		m.content = c.content;
		m.ctime = c.time;
		m.taskId = t.tid;
		m.groupId = t.groupId;
		m.isComment = 1;
		m.voice = c.voice;
		// the message replies to the comment replied to, else to the task: its poster's name
		Store.User r = s.users.get(c.replyTo != null ? c.replyTo.posterId : t.posterId);
		m.replyName = r == null ? null : r.name;
		if (c.replyTo != null) {
			m.replyContent = c.replyTo.content;
			m.replyVoice = c.replyTo.voice;
		} else {
			m.replyContent = t.title;
		}
		s.messages.add(m);
	}

	/** The task's poster thanks the commenter to_id, once; the thanked user gets a system message. */
	private JSONObject thank(Req r, Store.User me, Store.Task t) {
		Store.User to = s.users.get(r.num("to_id", -1));
		if (to == null) {
			return Store.err("NONE");
		}
		if (t.posterId != me.id || to.id == me.id) {
			return Store.err("NOT_ALLOWED");
		}
		if (!t.thanked.add(to.id)) {
			return Store.err("THANKED");
		}
		to.thanks++;
		Store.Message m = new Store.Message();
		m.id = s.nextMessage++;
		m.toId = to.id;
		m.form = 2;
		m.fromId = me.id;
		m.content = t.title;
		m.ctime = Store.now();
		m.taskId = t.tid;
		m.groupId = t.groupId;
		s.messages.add(m);
		return Store.ok();
	}

	/** app/task/img/: upload_img (file img), upload_record (file record, duration), del_img (img_id). */
	JSONObject media(Req r) throws IOException {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		Store.Task t = s.tasks.get(r.num("task_id", -1));
		if (t == null) {
			return Store.err("NOT_EXIST");
		}
		if (t.posterId != me.id) {
			return Store.err("NOT_ALLOWED");
		}
		String action = r.str("action");
		if ("upload_img".equals(action)) {
			Req.Upload up = r.file("img");
			if (up == null) {
				return Store.err("NO_FILE");
			}
			Store.Img i = s.newImg(s.keep(up));
			t.images.add(i);
			return Store.imgBean(i, t.tid, t.groupId, 0);
		} else if ("upload_record".equals(action)) {
			Req.Upload up = r.file("record");
			if (up == null) {
				return Store.err("NO_FILE");
			}
			t.voice = s.newVoice(s.keep(up), r.num("duration", 0));
			JSONObject o = Store.ok();
			o.put("amr_url", t.voice.url);
			o.put("voice", Store.voice(t.voice));
			return o;
		} else if ("del_img".equals(action)) {
			for (Iterator<Store.Img> it = t.images.iterator(); it.hasNext();) {
				if (it.next().imgId == r.num("img_id", -1)) {
					it.remove();
					return Store.ok();
				}
			}
			return Store.err("NOT_EXIST");
		}
		return Store.err("UNKNOWN_ACTION");
	}

	/** bbm/task/post/: post_task, or edit_task of task_id by its poster. */
	JSONObject post(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		Store.Task t;
		if ("edit_task".equals(r.str("action"))) {
			t = s.tasks.get(r.num("task_id", -1));
			if (t == null) {
				return Store.err("NOT_EXIST");
			}
			if (t.posterId != me.id) {
				return Store.err("NOT_ALLOWED");
			}
		} else {
			if (r.str("title") == null && r.str("pub_desc") == null) {
				return Store.err("EMPTY_CONTENT");
			}
			int groupId = r.num("group_id", 0);
			if (!s.groups.containsKey(groupId)) {
				return Store.err("NO_GROUP");
			}
			t = new Store.Task();
			t.tid = s.nextTask++;
			t.posterId = me.id;
			t.groupId = groupId;
			t.taskTable = r.num("task_table", groupId > 0 ? 1 : 0);
			t.ctime = Store.now();
			s.tasks.put(t.tid, t);
		}
		if (r.has("title")) {
			t.title = r.str("title");
		}
		if (r.has("pub_desc")) {
			t.pubDesc = r.str("pub_desc");
		}
		if (r.has("address")) {
			t.address = r.str("address");
		}
		if (r.has("latitude")) {
			t.latitude = r.str("latitude");
		}
		if (r.has("longitude")) {
			t.longitude = r.str("longitude");
		}
		if (r.has("award_type")) {
			t.awardType = r.num("award_type", 0);
		}
		if (r.has("award_desc")) {
			t.awardDesc = r.str("award_desc");
		}
		if (r.has("activity")) {
			t.activity = r.num("activity", 0);
		}
		if (r.has("task_from")) {
			t.taskFrom = r.str("task_from");
		}
		JSONObject o = Store.ok();
		o.put("task_id", t.tid);
		return o;
	}

	/** app/subject/: the current topic. */
	JSONObject subject(Req r) {
		if (accounts.auth(r) == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		JSONObject sub = new JSONObject(true);
		sub.put("activity", s.subjectActivity);
		sub.put("text", s.subjectText);
		sub.put("type", s.subjectType);
		sub.put("img", s.subjectImg);
		sub.put("btn_tx", s.subjectButton);
		JSONObject o = Store.ok();
		o.put("main_sub", sub);
		return o;
	}

	/** app/search/: value in task titles and texts (type task) or user names (type user). */
	JSONObject search(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		String value = r.str("value");
		if (value == null) {
			return Store.err("EMPTY_CONTENT");
		}
		String type = r.str("type");
		// the search screen sends its empty university filter for all universities
		String university = "".equals(r.str("university")) ? null : r.str("university");
		JSONArray tasks = new JSONArray();
		JSONArray users = new JSONArray();
		if (type == null || type.startsWith("task")) {
			for (Store.Task t : newest()) {
				Store.User p = s.users.get(t.posterId);
				boolean inUni = university == null || p != null && university.equals(p.university);
				if (inUni && (contains(t.title, value) || contains(t.pubDesc, value))) {
					tasks.add(s.task(t, me, t.groupId, s.groupName(t.groupId)));
				}
			}
		}
		if (type == null || type.startsWith("user")) {
			for (Store.User u : accounts.registered()) {
				boolean inUni = university == null || university.equals(u.university);
				if (inUni && contains(u.name, value)) {
					users.add(s.user(u));
				}
			}
		}
		JSONObject o = Store.ok();
		o.put("tasks", tasks);
		o.put("users", users);
		return o;
	}

	private static boolean contains(String text, String value) {
		return text != null && text.toLowerCase().contains(value.toLowerCase());
	}
}
