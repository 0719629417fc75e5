/*
 * Caches, per signed-in user, one mood entry for each poster in tbl_mood_user, holding the
 * poster's name, picture and location alongside the mood. The user id comes from the "account"
 * preferences when the dao is built. It is written into every saved row and used in the lookups by
 * poster. Rows are read through the ContentResolver on moodUserUri, except queryMoodUsers, which
 * runs raw SQL on the provider's database and needs no instance.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.MoodUserEntity;

import java.util.ArrayList;

/**
 * 用户心情表
 */
public final class MoodUserDao extends BaseDao {

	private Context context;
	private SharedPreferences preferences;
	/**
	 * Stays 0 when the context is null or no id is stored, and is read only in the constructor.
	 */
	private int userId;

	public MoodUserDao(Context context) {
		this.context = context;
		if (context != null) {
			preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
			userId = preferences.getInt("id", 0);
		}
	}

	// 建表
	public static String getCreateSql() {
		StringBuffer sql = new StringBuffer();
		sql.append("create table ").append("if not exists ").append("tbl_mood_user").append("(").append("_id integer primary key AUTOINCREMENT,");
		sql.append("user_id integer(20),");
		sql.append("tid integer(20),");
		sql.append("mood_id integer(20),");
		// Defaults to 0 for rows inserted without a message id.
		sql.append("message_id integer(20) default 0,");
		sql.append("poster_id integer(20),");
		sql.append("poster_name varchar(30),");
		sql.append("poster_gender integer(11),");
		sql.append("poster_university varchar(50),");
		sql.append("poster_img text,");
		sql.append("desc text,");
		sql.append("thank integer(11),");
		sql.append("address varchar(100),");
		sql.append("longitude varchar(20),");
		sql.append("latitude varchar(20)");
		sql.append(");");
		return sql.toString();
	}

	// 删表
	public static String getDropSql() {
		StringBuffer sql = new StringBuffer();
		sql.append("DROP TABLE IF EXISTS ").append("tbl_mood_user");
		return sql.toString();
	}

	/**
	 * The argument is appended straight after "select * from tbl_mood_user ", so it must carry its
	 * own keyword, such as "where poster_id='7'" or "order by _id desc". An empty string returns
	 * the whole table for every user. Returns an empty list, never null, when nothing matches.
	 */
	public static ArrayList<MoodUserEntity> queryMoodUsers(String where) {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select ").append("* from tbl_mood_user ").append(where);
		Cursor cursor = ZalridexProvider.getDatabase().rawQuery(sqlBuffer.toString(), null);
		ArrayList<MoodUserEntity> list = new ArrayList<MoodUserEntity>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				do {
					MoodUserEntity bean = new MoodUserEntity();
					bean.setTid(cursor.getInt(cursor.getColumnIndex("tid")));
					// The entity calls the mood_id column emotion_id and turns thank into thanks;
					// save maps them back the same way.
					bean.setEmotion_id(cursor.getInt(cursor.getColumnIndex("mood_id")));
					bean.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
					bean.setPoster_id(cursor.getInt(cursor.getColumnIndex("poster_id")));
					bean.setPoster_name(cursor.getString(cursor.getColumnIndex("poster_name")));
					bean.setPoster_gender(cursor.getInt(cursor.getColumnIndex("poster_gender")));
					bean.setPoster_university(cursor.getString(cursor.getColumnIndex("poster_university")));
					bean.setPoster_img(cursor.getString(cursor.getColumnIndex("poster_img")));
					bean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
					bean.setThanks(cursor.getInt(cursor.getColumnIndex("thank")));
					bean.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					bean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
					bean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
					list.add(bean);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Returns the current user's entry for this poster only if it still holds this mood. On a miss
	 * it deletes all of the user's rows for that poster and returns null. So a lookup for poster 7
	 * with a mood that has since been replaced wipes poster 7's cached entry.
	 */
	public final MoodUserEntity findByPosterAndMood(int poster_id, int mood_id) {
		MoodUserEntity bean = null;
		StringBuffer where = new StringBuffer();
		where.append("user_id='").append(userId).append("' and ").append("poster_id='").append(poster_id).append("' and ");
		where.append("mood_id='").append(mood_id).append("'");
		ArrayList<MoodUserEntity> list = queryWhere(where.toString());
		if (list.size() > 0) {
			bean = list.get(0);
		} else {
			// 没有匹配的心情时删除该发布者的记录
			StringBuffer sb = new StringBuffer();
			sb.append("user_id='").append(userId).append("' and ").append("poster_id='").append(poster_id).append("'");
			deleteWhere(sb.toString());
		}
		return bean;
	}

	/**
	 * Performs the same deletion as the miss path of findByPosterAndMood.
	 */
	public final void deleteByPoster(int posterId) {
		StringBuffer sb = new StringBuffer();
		sb.append("user_id='").append(userId).append("' and ").append("poster_id='").append(posterId).append("'");
		deleteWhere(sb.toString());
	}

	/**
	 * Upserts keyed on user_id and poster_id only, not mood_id. Saving poster 7 with mood 3 after
	 * mood 2 therefore rewrites the mood 2 row instead of adding a second one.
	 */
	@Override
	public final void save(Object obj) {
		MoodUserEntity bean = (MoodUserEntity) obj;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("tid", bean.getTid());
		values.put("mood_id", bean.getEmotion_id());
		values.put("message_id", bean.getMessage_id());
		values.put("user_id", userId);
		values.put("poster_id", bean.getPoster_id());
		values.put("poster_name", bean.getPoster_name());
		values.put("poster_gender", bean.getPoster_gender());
		values.put("poster_university", bean.getPoster_university());
		values.put("poster_img", bean.getPoster_img());
		values.put("desc", bean.getDesc());
		values.put("thank", bean.getThanks());
		values.put("address", bean.getAddress());
		values.put("longitude", bean.getLongitude());
		values.put("latitude", bean.getLatitude());

		StringBuffer where = new StringBuffer();
		where.append("user_id='").append(userId).append("' and ");
		where.append("poster_id").append("='").append(bean.getPoster_id()).append("'");
		Cursor cursor = resolver.query(moodUserUri, null, where.toString(), null, null);
		if (cursor != null && cursor.getCount() > 0) {
			resolver.update(moodUserUri, values, where.toString(), null);
		} else {
			resolver.insert(moodUserUri, values);
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Used by findByPosterAndMood, deleteByPoster and MoodDao.deleteWhere. The selection has no
	 * "where" keyword and is not limited to the current user unless it says so.
	 */
	public final void deleteWhere(String where) {
		context.getContentResolver().delete(moodUserUri, where, null);
	}

	/**
	 * Unlike queryMoodUsers, this takes a bare selection such as user_id='5' and goes through the
	 * ContentResolver. Returns an empty list when the cursor is null or has no rows.
	 */
	public final ArrayList<MoodUserEntity> queryWhere(String where) {
		Cursor cursor = context.getContentResolver().query(moodUserUri, null, where, null, null);
		ArrayList<MoodUserEntity> list = new ArrayList<MoodUserEntity>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				do {
					MoodUserEntity bean = new MoodUserEntity();
					bean.setTid(cursor.getInt(cursor.getColumnIndex("tid")));
					bean.setEmotion_id(cursor.getInt(cursor.getColumnIndex("mood_id")));
					bean.setMessage_id(cursor.getInt(cursor.getColumnIndex("message_id")));
					bean.setPoster_id(cursor.getInt(cursor.getColumnIndex("poster_id")));
					bean.setPoster_name(cursor.getString(cursor.getColumnIndex("poster_name")));
					bean.setPoster_gender(cursor.getInt(cursor.getColumnIndex("poster_gender")));
					bean.setPoster_university(cursor.getString(cursor.getColumnIndex("poster_university")));
					bean.setPoster_img(cursor.getString(cursor.getColumnIndex("poster_img")));
					bean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
					bean.setThanks(cursor.getInt(cursor.getColumnIndex("thank")));
					bean.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					bean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
					bean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
					list.add(bean);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return list;
	}
}
