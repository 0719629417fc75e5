package com.zalridex.mobile.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.weibo.net.Weibo;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.AlarmAudioBean;
import com.zalridex.mobile.api.entity.ChatBean;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.FriendEntity;
import com.zalridex.mobile.api.entity.GroupBean;
import com.zalridex.mobile.api.entity.GroupsBean;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.MessagesBean;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.MoodUserBean;
import com.zalridex.mobile.api.entity.MoodUsersBean;
import com.zalridex.mobile.api.entity.SubBean;
import com.zalridex.mobile.api.entity.TagEntity;
import com.zalridex.mobile.api.entity.TaskBean;
import com.zalridex.mobile.api.entity.TaskCommentBean;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.parser.AlarmAudioParser;
import com.zalridex.mobile.api.parser.FriendParser;
import com.zalridex.mobile.api.parser.GroupsParser;
import com.zalridex.mobile.api.parser.MoodUserParser;
import com.zalridex.mobile.api.parser.TagParser;
import com.zalridex.mobile.api.parser.TaskParser;
import com.zalridex.mobile.api.parser.TaskStorageParser;
import com.zalridex.mobile.api.parser.UserInfoParser;
import com.zalridex.mobile.api.parser.UserListParser;
import com.zalridex.mobile.api.parser.UserParser;
import com.zalridex.mobile.api.request.BaseUrl;
import com.zalridex.mobile.api.request.BindAccountRequest;
import com.zalridex.mobile.api.request.BindStatusRequest;
import com.zalridex.mobile.api.request.EmotionUrl;
import com.zalridex.mobile.api.request.GroupSearchUrl;
import com.zalridex.mobile.api.request.GroupUrl;
import com.zalridex.mobile.api.request.ImUrl;
import com.zalridex.mobile.api.request.LoginUrl;
import com.zalridex.mobile.api.request.MessageUrl;
import com.zalridex.mobile.api.request.MobileLoginUrl;
import com.zalridex.mobile.api.request.PostEmotionUrl;
import com.zalridex.mobile.api.request.RecordGetUrl;
import com.zalridex.mobile.api.request.RecordLikeUrl;
import com.zalridex.mobile.api.request.RecordUploadUrl;
import com.zalridex.mobile.api.request.RegisterRequest;
import com.zalridex.mobile.api.request.SearchRequest;
import com.zalridex.mobile.api.request.ShareRequest;
import com.zalridex.mobile.api.request.SubjectRequest;
import com.zalridex.mobile.api.request.TagRequest;
import com.zalridex.mobile.api.request.TaskImageRequest;
import com.zalridex.mobile.api.request.TaskPostUrl;
import com.zalridex.mobile.api.request.TaskRequest;
import com.zalridex.mobile.api.request.TasksRequest;
import com.zalridex.mobile.api.request.UserHistoryUrl;
import com.zalridex.mobile.api.request.UserRecordsUrl;
import com.zalridex.mobile.api.request.UserRelationUrl;
import com.zalridex.mobile.api.request.UserSetRequest;
import com.zalridex.mobile.api.request.UserSetUrl;
import com.zalridex.mobile.api.request.UserTasksUrl;
import com.zalridex.mobile.api.request.UserUrl;
import com.zalridex.mobile.api.request.UsersUrl;
import com.zalridex.mobile.api.request.VerifyUrl;
import com.zalridex.mobile.api.request.WxInfoUrl;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.HttpFetcher;
import com.zalridex.mobile.util.ImageUploadUtil;
import com.zalridex.mobile.util.StreamToJson;
import com.zalridex.mobile.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server calls. Each method builds its request with the api/request class of the same
 * parameters, sends it as a GET through HttpFetcher (files as a multipart POST through
 * ImageUploadUtil) and reads the answer with the matching parser.
 * <p>
 * Signed requests carry email, client_salt and key: email is the stored "username", client_salt
 * is new for every request and key = sha1(client_salt + keyb), keyb being the key stored at login
 * or registration in prefs "account".
 * <p>
 * A request that gets no answer throws IOException. The upload methods never throw: they return
 * null on any failure.
 */
public final class ApiClient {

	private final Context context;
	private final SharedPreferences preferences;
	private final SecureRandom random = new SecureRandom();

	public ApiClient(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/**
	 * email, client_salt and key, in the order the request constructors take them.
	 */
	private String[] credentials() {
		String clientSalt = Long.toHexString(random.nextLong());
		String key = ApiHashes.hashString(clientSalt + preferences.getString("keyb", ""));
		return new String[] { preferences.getString("username", ""), clientSalt, key };
	}

	private static InputStream open(BaseUrl url) throws IOException {
		InputStream in = new HttpFetcher(url).openStream();
		if (in == null) {
			throw new IOException("no answer from the server");
		}
		return in;
	}

	private static JSONObject json(BaseUrl url) throws IOException, JSONException {
		return StreamToJson.readJsonObject(open(url));
	}

	private static <T> T bean(BaseUrl url, Class<T> type) throws IOException {
		return JSON.parseObject(StringUtils.readStream(open(url)), type);
	}

	// ---- tasks ----

	/**
	 * Fetches a task list and stores it (TaskParser.saveTasks, by category), since callers read
	 * the database right after.
	 */
	public TaskBean fetchTask(String page, String closePage, String universityViewing, String category,
			String activity, String groupId, String quick, String userId) throws IOException {
		String[] c = credentials();
		TasksRequest url = new TasksRequest(c[0], c[1], c[2], page, closePage, universityViewing, category,
				null, activity, groupId, quick, userId);
		return new TaskParser(context).saveTasks(open(url), category);
	}

	public TaskEntity fetchTaskDetail(String taskId, String groupId, String taskTable) throws IOException {
		String[] c = credentials();
		TaskRequest url = new TaskRequest(c[0], c[1], c[2], "view", taskId, null, null, null, null, null, null,
				null, null, null, groupId, taskTable, null);
		return TaskParser.parseTask(open(url)).getTask();
	}

	public ArrayList<TaskCommentEntity> fetchTaskComments(String action, String taskId, String page,
			String groupId, String taskTable) throws IOException {
		String[] c = credentials();
		TaskRequest url = new TaskRequest(c[0], c[1], c[2], action, taskId, null, null, null, null, page, null,
				null, null, null, groupId, taskTable, null);
		return bean(url, TaskCommentBean.class).getComments();
	}

	/**
	 * A task action: comment, thank, qualify, delete_comment, delete_task ...
	 */
	public JSONObject taskAction(String action, String groupId, String taskId, String content, String toId,
			String commentId, String commentType, String thankType, String value, String taskTable,
			String messageAt) throws IOException, JSONException {
		String[] c = credentials();
		return json(new TaskRequest(c[0], c[1], c[2], action, taskId, content, null, toId, commentId, null,
				commentType, thankType, value, null, groupId, taskTable, messageAt));
	}

	/**
	 * A task action with a file (a voice comment), sent under the form field given.
	 */
	public JSONObject uploadTaskActionFile(File file, String action, String field, String taskId, String toId,
			String commentType, String commentId, String duration, String groupId, String taskTable,
			String messageAt) {
		String[] c = credentials();
		TaskRequest url = new TaskRequest(c[0], c[1], c[2], action, taskId, null, null, toId, commentId, null,
				commentType, null, null, duration, groupId, taskTable, messageAt);
		return ImageUploadUtil.uploadFileAs(file, field, url.buildUrl());
	}

	/**
	 * Posts or edits a task; the answer carries task_id.
	 */
	public JSONObject postTask(String action, String title, String pubDesc, String address, String longitude,
			String latitude, String taskTable, String taskFrom, String awardType, String awardDesc,
			String activity, String groupId, String taskId) throws IOException, JSONException {
		String[] c = credentials();
		return json(new TaskPostUrl(c[0], c[1], c[2], action, title, pubDesc, address, longitude, latitude,
				taskTable, taskFrom, awardType, awardDesc, activity, groupId, taskId));
	}

	public JSONObject uploadTaskFile(File file, String action, String field, String taskId, String duration,
			String taskTable, String groupId) {
		String[] c = credentials();
		TaskImageRequest url = new TaskImageRequest(c[0], c[1], c[2], action, taskId, duration, taskTable,
				groupId, null);
		return ImageUploadUtil.uploadFileAs(file, field, url.buildUrl());
	}

	public JSONObject taskImageAction(String action, String taskId, String taskTable, String imgId)
			throws IOException, JSONException {
		String[] c = credentials();
		return json(new TaskImageRequest(c[0], c[1], c[2], action, taskId, null, taskTable, null, imgId));
	}

	public SubBean fetchSubjects() throws IOException {
		String[] c = credentials();
		return bean(new SubjectRequest(c[0], c[1], c[2]), SubBean.class);
	}

	/**
	 * TagRequest keeps no page, so the argument does not reach the URL.
	 */
	public ArrayList<TagEntity> fetchTagsByName(String page) throws IOException {
		String[] c = credentials();
		return TagParser.parseTags(open(new TagRequest(c[0], c[1], c[2], page)));
	}

	public JSONObject uploadVerifyPhoto(File file) {
		String[] c = credentials();
		return ImageUploadUtil.uploadFile(file, new VerifyUrl(c[0], c[1], c[2]).buildUrl());
	}

	// ---- search (app/search/) ----

	public ArrayList<TaskEntity> searchTasks(String value, String university) throws IOException {
		String[] c = credentials();
		return TaskParser.parseTask(open(new SearchRequest(c[0], c[1], c[2], "task", value, university))).getTasks();
	}

	public ArrayList<UserEntity> searchUsers(String value, String university) throws IOException {
		String[] c = credentials();
		return UserListParser.parseUsers(open(new SearchRequest(c[0], c[1], c[2], "user", value, university)));
	}

	// ---- moods (emotion/) ----

	/**
	 * The emotion object of the answer.
	 */
	public MoodEntity fetchMood(String action, String tid) throws IOException {
		String[] c = credentials();
		EmotionUrl url = new EmotionUrl(c[0], c[1], c[2], action, tid, null, null, null, null, null, null, null,
				null);
		return JSON.parseObject(StringUtils.readStream(open(url))).getObject("emotion", MoodEntity.class);
	}

	public MoodUserBean fetchMoodUser(String action, String tid, String userId) throws IOException {
		String[] c = credentials();
		return MoodUserParser.parseMoodUser(open(new EmotionUrl(c[0], c[1], c[2], action, tid, null, null, null,
				null, null, null, null, userId)));
	}

	/**
	 * The mood user of a chat: tid is the mood's id, base_tid the chat's.
	 */
	public MoodUserBean fetchChatMoodUser(String action, String emotionId, String tid) throws IOException {
		String[] c = credentials();
		return MoodUserParser.parseMoodUser(open(new EmotionUrl(c[0], c[1], c[2], action, emotionId, null, null,
				null, null, null, null, tid, null)));
	}

	public MoodUsersBean fetchMoodUsers(String action, String tid) throws IOException {
		String[] c = credentials();
		return bean(new EmotionUrl(c[0], c[1], c[2], action, tid, null, null, null, null, null, null, null, null),
				MoodUsersBean.class);
	}

	public JSONObject postMoodAction(String action, String tid, String desc, String address, String longitude,
			String latitude, String imgId) throws IOException, JSONException {
		String[] c = credentials();
		return json(new EmotionUrl(c[0], c[1], c[2], action, tid, desc, address, longitude, latitude, imgId, null,
				null, null));
	}

	/**
	 * A mood action with no other argument (close, post_task).
	 */
	public JSONObject moodAction(String tid, String action, String type) throws IOException, JSONException {
		String[] c = credentials();
		return json(new EmotionUrl(c[0], c[1], c[2], action, tid, null, null, null, null, null, type, null, null));
	}

	public JSONObject uploadMoodFile(File file, String action, String field, String tid) {
		String[] c = credentials();
		EmotionUrl url = new EmotionUrl(c[0], c[1], c[2], action, tid, null, null, null, null, null, null, null,
				null);
		return ImageUploadUtil.uploadFileAs(file, field, url.buildUrl());
	}

	/**
	 * Posts a mood; the answer carries tid.
	 */
	public JSONObject postMood(String desc, String level, String address, String longitude, String latitude)
			throws IOException, JSONException {
		String[] c = credentials();
		return json(new PostEmotionUrl(c[0], c[1], c[2], desc, level, address, longitude, latitude));
	}

	// ---- groups ----

	public GroupsBean fetchGroups(String action, String tagId, String page, String content) throws IOException {
		String[] c = credentials();
		return GroupsParser.parseGroups(open(new GroupSearchUrl(c[0], c[1], c[2], action, tagId, page, content)));
	}

	public GroupsBean fetchGroupsExtended(String action, String userId, String page, String type, String groupId)
			throws IOException {
		String[] c = credentials();
		return GroupsParser.parseGroups(open(new GroupUrl(c[0], c[1], c[2], action, type, null, groupId, page,
				null, userId)));
	}

	public GroupBean fetchGroup(String action, String groupId) throws IOException {
		String[] c = credentials();
		return bean(new GroupUrl(c[0], c[1], c[2], action, null, null, groupId, null, null, null),
				GroupBean.class);
	}

	/**
	 * attend_group or quit_group.
	 */
	public JSONObject groupAction(String action, String groupId) throws IOException, JSONException {
		String[] c = credentials();
		return json(new GroupUrl(c[0], c[1], c[2], action, null, null, groupId, null, null, null));
	}

	// ---- messages and chats ----

	public ArrayList<MessageEntity> fetchMessages(String action, String form, String messageId)
			throws IOException {
		String[] c = credentials();
		return bean(new MessageUrl(c[0], c[1], c[2], action, form, messageId, null), MessagesBean.class)
				.getMessages();
	}

	/**
	 * Chats newer (newest) or older (history) than the message id given.
	 */
	public ArrayList<ChatEntity> fetchChats(String action, String messageId, String form, String fromId)
			throws IOException {
		String[] c = credentials();
		return bean(new MessageUrl(c[0], c[1], c[2], action, form, messageId, fromId), ChatBean.class)
				.getChats();
	}

	/**
	 * im/: a chat to toId, about mood tid / emotionId when given. With a file (a voice message) it
	 * goes as a multipart POST under "record"; null when that upload gets no answer. The answer
	 * carries the chat's message_id.
	 */
	public ChatBean sendChat(File file, String tid, String content, String toId, String emotionId)
			throws IOException {
		String[] c = credentials();
		ImUrl url = new ImUrl(c[0], c[1], c[2], tid, content, toId, emotionId);
		if (file == null) {
			return bean(url, ChatBean.class);
		}
		JSONObject json = ImageUploadUtil.uploadFileAs(file, "record", url.buildUrl());
		return json == null ? null : JSON.parseObject(json.toString(), ChatBean.class);
	}

	// ---- users ----

	/**
	 * Fetches the friend lists and stores them (FriendParser.saveFriends); returns the friends.
	 */
	public ArrayList<FriendEntity> fetchFriends(String relationAction, String action, String page)
			throws IOException {
		String[] c = credentials();
		return FriendParser.saveFriends(open(new UserRelationUrl(c[0], c[1], c[2], relationAction, action, null,
				page)), context);
	}

	public UserBean fetchUsers(String action, String page) throws IOException {
		String[] c = credentials();
		return UserParser.parseUser(open(new UsersUrl(c[0], c[1], c[2], action, page)));
	}

	public UserBean fetchCurrentUser() throws IOException {
		String[] c = credentials();
		return UserInfoParser.parseUserInfo(open(new UserUrl(c[0], c[1], c[2], null)));
	}

	/**
	 * Another user's page (bbm/user/ with user_id).
	 */
	public UserBean fetchUser(String userId) throws IOException {
		String[] c = credentials();
		return UserInfoParser.parseUserInfo(open(new UserUrl(c[0], c[1], c[2], userId)));
	}

	/**
	 * A user's tasks (bbm/user_tasks/), stored in tbl_usertasks (TaskStorageParser) under userId.
	 */
	public ArrayList<TaskEntity> fetchUserTasks(String page, String userId) throws IOException {
		String[] c = credentials();
		return TaskStorageParser.saveTasksForUser(open(new UserTasksUrl(c[0], c[1], c[2], page, null, userId)),
				context, userId);
	}

	/**
	 * Sets one field of the user (name, gender, location, getui_clientid ...).
	 */
	public JSONObject setUserField(String action, String content, String latitude, String longitude, String address)
			throws IOException, JSONException {
		String[] c = credentials();
		return json(new UserSetUrl(c[0], c[1], c[2], action, content, latitude, longitude, address));
	}

	/**
	 * Uploads the avatar; set_image_when_upload is "yes" to make it the user's image.
	 */
	public JSONObject uploadAvatar(File file, String setImageWhenUpload) {
		String[] c = credentials();
		return ImageUploadUtil.uploadFile(file, new UserSetRequest(c[0], c[1], c[2], null, setImageWhenUpload)
				.buildUrl());
	}

	/**
	 * Sets a new password (app user/set/ pwd).
	 */
	public JSONObject changePassword(String password) throws IOException, JSONException {
		String[] c = credentials();
		return json(new UserSetRequest(c[0], c[1], c[2], password));
	}

	/**
	 * Uploads the cover picture.
	 */
	public JSONObject uploadThemePic(File file, String themePic) {
		String[] c = credentials();
		return ImageUploadUtil.uploadFile(file, new UserSetRequest(c[0], c[1], c[2], themePic, null).buildUrl());
	}

	// ---- login and registration ----

	/**
	 * The accounts of an email or phone (login/).
	 */
	public ArrayList<UserEntity> fetchLoginAccounts(String action, String email) throws IOException {
		return UserListParser.parseUsers(open(new MobileLoginUrl(action, email)));
	}

	/**
	 * Login through QQ, Sina or Renren.
	 */
	public UserBean thirdPartyLogin(String action, String uid, String expiresIn, String accessToken,
			String refreshToken) throws IOException {
		return UserParser.parseUser(open(new LoginUrl(action, uid, expiresIn, accessToken, refreshToken)));
	}

	/**
	 * Checks the password against the account the server gives for the user name, the way
	 * LoginHandler does for a phone login, and on success stores the credentials (id, username,
	 * algorithm, server_salt, keyb) and the user. Returns "success" or the text to show.
	 */
	public String login(String type, String username, String password)
			throws IOException, NoSuchAlgorithmException {
		ArrayList<UserEntity> users = fetchLoginAccounts(type, username);
		if (users == null || users.size() == 0) {
			return context.getString(R.string.password_error);
		}
		UserEntity user = users.get(0);
		String algorithm = user.getAlgorithm();
		String serverSalt = user.getServer_salt();
		String keyb = "";
		if ("pbkdf".equals(algorithm)) {
			keyb = ApiHashes.signWithKey(password, serverSalt);
		} else if ("sha1".equals(algorithm)) {
			keyb = ApiHashes.hashString(serverSalt + password);
		}
		if (!ApiHashes.hashString(serverSalt + keyb).equals(user.getKey())) {
			return context.getString(R.string.pwd_err);
		}
		preferences.edit().putInt("id", user.getId()).putString("username", user.getEmail())
				.putString("algorithm", algorithm).putString("server_salt", serverSalt).putString("keyb", keyb)
				.commit();
		new UserDao(context).save(user);
		return "success";
	}

	/**
	 * register_new/: ask_code (code is the phone), check_code or register.
	 */
	public UserBean registerAction(String action, String userId, String code, String password, String name,
			String gender, String university, String joinedFrom) throws IOException {
		String[] c = credentials();
		return UserParser.parseUser(open(new RegisterRequest(c[0], c[1], action, userId, code, password, name,
				gender, university, joinedFrom)));
	}

	// ---- bound accounts and sharing ----

	public JSONObject bindAccount(String type, String action, String apiId, String expiresIn, String accessToken,
			String refreshToken) throws IOException, JSONException {
		String[] c = credentials();
		return json(new BindAccountRequest(c[0], c[1], c[2], type, action, apiId, expiresIn, accessToken,
				refreshToken, null));
	}

	/**
	 * unbind (or another bind/ action that needs only the type).
	 */
	public JSONObject bindAction(String type, String action) throws IOException, JSONException {
		String[] c = credentials();
		return json(new BindStatusRequest(c[0], c[1], c[2], type, action));
	}

	public JSONObject shareContent(String action, String status) throws IOException, JSONException {
		String[] c = credentials();
		return json(new ShareRequest(c[0], c[1], c[2], action, status));
	}

	public JSONObject fetchWxInfo() throws IOException, JSONException {
		String[] c = credentials();
		return json(new WxInfoUrl(c[0], c[1], c[2]));
	}

	/**
	 * A page of the statuses of the bound Weibo account, from the Weibo API's user_timeline.
	 */
	public JSONArray fetchWeiboTimeline(String accessToken, String uid, String count, String page)
			throws IOException, JSONException {
		InputStream in = new HttpFetcher(Weibo.SERVER + "statuses/user_timeline.json?access_token=" + accessToken
				+ "&uid=" + uid + "&count=" + count + "&page=" + page).openStream();
		if (in == null) {
			throw new IOException("no answer from Weibo");
		}
		return new JSONArray(StringUtils.readStream(in));
	}

	/**
	 * Renren's REST API, read with the current user's bound Renren token (renren_bind[1]).
	 */
	private JSONArray fetchRenren(String method, String params) throws IOException, JSONException {
		String token = CommonUtil.getCurrentUser(context).getRenren_bind().get(1);
		InputStream in = new HttpFetcher("http://api.renren.com/restserver.do?v=1.0&format=JSON&method=" + method
				+ "&access_token=" + URLEncoder.encode(token, "UTF-8") + params).openStream();
		if (in == null) {
			throw new IOException("no answer from Renren");
		}
		return new JSONArray(StringUtils.readStream(in));
	}

	/** A page of the Renren account's statuses (status.gets). */
	public JSONArray fetchStatuses(int page, String renrenUid) throws IOException, JSONException {
		return fetchRenren("status.gets", "&uid=" + renrenUid + "&page=" + page + "&count=10");
	}

	/** The Renren account's profile (users.getInfo): name, sex, headurl, university_history. */
	public JSONArray fetchUsersInfo(String renrenUid) throws IOException, JSONException {
		return fetchRenren("users.getInfo", "&uids=" + renrenUid + "&fields=name,sex,headurl,university_history");
	}

	// ---- alarm records (record/) ----

	public AlarmAudioBean fetchUserHistory() throws IOException {
		String[] c = credentials();
		return AlarmAudioParser.parseAlarmAudio(open(new UserHistoryUrl(c[0], c[1], c[2])));
	}

	public AlarmAudioBean fetchUserRecords() throws IOException {
		String[] c = credentials();
		return AlarmAudioParser.parseAlarmAudio(open(new UserRecordsUrl(c[0], c[1], c[2])));
	}

	public AlarmAudioBean fetchRecord() throws IOException {
		String[] c = credentials();
		return AlarmAudioParser.parseAlarmAudio(open(new RecordGetUrl(c[0], c[1], c[2])));
	}

	public JSONObject likeRecord(String recordId, String like) throws IOException, JSONException {
		String[] c = credentials();
		return json(new RecordLikeUrl(c[0], c[1], c[2], recordId, like));
	}

	public JSONObject uploadRecord(File file, String field) {
		String[] c = credentials();
		return ImageUploadUtil.uploadFileAs(file, field, new RecordUploadUrl(c[0], c[1], c[2]).buildUrl());
	}
}
