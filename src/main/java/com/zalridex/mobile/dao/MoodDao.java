/*
 * Keeps mood posts for the signed-in user in tbl_mood, each with small and large picture lists
 * stored through ImgDao under group_id -4 and keyed by the mood id. The user id is read once from
 * the "account" preferences when the dao is built. It scopes saves, findMyMood and the cleanup in
 * deleteWhere. Queries rebuild MoodEntity objects and attach both picture lists with two further
 * ImgDao lookups per mood.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.MoodEntity;

import java.util.ArrayList;

/**
 * 用户心情表
 */
public final class MoodDao extends BaseDao {

	/**
	 * Also passed on to ImgDao, MoodUserDao and ChatDao.
	 */
	private Context context;
	private SharedPreferences preferences;
	/**
	 * Stays 0 when the dao is built with a null context or the preference holds no "id". It is
	 * read only in the constructor, so it does not follow a later change of account; a new dao
	 * picks that up.
	 */
	private int userId;
	/**
	 * Created lazily by deleteWhere, the only method that uses it, as is moodNoticeDao.
	 */
	private MoodUserDao moodUserDao;
	private ChatDao moodNoticeDao;
	private ImgDao imgDao;

	public MoodDao(Context context) {
		this.context = context;
		if (context != null) {
			preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
			userId = preferences.getInt("id", 0);
		}
		imgDao = new ImgDao(context);
	}

	// 建表
	public static String getCreateSql() {
		StringBuffer sql = new StringBuffer();
		sql.append("create table ").append("if not exists ").append("tbl_mood").append("(").append("_id integer primary key AUTOINCREMENT,");
		sql.append("user_id integer(20),");
		sql.append("poster_id integer(20),");
		sql.append("mood_id integer(20),");
		sql.append("level integer(11),");
		sql.append("desc text,");
		sql.append("address varchar(100),");
		sql.append("longitude varchar(20),");
		sql.append("latitude varchar(20),");
		sql.append("recommend_limit integer(11) default 0");
		sql.append(");");
		return sql.toString();
	}

	// 删表
	public static String getDropSql() {
		StringBuffer sql = new StringBuffer();
		sql.append("DROP TABLE IF EXISTS ").append("tbl_mood");
		return sql.toString();
	}

	/**
	 * The MoodEntity tid comes from the mood_id column and type from recommend_limit, mirroring
	 * how save writes them.
	 */
	private ArrayList<MoodEntity> queryMoods(String where) {
		Cursor cursor = context.getContentResolver().query(moodUri, null, where, null, null);
		ArrayList<MoodEntity> list = new ArrayList<MoodEntity>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				do {
					MoodEntity bean = new MoodEntity();
					bean.setTid(cursor.getInt(cursor.getColumnIndex("mood_id")));
					bean.setPoster_id(cursor.getInt(cursor.getColumnIndex("poster_id")));
					bean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
					bean.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
					bean.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					bean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
					bean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
					bean.setType(cursor.getInt(cursor.getColumnIndex("recommend_limit")));
					StringBuffer w = new StringBuffer();
					// Pictures are told apart by size: 0 selects the small list and 2 the large
					// list. Both are limited to group -4 and this mood's tid, matching what save
					// writes.
					w.append("group_id='-4' and ");
					w.append("size=0 and ");
					w.append("tid='").append(bean.getTid()).append("'");
					bean.setSmall_tpic(imgDao.queryBySelection(w.toString()));
					StringBuffer wl = new StringBuffer();
					wl.append("group_id='-4' and ");
					wl.append("size=2 and ");
					wl.append("tid='").append(bean.getTid()).append("'");
					bean.setLarge_tpic(imgDao.queryBySelection(wl.toString()));
					list.add(bean);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Negative ids return null without a query. An id of 0 or more selects by mood_id across every
	 * user's rows, and the first match wins.
	 */
	public final MoodEntity findByMoodId(int temperature_id) {
		MoodEntity bean = null;
		if (temperature_id >= 0) {
			StringBuffer sb = new StringBuffer();
			sb.append("mood_id='").append(temperature_id).append("'");
			ArrayList<MoodEntity> list = queryMoods(sb.toString());
			bean = list.size() > 0 ? list.get(0) : null;
		}
		return bean;
	}

	@Override
	public final void save(Object obj) {
		MoodEntity bean = (MoodEntity) obj;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("mood_id", bean.getTid());
		values.put("user_id", userId);
		values.put("poster_id", bean.getPoster_id());
		values.put("level", bean.getLevel());
		values.put("desc", bean.getDesc());
		values.put("address", bean.getAddress());
		values.put("longitude", bean.getLongitude());
		values.put("latitude", bean.getLatitude());
		values.put("recommend_limit", bean.getType());

		// A mood is unique per mood_id and user_id, so the same mood saved under two accounts
		// makes two rows.
		StringBuffer where = new StringBuffer();
		where.append("mood_id='").append(bean.getTid()).append("' and ");
		where.append("user_id='").append(userId).append("'");
		Cursor cursor = resolver.query(moodUri, null, where.toString(), null, null);
		if (cursor != null && cursor.getCount() > 0) {
			resolver.update(moodUri, values, where.toString(), null);
		} else {
			resolver.insert(moodUri, values);
		}
		if (cursor != null) {
			cursor.close();
		}

		try {
			// Small and large pictures are paired by index, so the large list needs at least as
			// many entries as the small one. Each picture is tagged group -4 and table type 1
			// before ImgDao saves it, which is what queryMoods later filters on. Nothing is saved
			// unless both lists are present.
			ArrayList<ImgEntity> list = bean.getSmall_tpic();
			ArrayList<ImgEntity> list2 = bean.getLarge_tpic();
			if (list != null && list2 != null) {
				for (int i = 0; i < list.size(); i++) {
					ImgEntity img = list.get(i);
					ImgEntity img2 = list2.get(i);
					img.setGroup_id(-4);
					img2.setGroup_id(-4);
					img.setTable_type(1);
					img2.setTable_type(1);
					// 保存图片
					imgDao.save(img);
					imgDao.save(img2);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes moods matching the caller's selection. Whatever the selection, it then clears every
	 * tbl_mood_user row for the current user and the chat rows with tid > 0 sent to that user.
	 */
	public final void deleteWhere(String where) {
		context.getContentResolver().delete(moodUri, where, null);
		if (moodUserDao == null) {
			moodUserDao = new MoodUserDao(context);
		}
		StringBuffer ws = new StringBuffer();
		ws.append("user_id").append("='").append(userId).append("'");
		moodUserDao.deleteWhere(ws.toString());
		if (moodNoticeDao == null) {
			moodNoticeDao = new ChatDao(context);
		}
		StringBuffer sb = new StringBuffer();
		sb.append("tid").append(">0 and to_id='").append(userId).append("'");
		moodNoticeDao.deleteChats(sb.toString());
	}

	/**
	 * The user's own mood is the row both stored for and posted by the current user id. Returns
	 * null when there is none.
	 */
	public final MoodEntity findMyMood() {
		StringBuffer where = new StringBuffer();
		where.append("user_id='").append(userId).append("' and ").append("poster_id='").append(userId).append("'");
		ArrayList<MoodEntity> list = queryMoods(where.toString());
		return list.size() > 0 ? list.get(0) : null;
	}

}
