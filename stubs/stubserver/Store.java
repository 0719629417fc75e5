// Stand-in for the app's HTTP server: the state it keeps in memory for one run (users, tasks,
// groups, tags, moods, messages, chats, alarm audios, shares, Weibo posts) and the JSON shapes the
// app's parsers read (api/entity/*).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalridex.mobile.api.ApiHashes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

	static final int PAGE = 10;

	static final class User {
		int id;
		String email;
		String mobile;
		String name;
		int gender;
		String university;
		String school;
		String desc;
		String star;
		int birthday;
		String qq;
		String userImg;
		String userImgBig;
		String themePic;
		int thanks;
		int verified;
		int verifyStatus;
		String latitude;
		String longitude;
		String address;
		String clientId;
		String joinedFrom;
		final String algorithm = "sha1";
		String serverSalt;
		/** The secret the app keeps as "keyb" and signs its requests with. */
		String keyb;
		boolean registered;
		int codeCount;
		boolean codeChecked;
		/** sina, renren, qq: bind, access token, refresh token, deadline. */
		final Map<String, List<String>> binds = new HashMap<String, List<String>>();
		/** sina, renren, qq: the third-party account id. */
		final Map<String, String> thirdIds = new HashMap<String, String>();
		final Set<Integer> following = new LinkedHashSet<Integer>();
	}

	static final class Img {
		int imgId;
		String url;
		String desc;
	}

	static final class Voice {
		int id;
		String url;
		int duration;
	}

	static final class Comment {
		int id;
		int posterId;
		int type;
		String content;
		String time;
		Comment replyTo;
		Voice voice;
	}

	static final class Task {
		int tid;
		int taskTable;
		int groupId;
		int activity;
		String title;
		String pubDesc;
		int posterId;
		int awardType;
		String awardDesc;
		String address;
		String latitude;
		String longitude;
		String taskFrom;
		String ctime;
		String dtime;
		int views;
		int status;
		final List<Comment> comments = new ArrayList<Comment>();
		final List<Img> images = new ArrayList<Img>();
		final Set<Integer> thanked = new LinkedHashSet<Integer>();
		final Map<Integer, Integer> qualifiers = new LinkedHashMap<Integer, Integer>();
		Voice voice;
	}

	static final class Group {
		int id;
		String name;
		String desc;
		String head;
		int creator;
		String ctime;
		int tagId;
		final Set<Integer> members = new LinkedHashSet<Integer>();
	}

	static final class Tag {
		int id;
		String name;
		int realm;
	}

	static final class Mood {
		int tid;
		int posterId;
		String desc;
		int level;
		String address;
		String latitude;
		String longitude;
		String ctime;
		boolean closed;
		final List<Img> images = new ArrayList<Img>();
	}

	static final class Message {
		int id;
		int toId;
		int form;
		int fromId;
		String content;
		String ctime;
		int taskId;
		int groupId;
		int isComment;
		String replyContent;
		String replyName;
		Voice voice;
		Voice replyVoice;
		boolean delivered;
		int read;
	}

	static final class Chat {
		int id;
		int fromId;
		int toId;
		String content;
		String ctime;
		int tid;
		int emotionId;
		Voice voice;
		boolean delivered;
	}

	static final class Record {
		int id;
		int posterId;
		String url;
		String desc;
		String imgUrl;
		String at;
		long timeMillis;
		final Set<Integer> likes = new LinkedHashSet<Integer>();
	}

	static final class WeiboStatus {
		long id;
		String token;
		String uid;
		String text;
		String pic;
		String createdAt;
	}

	int nextUser = 1;
	int nextTask = 1;
	int nextImg = 1;
	int nextVoice = 1;
	int nextComment = 1;
	int nextGroup = 1;
	int nextTag = 1;
	int nextMood = 1;
	int nextMessage = 1;
	int nextRecord = 1;
	long nextStatus = 3500000000000001L;

	final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	final Map<Integer, Group> groups = new LinkedHashMap<Integer, Group>();
	final Map<Integer, Tag> tags = new LinkedHashMap<Integer, Tag>();
	final Map<Integer, Mood> moods = new LinkedHashMap<Integer, Mood>();
	final List<Message> messages = new ArrayList<Message>();
	final List<Chat> chats = new ArrayList<Chat>();
	final Map<Integer, Record> records = new LinkedHashMap<Integer, Record>();
	/** user id: the audios handed to that user as its wake-up audio, newest last. */
	final Map<Integer, List<Integer>> histories = new HashMap<Integer, List<Integer>>();
	/** user id, type, text and time of each share sent through the server. */
	final List<String[]> shares = new ArrayList<String[]>();
	final List<WeiboStatus> weibo = new ArrayList<WeiboStatus>();
	/** SMS codes sent, by phone number. */
	final Map<String, String> smsCodes;

	/** The topic of the subject screen and the WeChat account shown on the feed. */
	int subjectActivity = 1;
	String subjectText = "Topic of the week";
	String subjectType = "1";
	String subjectImg;
	String subjectButton = "Join";
	String wxQrcode;
	String wxName = "zalridex";

	final File dir;
	private final SecureRandom random = new SecureRandom();

	Store(File dir, Map<String, String> smsCodes) {
		this.dir = dir;
		this.smsCodes = smsCodes;
		Tag study = addTag("Study", 1);
		Tag life = addTag("Life", 1);
		addTag("Sports", 1);
		addGroup(0, "Square", "Tasks for everyone", 0);
		addGroup(nextGroup++, "Maths help", "Ask and answer maths questions", study.id);
		addGroup(nextGroup++, "Campus life", "What happens on campus", life.id);
	}

	private Tag addTag(String name, int realm) {
		Tag t = new Tag();
		t.id = nextTag++;
		t.name = name;
		t.realm = realm;
		tags.put(t.id, t);
		return t;
	}

	private void addGroup(int id, String name, String desc, int tagId) {
		Group g = new Group();
		g.id = id;
		g.name = name;
		g.desc = desc;
		g.tagId = tagId;
		g.ctime = now();
		groups.put(g.id, g);
	}

	// ---- helpers ----

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String weiboTime() {
		return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
	}

	String randomDigits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	String randomHex() {
		byte[] b = new byte[8];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}

	/** Keeps an uploaded file in the served folder and gives the URL it is served at. */
	String keep(Req.Upload up) throws IOException {
		File target = new File(dir, up.file.getName());
		if (!target.equals(up.file)) {
			Files.move(up.file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return "/files/" + target.getName();
	}

	User newUser() {
		User u = new User();
		u.id = nextUser++;
		u.serverSalt = randomHex();
		users.put(u.id, u);
		return u;
	}

	/** Sets the password: keyb is what the app derives from it for the "sha1" algorithm. */
	static void setPassword(User u, String pwd) {
		u.keyb = ApiHashes.hashString(u.serverSalt + pwd);
	}

	/** What the app compares with ApiHashes.hashString(server_salt + keyb) at login. */
	static String publicKey(User u) {
		return u.keyb == null ? "" : ApiHashes.hashString(u.serverSalt + u.keyb);
	}

	User userByEmail(String email) {
		if (email == null) {
			return null;
		}
		for (User u : users.values()) {
			if (u.registered && email.equalsIgnoreCase(u.email)) {
				return u;
			}
		}
		return null;
	}

	/** The user whose bound sina/renren/qq account has that access token, or null. */
	User userByBindToken(String type, String token) {
		for (User u : users.values()) {
			List<String> b = u.binds.get(type);
			if (b != null && b.size() > 1 && b.get(1).equals(token)) {
				return u;
			}
		}
		return null;
	}

	User userByThirdId(String type, String uid) {
		for (User u : users.values()) {
			if (uid != null && uid.equals(u.thirdIds.get(type))) {
				return u;
			}
		}
		return null;
	}

	int topicCount(Group g) {
		int n = 0;
		for (Task t : tasks.values()) {
			if (t.groupId == g.id && t.status != 102) {
				n++;
			}
		}
		return n;
	}

	static List<String> unbound() {
		return new ArrayList<String>(Arrays.asList("#", "", "", ""));
	}

	static List<String> bind(User u, String type) {
		List<String> b = u.binds.get(type);
		return b == null ? unbound() : b;
	}

	/** Pages of PAGE items: "3" is the third page, "1-2" the first two. */
	static <T> List<T> page(List<T> all, String page) {
		return page(all, page, PAGE);
	}

	/** Pages of size items. */
	static <T> List<T> page(List<T> all, String page, int size) {
		int from = 1;
		int to = 1;
		if (page != null) {
			try {
				String[] p = page.split("-");
				from = Integer.parseInt(p[0].trim());
				to = p.length > 1 ? Integer.parseInt(p[1].trim()) : from;
			} catch (NumberFormatException e) {
				from = to = 1;
			}
		}
		from = Math.max(from, 1);
		to = Math.max(to, from);
		int a = Math.min((from - 1) * size, all.size());
		int b = Math.min(to * size, all.size());
		return new ArrayList<T>(all.subList(a, b));
	}

	// ---- JSON shapes ----

	static JSONObject ok() {
		JSONObject o = new JSONObject(true);
		o.put("status", "success");
		return o;
	}

	static JSONObject err(String error) {
		JSONObject o = new JSONObject(true);
		o.put("status", "error");
		o.put("error", error);
		return o;
	}

	/** UserEntity. */
	JSONObject user(User u) {
		JSONObject o = new JSONObject(true);
		o.put("id", u.id);
		o.put("email", u.email);
		o.put("name", u.name);
		o.put("gender", u.gender);
		o.put("university", u.university);
		o.put("school", u.school);
		o.put("desc", u.desc);
		o.put("star", u.star);
		o.put("birthday", u.birthday);
		o.put("mobile", u.mobile);
		o.put("qq", u.qq);
		o.put("user_img", u.userImg);
		o.put("user_img_big", u.userImgBig);
		o.put("user_images", images(u));
		o.put("user_big_images", u.userImgBig == null ? new JSONArray() : new JSONArray(Arrays.<Object>asList(u.userImgBig)));
		o.put("theme_pic", u.themePic);
		o.put("thanks", u.thanks);
		o.put("verified", u.verified);
		o.put("verify_status", u.verifyStatus);
		o.put("latitude", u.latitude);
		o.put("longitude", u.longitude);
		o.put("address", u.address);
		o.put("sina_bind", bind(u, "sina"));
		o.put("renren_bind", bind(u, "renren"));
		o.put("qq_bind", bind(u, "qq"));
		JSONArray followedBy = new JSONArray();
		for (User other : users.values()) {
			if (other.following.contains(u.id)) {
				followedBy.add(other.id);
			}
		}
		o.put("followed_by", followedBy);
		o.put("algorithm", u.algorithm);
		o.put("server_salt", u.serverSalt);
		return o;
	}

	private static JSONArray images(User u) {
		JSONArray a = new JSONArray();
		if (u.userImg != null) {
			a.add(u.userImg);
			a.add(u.userImgBig);
		}
		return a;
	}

	/** FriendEntity: a user as listed among friends, following or followed. */
	JSONObject friend(User u, String type) {
		JSONObject o = new JSONObject(true);
		o.put("id", u.id);
		o.put("name", u.name);
		o.put("gender", u.gender);
		o.put("university", u.university);
		o.put("school", u.school);
		o.put("user_img", u.userImg);
		o.put("sina_bind", bind(u, "sina"));
		o.put("renren_bind", bind(u, "renren"));
		o.put("qq_bind", bind(u, "qq"));
		o.put("type", type);
		return o;
	}

	static JSONObject voice(Voice v) {
		if (v == null) {
			return null;
		}
		JSONObject o = new JSONObject(true);
		o.put("id", v.id);
		o.put("amr_url", v.url);
		o.put("duration", v.duration);
		return o;
	}

	/** ImgEntity for one size (0 small, 1 middle, 2 large) of a picture. */
	static JSONObject img(Img i, int size, int tid, int groupId, int tableType) {
		JSONObject o = new JSONObject(true);
		o.put("img_id", i.imgId);
		o.put("url", i.url);
		o.put("desc", i.desc);
		o.put("size", size);
		o.put("tid", tid);
		o.put("group_id", groupId);
		o.put("table_type", tableType);
		return o;
	}

	/** ImgBean: the three sizes of a picture just uploaded. */
	static JSONObject imgBean(Img i, int tid, int groupId, int tableType) {
		JSONObject o = ok();
		o.put("small_tpic", img(i, 0, tid, groupId, tableType));
		o.put("middle_tpic", img(i, 1, tid, groupId, tableType));
		o.put("large_tpic", img(i, 2, tid, groupId, tableType));
		return o;
	}

	static void putImages(JSONObject o, List<Img> images, int tid, int groupId, int tableType) {
		String[] keys = { "small_tpic", "middle_tpic", "large_tpic" };
		for (int size = 0; size < 3; size++) {
			JSONArray a = new JSONArray();
			for (Img i : images) {
				a.add(img(i, size, tid, groupId, tableType));
			}
			o.put(keys[size], a);
		}
	}

	Img newImg(String url) {
		Img i = new Img();
		i.imgId = nextImg++;
		i.url = url;
		return i;
	}

	Voice newVoice(String url, int duration) {
		Voice v = new Voice();
		v.id = nextVoice++;
		v.url = url;
		v.duration = duration;
		return v;
	}

	/** TaskEntity as seen by viewer; listGroupId is the group id the list stores it under. */
	JSONObject task(Task t, User viewer, int listGroupId, String groupName) {
		User p = users.get(t.posterId);
		JSONObject o = new JSONObject(true);
		o.put("tid", t.tid);
		o.put("title", t.title);
		o.put("type", 0);
		o.put("pub_desc", t.pubDesc);
		o.put("award_type", t.awardType);
		o.put("award_desc", t.awardDesc);
		o.put("poster_id", t.posterId);
		o.put("group_id", listGroupId);
		o.put("group_name", groupName);
		o.put("poster_img", p == null ? null : p.userImg);
		o.put("poster_name", p == null ? null : p.name);
		o.put("poster_gender", p == null ? 0 : p.gender);
		o.put("poster_desc", p == null ? null : p.desc);
		o.put("poster_university", p == null ? null : p.university);
		o.put("poster_mobile", p == null ? null : p.mobile);
		boolean own = viewer != null && viewer.id == t.posterId;
		o.put("able_to_thank", own ? 1 : 0);
		o.put("able_to_qualify", !own && viewer != null && !t.qualifiers.containsKey(viewer.id) ? 1 : 0);
		o.put("qualified", t.qualifiers.size());
		putImages(o, t.images, t.tid, listGroupId, 0);
		o.put("voice", voice(t.voice));
		o.put("views", t.views);
		o.put("comments", t.comments.size());
		o.put("activity", t.activity);
		o.put("popularity", t.views + t.comments.size());
		o.put("task_table", t.taskTable);
		o.put("ctime", t.ctime);
		o.put("dtime", t.dtime);
		o.put("longitude", t.longitude);
		o.put("latitude", t.latitude);
		o.put("address", t.address);
		o.put("status", t.status);
		o.put("order", t.tid);
		return o;
	}

	String groupName(int groupId) {
		Group g = groups.get(groupId);
		return g == null ? null : g.name;
	}

	/** TaskCommentEntity as seen by viewer. */
	JSONObject comment(Task t, Comment c, User viewer) {
		User p = users.get(c.posterId);
		JSONObject o = new JSONObject(true);
		o.put("comment_id", c.id);
		o.put("comment_type", c.type);
		o.put("poster_id", c.posterId);
		o.put("poster_name", p == null ? null : p.name);
		o.put("poster_gender", p == null ? 0 : p.gender);
		o.put("user_img", p == null ? null : p.userImg);
		o.put("content", c.content);
		o.put("time", c.time);
		boolean thankable = viewer != null && viewer.id == t.posterId && c.posterId != t.posterId
				&& !t.thanked.contains(c.posterId);
		o.put("able_to_thank", thankable ? 1 : 0);
		o.put("voice", voice(c.voice));
		if (c.replyTo != null) {
			User r = users.get(c.replyTo.posterId);
			o.put("reply_content", c.replyTo.content);
			o.put("reply_name", r == null ? null : r.name);
			o.put("reply_voice", voice(c.replyTo.voice));
		}
		return o;
	}

	/** GroupEntity as seen by viewer. */
	JSONObject group(Group g, User viewer) {
		User c = users.get(g.creator);
		JSONObject o = new JSONObject(true);
		o.put("group_id", g.id);
		o.put("group_name", g.name);
		o.put("desc", g.desc);
		o.put("group_head", g.head);
		o.put("head_large", g.head);
		o.put("creator", g.creator);
		o.put("creator_name", c == null ? null : c.name);
		o.put("ctime", g.ctime);
		o.put("member_num", g.members.size());
		o.put("topic_num", topicCount(g));
		o.put("is_member", viewer != null && g.members.contains(viewer.id) ? 1 : 0);
		return o;
	}

	/** TagEntity. */
	JSONObject tag(Tag t) {
		int inUser = 0;
		int inTask = 0;
		for (Group g : groups.values()) {
			if (g.tagId == t.id) {
				inUser += g.members.size();
				inTask += topicCount(g);
			}
		}
		JSONObject o = new JSONObject(true);
		o.put("id", t.id);
		o.put("name", t.name);
		o.put("realm", t.realm);
		o.put("count_in_user", inUser);
		o.put("count_in_task", inTask);
		return o;
	}

	/** MoodEntity. */
	static JSONObject mood(Mood m) {
		JSONObject o = new JSONObject(true);
		o.put("tid", m.tid);
		o.put("poster_id", m.posterId);
		o.put("desc", m.desc);
		o.put("level", m.level);
		o.put("address", m.address);
		o.put("latitude", m.latitude);
		o.put("longitude", m.longitude);
		o.put("type", 0);
		putImages(o, m.images, m.tid, -4, 1);
		return o;
	}

	/** MoodUserEntity: another user's mood, as offered to the poster of mood "base". */
	JSONObject moodUser(Mood m, int baseTid, int messageId) {
		User p = users.get(m.posterId);
		JSONObject o = new JSONObject(true);
		o.put("tid", baseTid);
		o.put("emotion_id", m.tid);
		o.put("message_id", messageId);
		o.put("poster_id", m.posterId);
		o.put("poster_name", p == null ? null : p.name);
		o.put("poster_img", p == null ? null : p.userImg);
		o.put("poster_gender", p == null ? 0 : p.gender);
		o.put("poster_university", p == null ? null : p.university);
		o.put("thanks", p == null ? 0 : p.thanks);
		o.put("desc", m.desc);
		o.put("address", m.address);
		o.put("latitude", m.latitude);
		o.put("longitude", m.longitude);
		putImages(o, m.images, m.tid, -4, 1);
		return o;
	}

	/** MessageEntity. */
	JSONObject message(Message m) {
		User f = users.get(m.fromId);
		JSONObject o = new JSONObject(true);
		o.put("message_id", m.id);
		o.put("to_id", m.toId);
		o.put("form", m.form);
		o.put("from_id", m.fromId);
		o.put("from_name", f == null ? null : f.name);
		o.put("from_head", f == null ? null : f.userImg);
		o.put("from_gender", f == null ? 0 : f.gender);
		o.put("from_desc", f == null ? null : f.desc);
		o.put("content", m.content);
		o.put("ctime", m.ctime);
		o.put("task_id", m.taskId);
		o.put("group_id", m.groupId);
		o.put("is_comment", m.isComment);
		o.put("reply_content", m.replyContent);
		o.put("reply_name", m.replyName);
		o.put("voice", voice(m.voice));
		o.put("reply_voice", voice(m.replyVoice));
		o.put("read", m.read);
		return o;
	}

	/** ChatEntity. */
	JSONObject chat(Chat c) {
		User f = users.get(c.fromId);
		JSONObject o = new JSONObject(true);
		o.put("message_id", c.id);
		o.put("from_id", c.fromId);
		o.put("from_name", f == null ? null : f.name);
		o.put("from_head", f == null ? null : f.userImg);
		o.put("from_gender", f == null ? 0 : f.gender);
		o.put("to_id", c.toId);
		o.put("content", c.content);
		o.put("ctime", c.ctime);
		o.put("tid", c.tid);
		o.put("emotion_id", c.emotionId);
		o.put("voice", voice(c.voice));
		o.put("read", 0);
		return o;
	}

	/** AlarmAudioEntity as seen by viewer. */
	JSONObject record(Record r, User viewer) {
		User p = users.get(r.posterId);
		JSONObject o = new JSONObject(true);
		o.put("record_id", r.id);
		o.put("data_url", r.url);
		o.put("desc", r.desc);
		o.put("img_url", r.imgUrl);
		o.put("at", r.at);
		o.put("time_millis", r.timeMillis);
		o.put("like", viewer != null && r.likes.contains(viewer.id) ? 1 : 0);
		o.put("poster_id", r.posterId);
		o.put("poster_name", p == null ? null : p.name);
		o.put("poster_img", p == null ? null : p.userImg);
		o.put("poster_sex", p == null ? 0 : p.gender);
		o.put("status", r.likes.size());
		o.put("type", 0);
		return o;
	}
}
