/*
 * Stores chat messages in the tbl_message table and rebuilds them as MessageEntity objects, with
 * attached voice clips kept in a separate table through VoiceDao. Reads and writes go through the
 * ContentResolver on messageUri, except execSql and rawQueryMessages, which use the database from
 * ZalridexProvider directly. A message row refers to its voice and reply voice only by id, with -1
 * meaning none. save and updateWhere write that id and then hand the voice to VoiceDao, and both
 * query methods turn any positive id back into a VoiceEntity. A message is identified by the pair
 * of message_id and form, not by _id.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

/**
 * 消息表
 */
public final class MessageDao extends BaseDao {

	/**
	 * Used for every ContentResolver call, so it must not be null when a query or write runs.
	 */
	private Context context;
	/**
	 * Created once per dao and shared by both query methods and both write methods to load and
	 * store voice rows.
	 */
	private VoiceDao voiceDao;

	public MessageDao(Context context) {
		this.context = context;
		voiceDao = new VoiceDao(context);
	}

	// 建表
	public static String getCreateSql() {
		StringBuffer sql = new StringBuffer();
		// "if not exists" makes this a no-op when the table is already there, so column changes
		// reach an existing table only after getDropSql has been run first.
		sql.append("create table ").append("if not exists ").append("tbl_message").append("(").append("_id integer primary key AUTOINCREMENT,");
		sql.append("from_id integer(20),");
		sql.append("to_id integer(20),");
		sql.append("form integer(11),");
		sql.append("group_id integer(20),");
		sql.append("ctime varchar(20),");
		sql.append("message_id integer(20),");
		sql.append("content text,");
		sql.append("from_head text,");
		sql.append("from_name varchar(40),");
		sql.append("from_gender integer(11),");
		sql.append("from_desc text,");
		sql.append("read integer(11),");
		sql.append("_from text,");
		sql.append("is_smscircle integer(11),");
		sql.append("is_comment integer(11),");
		sql.append("voice_id integer(30),");
		sql.append("reply_content text,");
		sql.append("reply_name varchar(40),");
		sql.append("reply_voice_id integer(20),");
		sql.append("qiao integer(11),");
		sql.append("task_id integer(20)");
		sql.append(");");
		return sql.toString();
	}

	// 删表
	public static String getDropSql() {
		StringBuffer sql = new StringBuffer();
		sql.append("DROP TABLE IF EXISTS ").append("tbl_message");
		return sql.toString();
	}

	/**
	 * Executes a statement as given, such as the output of getCreateSql or getDropSql, on the
	 * provider's database without going through the ContentResolver.
	 */
	public static void execSql(String sql) {
		ZalridexProvider.getDatabase().execSQL(sql);
	}

	/**
	 * Looks up one message by its identifying pair. For message_id 15 and form 2 the selection is
	 * message_id='15' and form='2'. If several rows match, only the first returned is used.
	 * Returns null when nothing matches.
	 */
	public final MessageEntity findByMessageAndForm(int message_id, int form) {
		StringBuffer sb = new StringBuffer();
		sb.append("message_id='").append(message_id).append("' and ").append("form='").append(form).append("'");
		ArrayList<MessageEntity> list = queryMessages(sb.toString());
		return list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * The where text is a plain selection without the "where" keyword and is passed unchanged to
	 * the resolver. Returns an empty list, never null, when the cursor is null or has no rows.
	 */
	public final ArrayList<MessageEntity> queryMessages(String where) {
		Cursor cursor = context.getContentResolver().query(messageUri, null, where, null, null);
		ArrayList<MessageEntity> list = new ArrayList<MessageEntity>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				// The loop only runs after moveToFirst, because the zero-row case has already
				// closed the cursor above.
				do {
					MessageEntity bean = new MessageEntity();
					bean.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
					bean.setFrom_id(cursor.getInt(cursor.getColumnIndex("from_id")));
					bean.setTo_id(cursor.getInt(cursor.getColumnIndex("to_id")));
					bean.setForm(cursor.getInt(cursor.getColumnIndex("form")));
					bean.setGroup_id(cursor.getInt(cursor.getColumnIndex("group_id")));
					bean.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
					bean.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setFrom_head(cursor.getString(cursor.getColumnIndex("from_head")));
					bean.setFrom_name(cursor.getString(cursor.getColumnIndex("from_name")));
					bean.setFrom_gender(cursor.getInt(cursor.getColumnIndex("from_gender")));
					bean.setFrom_desc(cursor.getString(cursor.getColumnIndex("from_desc")));
					bean.setRead(cursor.getInt(cursor.getColumnIndex("read")));
					bean.setFrom(cursor.getString(cursor.getColumnIndex("_from")));
					bean.setIs_smscircle(cursor.getInt(cursor.getColumnIndex("is_smscircle")));
					bean.setTask_id(cursor.getInt(cursor.getColumnIndex("task_id")));
					bean.setQiao(cursor.getInt(cursor.getColumnIndex("qiao")));
					bean.setIs_comment(cursor.getInt(cursor.getColumnIndex("is_comment")));
					// A voice_id above 0 marks an attached clip. save writes -1 when there is
					// none, so those rows skip the VoiceDao lookup and leave the voice unset. Each
					// row with a clip costs one extra lookup.
					int voice_id = cursor.getInt(cursor.getColumnIndex("voice_id"));
					if (voice_id > 0) {
						VoiceEntity voice = voiceDao.findById(voice_id);
						bean.setVoice(voice);
					}
					bean.setReply_content(cursor.getString(cursor.getColumnIndex("reply_content")));
					bean.setReply_name(cursor.getString(cursor.getColumnIndex("reply_name")));
					// Same convention as voice_id: the reply clip is loaded only for a positive
					// id.
					int reply_voice_id = cursor.getInt(cursor.getColumnIndex("reply_voice_id"));
					if (reply_voice_id > 0) {
						VoiceEntity reply_voice = voiceDao.findById(reply_voice_id);
						bean.setReply_voice(reply_voice);
					}
					list.add(bean);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Inserts or updates one message keyed on message_id and form, then stores its voices.
	 * Example: saving message_id 15, form 2 rewrites the row with that pair in place if one
	 * exists; otherwise a new row gets a fresh _id.
	 */
	@Override
	public final void save(Object obj) {
		MessageEntity bean = (MessageEntity) obj;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("from_id", bean.getFrom_id());
		values.put("to_id", bean.getTo_id());
		values.put("form", bean.getForm());
		values.put("group_id", bean.getGroup_id());
		values.put("ctime", bean.getCtime());
		values.put("message_id", bean.getMessage_id());
		values.put("content", bean.getContent());
		values.put("from_head", bean.getFrom_head());
		values.put("from_name", bean.getFrom_name());
		values.put("from_gender", bean.getFrom_gender());
		values.put("from_desc", bean.getFrom_desc());
		values.put("_from", bean.getFrom());
		values.put("is_smscircle", bean.getIs_smscircle());
		values.put("task_id", bean.getTask_id());
		values.put("qiao", bean.getQiao());
		values.put("is_comment", bean.getIs_comment());
		VoiceEntity voice = bean.getVoice();
		// A voice counts as attached only when it exists and has a non-empty amr_url. Otherwise -1
		// is stored so readers skip it.
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			values.put("voice_id", voice.getId());
		} else {
			values.put("voice_id", -1);
		}
		values.put("reply_content", bean.getReply_content());
		values.put("reply_name", bean.getReply_name());
		VoiceEntity reply_voice = bean.getReply_voice();
		if (reply_voice != null && !StringUtils.isEmpty(reply_voice.getAmr_url())) {
			values.put("reply_voice_id", reply_voice.getId());
		} else {
			values.put("reply_voice_id", -1);
		}
		// This is the same selection that findByMessageAndForm builds. It is used both to test for
		// an existing row and to target the update.
		StringBuffer where = new StringBuffer();
		where.append("message_id='").append(bean.getMessage_id()).append("' and ");
		where.append("form='").append(bean.getForm()).append("'");
		Cursor cursor = resolver.query(messageUri, null, where.toString(), null, null);
		if (cursor != null && cursor.getCount() > 0) {
			// The read value is left out on update, so re-saving a message keeps the read state
			// already stored locally. Only a new row takes read from the entity.
			resolver.update(messageUri, values, where.toString(), null);
		} else {
			values.put("read", bean.getRead());
			resolver.insert(messageUri, values);
		}
		if (cursor != null) {
			cursor.close();
		}
		// 保存语音
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			voiceDao.save(voice);
		}
		if (reply_voice != null && !StringUtils.isEmpty(reply_voice.getAmr_url())) {
			voiceDao.save(reply_voice);
		}
	}

	/**
	 * Overwrites every row matching the caller's selection with this entity's values. Unlike save,
	 * this includes read. When nothing matches, nothing is inserted. Voices are then saved as in
	 * save.
	 */
	@Override
	public final void updateWhere(Object obj, String where) {
		MessageEntity bean = (MessageEntity) obj;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("from_id", bean.getFrom_id());
		values.put("to_id", bean.getTo_id());
		values.put("form", bean.getForm());
		values.put("group_id", bean.getGroup_id());
		values.put("ctime", bean.getCtime());
		values.put("message_id", bean.getMessage_id());
		values.put("content", bean.getContent());
		values.put("from_head", bean.getFrom_head());
		values.put("from_name", bean.getFrom_name());
		values.put("from_gender", bean.getFrom_gender());
		values.put("from_desc", bean.getFrom_desc());
		values.put("read", bean.getRead());
		values.put("_from", bean.getFrom());
		values.put("is_smscircle", bean.getIs_smscircle());
		values.put("task_id", bean.getTask_id());
		values.put("qiao", bean.getQiao());
		values.put("is_comment", bean.getIs_comment());
		VoiceEntity voice = bean.getVoice();
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			values.put("voice_id", voice.getId());
		} else {
			values.put("voice_id", -1);
		}
		values.put("reply_content", bean.getReply_content());
		values.put("reply_name", bean.getReply_name());
		VoiceEntity reply_voice = bean.getReply_voice();
		if (reply_voice != null && !StringUtils.isEmpty(reply_voice.getAmr_url())) {
			values.put("reply_voice_id", reply_voice.getId());
		} else {
			values.put("reply_voice_id", -1);
		}
		// Runs before the voice saves, matching the order in save.
		resolver.update(messageUri, values, where, null);
		// 保存语音
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			voiceDao.save(voice);
		}
		if (reply_voice != null && !StringUtils.isEmpty(reply_voice.getAmr_url())) {
			voiceDao.save(reply_voice);
		}
	}

	/**
	 * Takes a complete SQL statement rather than a selection and runs it on the database directly.
	 * The result must carry every tbl_message column mapped below under its table name, so select
	 * * or a full column list works. Voices are resolved the same way as in queryMessages.
	 */
	public final ArrayList<MessageEntity> rawQueryMessages(String sql) {
		Cursor cursor = ZalridexProvider.getDatabase().rawQuery(sql, null);
		ArrayList<MessageEntity> list = new ArrayList<MessageEntity>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				do {
					MessageEntity bean = new MessageEntity();
					bean.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
					bean.setFrom_id(cursor.getInt(cursor.getColumnIndex("from_id")));
					bean.setTo_id(cursor.getInt(cursor.getColumnIndex("to_id")));
					bean.setForm(cursor.getInt(cursor.getColumnIndex("form")));
					bean.setGroup_id(cursor.getInt(cursor.getColumnIndex("group_id")));
					bean.setCtime(cursor.getString(cursor.getColumnIndex("ctime")));
					bean.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setFrom_head(cursor.getString(cursor.getColumnIndex("from_head")));
					bean.setFrom_name(cursor.getString(cursor.getColumnIndex("from_name")));
					bean.setFrom_gender(cursor.getInt(cursor.getColumnIndex("from_gender")));
					bean.setFrom_desc(cursor.getString(cursor.getColumnIndex("from_desc")));
					bean.setRead(cursor.getInt(cursor.getColumnIndex("read")));
					bean.setFrom(cursor.getString(cursor.getColumnIndex("_from")));
					bean.setIs_smscircle(cursor.getInt(cursor.getColumnIndex("is_smscircle")));
					bean.setTask_id(cursor.getInt(cursor.getColumnIndex("task_id")));
					bean.setQiao(cursor.getInt(cursor.getColumnIndex("qiao")));
					bean.setIs_comment(cursor.getInt(cursor.getColumnIndex("is_comment")));
					int voice_id = cursor.getInt(cursor.getColumnIndex("voice_id"));
					if (voice_id > 0) {
						VoiceEntity voice = voiceDao.findById(voice_id);
						bean.setVoice(voice);
					}
					bean.setReply_content(cursor.getString(cursor.getColumnIndex("reply_content")));
					bean.setReply_name(cursor.getString(cursor.getColumnIndex("reply_name")));
					int reply_voice_id = cursor.getInt(cursor.getColumnIndex("reply_voice_id"));
					if (reply_voice_id > 0) {
						VoiceEntity reply_voice = voiceDao.findById(reply_voice_id);
						bean.setReply_voice(reply_voice);
					}
					list.add(bean);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return list;
	}

}
