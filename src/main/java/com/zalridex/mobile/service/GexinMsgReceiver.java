/*
 * Receives push broadcasts and handles them by their "action" code. For the payload action it
 * parses the JSON as a system message, a chat message or an emotion update. It drops duplicates
 * and blocked senders, saves new items through the DAOs and sends an in-app broadcast so open
 * screens can refresh. It then checks preferences and the static toggles, posts a notification
 * through showNotification, and plays a sound on a worker thread or vibrates. Counters, toggles,
 * messageType and the notification builder are static, so all receiver instances share them; the
 * DAOs, prefs and userId are per instance and created on first use.
 */
package com.zalridex.mobile.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.ChatActivity;
import com.zalridex.mobile.activity.MessageActivity;
import com.zalridex.mobile.api.entity.ChatBean;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.MessageBean;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.MoodUserBean;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.dao.BlackLimitDao;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.dao.MessageDao;
import com.zalridex.mobile.dao.MoodDao;
import com.zalridex.mobile.dao.MoodUserDao;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GexinMsgReceiver extends BroadcastReceiver {

	/**
	 * The "account" preferences, loaded on the first payload; they supply the do-not-disturb flag
	 * and the notify method.
	 */
	private SharedPreferences prefs;
	MediaPlayer mediaPlayer;
	private MessageDao messageDao;
	private ChatDao chatDao;

	/**
	 * Created in the payload branch before any parsing, which isBlocked depends on.
	 */
	private BlackLimitDao blockDao;

	/**
	 * Counts system and private-chat notifications since the last resetMessageCount; the
	 * notification text shows the running total.
	 */
	private static int messageCount = 0;
	/**
	 * Counts mood-chat and emotion notifications since the last resetChatCount.
	 */
	private static int chatCount = 0;

	/**
	 * 0 for system and private chat, 1 for mood chat and emotion, so each group replaces its own
	 * notification and has its own PendingIntent request code.
	 */
	private static int notificationId = 0;

	private static NotificationManager notificationManager;
	/**
	 * One notification builder is made on the first call and reused for every later one.
	 */
	private static Notification.Builder notification;

	/**
	 * The channel (Android 8 and later) the notifications are posted to. It makes no sound of its
	 * own: the receiver plays the sound or vibrates as the settings choose.
	 */
	private static final String CHANNEL_ID = "messages";

	/**
	 * Set from outside; they are consulted only after the "message_notification" preference
	 * passes.
	 */
	private static boolean messageNotifyEnabled = true;
	private static boolean chatNotifyEnabled = true;

	/**
	 * 0 system, 1 private chat (tid not above 0), 2 chat with tid above 0, 3 emotion; set while
	 * parsing and read again when choosing the notification.
	 */
	private static int messageType = 0;
	/**
	 * 0 plays a sound, 1 vibrates, any other value does neither.
	 */
	private static int notifyMethod = 0;

	private MoodUserDao moodDao;

	/**
	 * 0 means not yet loaded; items are broadcast only when their to_id equals this id.
	 */
	private int userId = 0;

	/**
	 * The next system or private-chat notification will then show a count of 1.
	 */
	public static void resetMessageCount() {
		messageCount = 0;
	}

	public static void resetChatCount() {
		chatCount = 0;
	}

	/**
	 * 显示通知
	 * 
	 * @param context
	 */
	public static void showNotification(final Context context,
			ChatEntity myChat, MoodUserEntity myMood, final int messageType) {

		if (notification == null) {
			// The manager is set only together with the builder, so later calls rely on both
			// already existing.
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			String tickerText = context
					.getString(R.string.msg_content_new_message);
			notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.msg_status_bar_icon)
					.setTicker(tickerText).setWhen(System.currentTimeMillis());
			if (Build.VERSION.SDK_INT >= 26) {
				notificationManager.createNotificationChannel(new NotificationChannel(
						CHANNEL_ID, context.getString(R.string.message),
						NotificationManager.IMPORTANCE_LOW));
				notification.setChannelId(CHANNEL_ID);
			}
		}
		// Tapping the notification dismisses it.
		notification.setAutoCancel(true);

		String title = "";
		String conent = "";
		Intent intent = null;
		switch (messageType) {
		case 0:
			messageCount += 1;
			title = context.getString(R.string.msg_content_system_message);
			// Text is prefix, count, suffix; the third system message shows the prefix, then "3",
			// then the suffix.
			conent = context.getString(R.string.msg_content_notify_count)
					+ messageCount
					+ context.getString(R.string.msg_content_notify_count2);
			intent = new Intent(context, MessageActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses a MessageActivity already on the stack instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			notificationId = 0;
			break;
		case 1:
			// Returns without counting or posting when no chat was parsed.
			if (myChat == null) {
				return;
			}
			messageCount += 1;
			title = context.getString(R.string.msg_content_system_message);
			conent = context.getString(R.string.msg_content_notify_count)
					+ messageCount
					+ context.getString(R.string.msg_content_notify_count2);
			intent = new Intent(context, MessageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationId = 0;
			break;
		case 2:
			if (myChat == null) {
				return;
			}
			chatCount += 1;
			title = context.getString(R.string.msg_content_chat_message);
			conent = context.getString(R.string.msg_content_notify_count)
					+ chatCount
					+ context.getString(R.string.msg_content_notify_count2);
			intent = new Intent(context, ChatActivity.class);
			// ChatActivity reads the thread id, mood id and sender from these extras.
			intent.putExtra("tid", myChat.getTid());
			intent.putExtra("mood_id", myChat.getEmotion_id());
			intent.putExtra("from_id", myChat.getFrom_id());
			intent.putExtra("from_name", myChat.getFrom_name());
			intent.putExtra("text", "text1");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationId = 1;
			break;
		case 3:
			if (myMood == null) {
				return;
			}
			chatCount += 1;
			title = context.getString(R.string.msg_content_chat_message);
			conent = context.getString(R.string.msg_content_notify_count)
					+ chatCount
					+ context.getString(R.string.msg_content_notify_count2);
			intent = new Intent(context, ChatActivity.class);
			intent.putExtra("tid", myMood.getTid());
			intent.putExtra("mood_id", myMood.getEmotion_id());
			// The emotion's poster fills the sender extras, so the chat opens with the poster.
			intent.putExtra("from_id", myMood.getPoster_id());
			intent.putExtra("from_name", myMood.getPoster_name());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationId = 1;
			break;

		}

		// FLAG_UPDATE_CURRENT with the same request code replaces the extras of the earlier
		// intent, so tapping opens the latest chat of that group.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification.setContentTitle(title).setContentText(conent)
				.setContentIntent(contentIntent);
		// Reusing the id replaces the notification already shown under it.
		notificationManager.notify(notificationId, notification.build());
	}

	public static void setMessageNotifyEnabled(boolean messageNotfyEnabled) {
		messageNotifyEnabled = messageNotfyEnabled;
	}

	public static void setChatNotifyEnabled(boolean chatNotfyEnabled) {
		chatNotifyEnabled = chatNotfyEnabled;
	}

	private boolean isBlocked(int deny_id) {
		// Relies on blockDao having been created in onReceive.
		return blockDao.isBlocked(deny_id);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		Log.d("GexinSdkDemo", "onReceive() action=" + bundle.getInt("action"));
		ChatEntity chat = null;
		MoodUserEntity mood = null;
		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据

			if (userId == 0)
				userId = CommonUtil.getUserId(context);
			if (prefs == null)
				prefs = context.getSharedPreferences("account",
						Context.MODE_PRIVATE);
			if (blockDao == null)
				blockDao = new BlackLimitDao(context);
			// Read here with default 1; it is read again with default 0 before notifying, and the
			// switch uses that later value.
			notifyMethod = prefs.getInt("new_msg_notify_method", 1);

			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// Decodes with the platform default charset.
				String data = new String(payload);
				Log.d("GexinSdkDemo", "Got Payload:" + data);

				try {
					JSONObject jsonObject = new JSONObject(data);
					// Becomes true only when an item was saved and broadcast; otherwise the code
					// returns before any notification.
					Boolean isInsert = false;
					// The keys are checked in priority order: message, then chat, then emotion.
					// With none of them, the payload is ignored.
					if (jsonObject.has("message")) {
						messageType = 0;
						if (messageDao == null)
							messageDao = new MessageDao(context);
					} else if (jsonObject.has("chat")) {
						messageType = 1;
						if (chatDao == null)
							chatDao = new ChatDao(context);
					} else if (jsonObject.has("emotion")) {
						messageType = 3;
						if (moodDao == null)
							moodDao = new MoodUserDao(context);
					} else {
						return;
					}

					// Case 1 may change messageType to 2 below.
					switch (messageType) {
					case 0:// 系统消息
						MessageBean messagejson = JSON.parseObject(data,
								MessageBean.class);

						if (messagejson != null) {
							MessageEntity message = messagejson.getMessage();
							if (message == null) {
								isInsert = false;
							} else {
								if (isBlocked(message.getFrom_id())) {// 消息的发送者被屏蔽
																		// 则不处理
									isInsert = false;
									return;
								}
								// Each value is quoted by sqlEscapeString; message_id 42 becomes
								// message_id='42'.
								String params = "message_id="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(message.getMessage_id()))
										+ " and to_id="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(message.getTo_id()))
										+ " and form="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(message.getForm()));
								ArrayList<MessageEntity> dataList = messageDao
										.queryMessages(params);
								// A stored row with the same id, recipient and form marks a
								// duplicate, which is neither saved nor notified.
								if (dataList.size() > 0) {
									isInsert = false;// 重复消息
								} else {
									message.setRead(1);
									messageDao.save(message);

									// The message is saved either way, but only one addressed to
									// the current user is broadcast and notified.
									if (message.getTo_id() == userId) {
										Intent messageIntent = new Intent();
										messageIntent.putExtra("mid",
												message.getMessage_id());
										messageIntent.putExtra("form",
												message.getForm());
										messageIntent
												.setAction("broad_message_sys");
										context.sendBroadcast(messageIntent);
										isInsert = true;
									}

								}
							}

							// 未处理的消息不通知
							if (isInsert) {

							} else {
								return;
							}
						}
						break;
					case 1:// 聊天信息
						ChatBean chatjson = JSON.parseObject(data,
								ChatBean.class);
						if (chatjson != null) {
							chat = chatjson.getChat();
							if (chat == null) {
								isInsert = false;
							} else if (isBlocked(chat.getFrom_id())) {// 消息的发送者被屏蔽
																		// 则不处理
								isInsert = false;
							} else {
								// A positive tid marks a chat tied to a mood thread, which uses
								// the chat counter and ChatActivity.
								if (chat.getTid() > 0) {
									messageType = 2;
								} else {
									messageType = 1;
								}
								// Duplicates are matched on message id within the same thread.
								String chatParams = "message_id"
										+ "="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(chat.getMessage_id()))
										+ " and "
										+ "tid"
										+ "="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(chat.getTid()));
								ArrayList<ChatEntity> dataList = chatDao
										.queryChats(chatParams);
								if (dataList.size() > 0) {
									isInsert = false;// 重复消息
								} else {
									if (chat.getTid() > 0) {
										// This local MoodDao shadows the moodDao field, which is a
										// MoodUserDao; without the user's own mood the chat is
										// dropped unsaved.
										MoodDao moodDao = new MoodDao(context);
										if (moodDao.findMyMood() == null) {
											isInsert = false;
											return;
										}

									}
									chat.setRead(1);
									chatDao.saveChat(chat);

									if (chat.getTo_id() == userId) {
										Intent chatIntent = new Intent();
										chatIntent.putExtra("mid",
												chat.getMessage_id());
										// Mood-thread chats carry the tid and use a different
										// action from private chats.
										if (chat.getTid() > 0) {
											chatIntent.putExtra("tid",
													chat.getTid());
											chatIntent
													.setAction("broad_message_chat_mood");
										} else {
											chatIntent
													.setAction("broad_message_chat_pri");
										}
										context.sendBroadcast(chatIntent);
										isInsert = true;
									}

								}

							}
							// 未处理的消息不通知
							if (isInsert) {

							} else {
								return;
							}
						}
						break;
					case 3:// 情绪消息
						MoodUserBean moodjson = JSON.parseObject(data,
								MoodUserBean.class);
						if (moodjson != null) {
							mood = moodjson.getEmotion();
							if (mood == null) {
								isInsert = false;
							} else if (isBlocked(mood.getPoster_id())) {// 消息的发送者被屏蔽
																		// 则不处理
								isInsert = false;
							} else {

								// userId is quoted as a literal while poster_id is escaped; user 7
								// and poster 9 give user_id='7' and poster_id='9'.
								String moodParams = "user_id"
										+ "='"
										+ userId
										+ "' and "
										+ "poster_id"
										+ "="
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(mood.getPoster_id()));
								// The delete below runs only after this check, so the old row
								// stays when this return drops the new one.
								if (mood.getTid() > 0) {
									MoodDao moodDao = new MoodDao(context);
									if (moodDao.findMyMood() == null) {
										isInsert = false;
										return;
									}

								}
								// Here moodDao is the MoodUserDao field, because the local in the
								// block above has gone out of scope.
								ArrayList<MoodUserEntity> tmpList = moodDao
										.queryWhere(moodParams);
								if (tmpList.size() > 0) {
									// Keeps at most one row per poster for this user: the older
									// row is removed before the new one is saved.
									moodDao.deleteWhere(moodParams);
								}

								// queryMoodUsers takes a clause that starts with "where", unlike
								// queryWhere.
								moodParams = "where "
										+ "user_id"
										+ "='"
										+ userId
										+ "' order by "
										+ "message_id"
										+ " desc";
								ArrayList<MoodUserEntity> moodList = moodDao
										.queryMoodUsers(moodParams);
								if (moodList.size() > 0) {
									// Places the new row above the newest one; if the highest
									// stored id is 15 the new one gets 16. With no rows the parsed
									// id stays.
									mood.setMessage_id(moodList.get(0)
											.getMessage_id() + 1);
								}
								moodDao.save(mood);
								// Unlike messages and chats, an emotion is broadcast and notified
								// without checking the recipient.
								isInsert = true;
								Intent moodIntent = new Intent();
								moodIntent.putExtra("user_id",
										mood.getPoster_id());
								moodIntent
										.setAction("broad_message_user_mood");
								context.sendBroadcast(moodIntent);

							}
							// 未处理的消息不通知
							if (isInsert) {

							} else {
								return;
							}
						}
						break;
					}

				} catch (Exception e) {
					// Any parse or DAO exception leaves the switch and skips the notification,
					// sound and vibration.
					break;
				}

				// 展示通知
				if (prefs.getBoolean("message_notification",
						true)) { // 查询当前是否为消息免打扰状态
					boolean prefsMsgEnabled = messageNotifyEnabled;
					boolean prefsChatEnabled = chatNotifyEnabled;
					notifyMethod = prefs.getInt("new_msg_notify_method", 0);

					// Types 2 and 3 follow the chat toggle, types 0 and 1 the message toggle; the
					// sound or vibration below depends only on notifyMethod.
					if (messageType == 2 || messageType == 3) {
						if (prefsChatEnabled) { // 非免打扰模式，直接通知
							showNotification(context, chat, mood, messageType);
						}
					} else {
						if (prefsMsgEnabled) { // 非免打扰模式，直接通知
							showNotification(context, chat, mood, messageType);
						}
					}

					switch (notifyMethod) {
					case 0:
						// The sound task gets this receiver and the context and runs off the main
						// thread.
						new Thread(new NotificationSoundTask(this, context)).start();
						break;
					case 1:// 震动提醒
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						// Vibrates for 500 milliseconds.
						vibrator.vibrate(500);
						break;
					}
				}

			}

			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Log.d("GexinSdkDemo", ".... cid:" + cid);
			// Stores the client id through CommonUtil so other code can read it later.
			CommonUtil.saveClientId(context, cid);
			break;

		case 10006:
			// This action's values are only logged.
			String appid = bundle.getString("appid");
			String taskid = bundle.getString("taskid");
			String actionid = bundle.getString("actionid");
			String result = bundle.getString("result");
			long timestamp = bundle.getLong("timestamp");

			Log.d("GexinSdkDemo", "appid:" + appid);
			Log.d("GexinSdkDemo", "taskid:" + taskid);
			Log.d("GexinSdkDemo", "actionid:" + actionid);
			Log.d("GexinSdkDemo", "result:" + result);
			Log.d("GexinSdkDemo", "timestamp:" + timestamp);
			break;

		case 10004:
			// Only logs the "cell" value.
			Log.d("GexinSdkDemo", "BIND_CELL_STATUS:"
					+ bundle.getString("cell"));
			break;

		default:
			break;
		}
	}

}
