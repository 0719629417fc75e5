/*
 * Stores task records together with their voice and image attachments. Task rows go through the
 * content resolver at the inherited taskUri, while voices and images are delegated to VoiceDao and
 * ImgDao. saveTask identifies a task by the triple task_id, group_id and task_table. Reads rebuild
 * each TaskEntity from a row, load its voice through voice_id, and fill three image lists with
 * ImgDao queries on group_id, tid and size 0, 1 or 2. execSql and rawQueryTasks work on the
 * database from ZalridexProvider directly instead of through the resolver.
 */
package com.zalridex.mobile.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public final class TaskDao extends BaseDao {
	private Context context;
	/**
	 * Both helper DAOs are built from the same context in the constructor and reused for every
	 * save and query.
	 */
	private ImgDao imgDao;
	private VoiceDao voiceDao;

	public TaskDao(Context context) {
		this.context = context;
		this.imgDao = new ImgDao(context);
		this.voiceDao = new VoiceDao(context);
	}

	/**
	 * Writes the task row first, then the voice, then the images, so a failure in the image step
	 * leaves the row and the voice already stored. The argument must be a TaskEntity, or the cast
	 * throws.
	 */
	public final void saveTask(Object obj) {
		TaskEntity task = (TaskEntity) obj;
		ContentResolver cr = context.getContentResolver();

		ContentValues values = new ContentValues();
		VoiceEntity voice = task.getVoice();

		values.put("task_id", task.getTid());
		values.put("status", task.getStatus());
		values.put("views", task.getViews());
		values.put("group_id", task.getGroup_id());
		values.put("task_table", task.getTask_table());
		values.put("group_name", task.getGroup_name());
		values.put("poster_name", task.getPoster_name());
		values.put("poster_gender", task.getPoster_gender());
		values.put("poster_id", task.getPoster_id());
		values.put("poster_img", task.getPoster_img());
		values.put("ctime", task.getCtime());
		values.put("comments", task.getComments());
		values.put("title", task.getTitle());
		values.put("pub_desc", task.getPub_desc());
		values.put("poster_university", task.getPoster_university());
		values.put("poster_mobile", task.getPoster_mobile());
		values.put("poster_desc", task.getPoster_desc());
		values.put("dtime", task.getDtime());
		values.put("popularity", task.getPopularity());
		values.put("award_type", task.getAward_type());
		values.put("award_desc", task.getAward_desc());
		values.put("_order", task.getOrder());
		values.put("qualified", task.getQualified());
		values.put("able_to_qualify", task.getAble_to_qualify());
		values.put("able_to_thank", task.getAble_to_thank());
		// -1 marks a task with no playable voice: either there is no voice or its amr_url is
		// empty. The readers only load a voice when voice_id is greater than 0.
		if (voice == null || StringUtils.isEmpty(voice.getAmr_url())) {
			values.put("voice_id", -1);
		} else {
			values.put("voice_id", voice.getId());
		}
		values.put("latitude", task.getLatitude());
		// The column name is spelled "lontitude" to match createTableSql and the readers, even
		// though the getter is getLongitude.
		values.put("lontitude", task.getLongitude());
		values.put("address", task.getAddress());

		// For example, tid 12, group 5 and table 1 give "task_id='12' and group_id='5' and
		// task_table='1'". The same task id can exist in several groups or tables without
		// clashing.
		String selection = "task_id='" + task.getTid() + "' and group_id='" + task.getGroup_id() + "' and task_table='" + task.getTask_table() + "'";

		Cursor cu = cr.query(taskUri, null, selection, null, null);
		// Upsert: if any row matches the triple, it is updated in place; otherwise one new row is
		// inserted.
		if (cu.getCount() > 0) {
			cr.update(taskUri, values, selection, null);
		} else {
			cr.insert(taskUri, values);
		}
		cu.close();

		// This uses the same test as the voice_id branch above, so a voice is stored exactly when
		// the row points to it.
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			voiceDao.save(voice);
		}

		// Any exception in this block is swallowed, so a failure while saving images does not undo
		// the task row or the voice.
		try {
			// save the ImgEntity entities.
			ArrayList<ImgEntity> small_tpic = task.getSmall_tpic();
			ArrayList<ImgEntity> middle_tpic = task.getMiddle_tpic();
			ArrayList<ImgEntity> large_tpic = task.getLarge_tpic();
			if (small_tpic != null && middle_tpic != null && large_tpic != null) {
				// The three lists are index-aligned, with entry i of each being one picture at
				// three sizes. The loop runs to small_tpic.size(), so the middle and large lists
				// need at least that many entries; otherwise get throws and the catch ends the
				// loop with the earlier pictures already saved.
				for (int i = 0; i < small_tpic.size(); i++) {
					ImgEntity small = small_tpic.get(i);
					ImgEntity middle = middle_tpic.get(i);
					ImgEntity large = large_tpic.get(i);
					// This marks each image on the caller's own entity objects before it is handed
					// to ImgDao.
					small.setTable_type(0);
					middle.setTable_type(0);
					large.setTable_type(0);
					imgDao.save(small);
					imgDao.save(middle);
					imgDao.save(large);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Builds the same column values as saveTask but only updates the rows that match the caller's
	 * where clause; if no row matches, nothing is inserted. The voice and images are still saved
	 * afterwards.
	 */
	public final void updateTask(Object obj, String where) {
		TaskEntity task = (TaskEntity) obj;
		VoiceEntity voice = task.getVoice();

		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("task_id", task.getTid());
		values.put("status", task.getStatus());
		values.put("views", task.getViews());
		values.put("group_id", task.getGroup_id());
		values.put("task_table", task.getTask_table());
		values.put("group_name", task.getGroup_name());
		values.put("poster_name", task.getPoster_name());
		values.put("poster_gender", task.getPoster_gender());
		values.put("poster_id", task.getPoster_id());
		values.put("poster_img", task.getPoster_img());
		values.put("ctime", task.getCtime());
		values.put("comments", task.getComments());
		values.put("title", task.getTitle());
		values.put("pub_desc", task.getPub_desc());
		values.put("poster_university", task.getPoster_university());
		values.put("poster_mobile", task.getPoster_mobile());
		values.put("poster_desc", task.getPoster_desc());
		values.put("dtime", task.getDtime());
		values.put("popularity", task.getPopularity());
		values.put("award_type", task.getAward_type());
		values.put("award_desc", task.getAward_desc());
		values.put("_order", task.getOrder());
		values.put("qualified", task.getQualified());
		values.put("able_to_qualify", task.getAble_to_qualify());
		values.put("able_to_thank", task.getAble_to_thank());
		if (voice == null || StringUtils.isEmpty(voice.getAmr_url())) {
			values.put("voice_id", -1);
		} else {
			values.put("voice_id", voice.getId());
		}
		values.put("latitude", task.getLatitude());
		values.put("lontitude", task.getLongitude());
		values.put("address", task.getAddress());

		// Every row matching where gets these values, including the triple columns, so a broad
		// where clause can make several rows identical.
		cr.update(taskUri, values, where, null);

		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {
			voiceDao.save(voice);
		}

		// As in saveTask, a failure here is swallowed and the updated row stays as written.
		try {
			ArrayList<ImgEntity> small_tpic = task.getSmall_tpic();
			ArrayList<ImgEntity> middle_tpic = task.getMiddle_tpic();
			ArrayList<ImgEntity> large_tpic = task.getLarge_tpic();
			if (small_tpic != null && middle_tpic != null && large_tpic != null) {
				for (int i = 0; i < small_tpic.size(); i++) {
					ImgEntity small = small_tpic.get(i);
					ImgEntity middle = middle_tpic.get(i);
					ImgEntity large = large_tpic.get(i);
					small.setTable_type(0);
					middle.setTable_type(0);
					large.setTable_type(0);
					imgDao.save(small);
					imgDao.save(middle);
					imgDao.save(large);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * selection and sortOrder go straight to the resolver. The method returns an empty list, never
	 * null, when the cursor is null or empty.
	 */
	public final ArrayList<TaskEntity> queryTasks(String selection, String sortOrder) {
		ContentResolver cr = context.getContentResolver();
		Cursor cu = cr.query(taskUri, null, selection, null, sortOrder);
		ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
		if (cu == null) {
			return list;
		}
		if (cu.getCount() <= 0) {
			cu.close();
			return list;
		}
		// The first row must be current before the do-while body reads from it.
		if (cu.getCount() > 0) {
			cu.moveToFirst();
		}
		do {
			TaskEntity task = new TaskEntity();
			task.setTid(cu.getInt(cu.getColumnIndex("task_id")));
			task.setStatus(cu.getInt(cu.getColumnIndex("status")));
			task.setViews(cu.getInt(cu.getColumnIndex("views")));
			task.setGroup_id(cu.getInt(cu.getColumnIndex("group_id")));
			task.setTask_table(cu.getInt(cu.getColumnIndex("task_table")));
			task.setGroup_name(cu.getString(cu.getColumnIndex("group_name")));
			task.setPoster_name(cu.getString(cu.getColumnIndex("poster_name")));
			task.setPoster_gender(cu.getInt(cu.getColumnIndex("poster_gender")));
			task.setPoster_id(cu.getInt(cu.getColumnIndex("poster_id")));
			task.setPoster_img(cu.getString(cu.getColumnIndex("poster_img")));
			task.setCtime(cu.getString(cu.getColumnIndex("ctime")));
			task.setComments(cu.getInt(cu.getColumnIndex("comments")));
			task.setTitle(cu.getString(cu.getColumnIndex("title")));
			task.setPub_desc(cu.getString(cu.getColumnIndex("pub_desc")));
			task.setPoster_university(cu.getString(cu.getColumnIndex("poster_university")));
			task.setPoster_mobile(cu.getString(cu.getColumnIndex("poster_mobile")));
			task.setPoster_desc(cu.getString(cu.getColumnIndex("poster_desc")));
			task.setDtime(cu.getString(cu.getColumnIndex("dtime")));
			task.setPopularity(cu.getInt(cu.getColumnIndex("popularity")));
			task.setAward_type(cu.getInt(cu.getColumnIndex("award_type")));
			task.setAward_desc(cu.getString(cu.getColumnIndex("award_desc")));
			task.setOrder(cu.getInt(cu.getColumnIndex("_order")));
			task.setQualified(cu.getInt(cu.getColumnIndex("qualified")));
			task.setAble_to_qualify(cu.getInt(cu.getColumnIndex("able_to_qualify")));
			task.setAble_to_thank(cu.getInt(cu.getColumnIndex("able_to_thank")));
			int voice_id = cu.getInt(cu.getColumnIndex("voice_id"));
			// Values of 0 or below, including the -1 written by saveTask, leave the task without a
			// voice.
			if (voice_id > 0) {
				task.setVoice(voiceDao.findById(voice_id));
			}
			task.setLatitude(cu.getString(cu.getColumnIndex("latitude")));
			task.setLongitude(cu.getString(cu.getColumnIndex("lontitude")));
			task.setAddress(cu.getString(cu.getColumnIndex("address")));

			// For group_id 5 and tid 12 this builds "group_id='5' and size=0 and tid='12'"; size 1
			// and 2 below fill the middle and large lists. Each row therefore costs three image
			// queries, plus one voice lookup when it has a voice.
			String select = "group_id='" + task.getGroup_id() + "' and size=0 and tid='" + task.getTid() + "'";
			task.setSmall_tpic(imgDao.queryBySelection(select));

			select = "group_id='" + task.getGroup_id() + "' and size=1 and tid='" + task.getTid() + "'";
			task.setMiddle_tpic(imgDao.queryBySelection(select));

			select = "group_id='" + task.getGroup_id() + "' and size=2 and tid='" + task.getTid() + "'";
			task.setLarge_tpic(imgDao.queryBySelection(select));

			list.add(task);
		} while (cu.moveToNext());
		cu.close();

		return list;
	}

	/**
	 * Removes only task rows; the images and voices attached to them are not touched here.
	 */
	public final void deleteTasks(String where) {
		context.getContentResolver().delete(taskUri, where, null);
	}

	/**
	 * The column names and the "lontitude" spelling must match what saveTask writes and what the
	 * readers read. The defaults on qualified and able_to_qualify only apply to inserts that leave
	 * those columns out, which saveTask never does.
	 */
	public static String createTableSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("create table ").append("if not exists ").append("tbl_task").append("(").append("_id").append(" integer primary key AUTOINCREMENT,")
				.append("task_id").append(" integer(20),").append("status").append(" integer(11),").append("views").append(" integer(20),")
				.append("group_id").append(" integer(20),").append("task_table").append(" integer(11),").append("group_name").append(" varchar(100),")
				.append("poster_name").append(" varchar(40),").append("poster_gender").append(" integer(11),").append("poster_id")
				.append(" integer(20),").append("poster_img").append(" text,").append("ctime").append(" varchar(20),").append("comments")
				.append(" integer,").append("title").append(" text,").append("pub_desc").append(" text,").append("poster_university")
				.append(" varchar(100),").append("poster_mobile").append(" varchar(20),").append("poster_desc").append(" text,").append("dtime")
				.append(" varchar(20),").append("popularity").append(" integer(11),").append("award_type").append(" integer(11),")
				.append("award_desc").append(" text,").append("_order").append(" integer(20),").append("voice_id").append(" integer(20),")
				.append("qualified").append(" integer(11) default -1,").append("able_to_qualify").append(" integer(11) default 0,")
				.append("able_to_thank").append(" integer(11),").append("address").append(" varchar(100),").append("latitude").append(" varchar(20),")
				.append("lontitude").append(" varchar(20)").append(");");
		return sb.toString();
	}

	public static String dropTableSql() {
		return new StringBuffer().append("DROP TABLE IF EXISTS ").append("tbl_task").toString();
	}

	/**
	 * Runs the given SQL on the database directly, not through taskUri.
	 */
	public static void execSql(String sql) {
		ZalridexProvider.getDatabase().execSQL(sql);
	}

	/**
	 * The SQL must return every tbl_task column read below, by those exact names. The row mapping,
	 * voice lookup and three image queries are the same as in queryTasks, and the method returns
	 * an empty list when there are no rows.
	 */
	public final ArrayList<TaskEntity> rawQueryTasks(String sql) {
		Cursor cu = ZalridexProvider.getDatabase().rawQuery(sql, null);
		ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
		if (cu == null) {
			return list;
		}
		if (cu.getCount() <= 0) {
			cu.close();
			return list;
		}
		// The cursor is moved to the first row so the do-while starts on real data.
		if (cu.getCount() > 0) {
			cu.moveToFirst();
		}
		do {
			TaskEntity task = new TaskEntity();
			task.setTid(cu.getInt(cu.getColumnIndex("task_id")));
			task.setStatus(cu.getInt(cu.getColumnIndex("status")));
			task.setViews(cu.getInt(cu.getColumnIndex("views")));
			task.setGroup_id(cu.getInt(cu.getColumnIndex("group_id")));
			task.setTask_table(cu.getInt(cu.getColumnIndex("task_table")));
			task.setGroup_name(cu.getString(cu.getColumnIndex("group_name")));
			task.setPoster_name(cu.getString(cu.getColumnIndex("poster_name")));
			task.setPoster_gender(cu.getInt(cu.getColumnIndex("poster_gender")));
			task.setPoster_id(cu.getInt(cu.getColumnIndex("poster_id")));
			task.setPoster_img(cu.getString(cu.getColumnIndex("poster_img")));
			task.setCtime(cu.getString(cu.getColumnIndex("ctime")));
			task.setComments(cu.getInt(cu.getColumnIndex("comments")));
			task.setTitle(cu.getString(cu.getColumnIndex("title")));
			task.setPub_desc(cu.getString(cu.getColumnIndex("pub_desc")));
			task.setPoster_university(cu.getString(cu.getColumnIndex("poster_university")));
			task.setPoster_mobile(cu.getString(cu.getColumnIndex("poster_mobile")));
			task.setPoster_desc(cu.getString(cu.getColumnIndex("poster_desc")));
			task.setDtime(cu.getString(cu.getColumnIndex("dtime")));
			task.setPopularity(cu.getInt(cu.getColumnIndex("popularity")));
			task.setAward_type(cu.getInt(cu.getColumnIndex("award_type")));
			task.setAward_desc(cu.getString(cu.getColumnIndex("award_desc")));
			task.setOrder(cu.getInt(cu.getColumnIndex("_order")));
			task.setQualified(cu.getInt(cu.getColumnIndex("qualified")));
			task.setAble_to_qualify(cu.getInt(cu.getColumnIndex("able_to_qualify")));
			task.setAble_to_thank(cu.getInt(cu.getColumnIndex("able_to_thank")));
			int voice_id = cu.getInt(cu.getColumnIndex("voice_id"));
			if (voice_id > 0) {
				task.setVoice(voiceDao.findById(voice_id));
			}
			task.setLatitude(cu.getString(cu.getColumnIndex("latitude")));
			task.setLongitude(cu.getString(cu.getColumnIndex("lontitude")));
			task.setAddress(cu.getString(cu.getColumnIndex("address")));

			String select = "group_id='" + task.getGroup_id() + "' and size=0 and tid='" + task.getTid() + "'";
			task.setSmall_tpic(imgDao.queryBySelection(select));

			select = "group_id='" + task.getGroup_id() + "' and size=1 and tid='" + task.getTid() + "'";
			task.setMiddle_tpic(imgDao.queryBySelection(select));

			select = "group_id='" + task.getGroup_id() + "' and size=2 and tid='" + task.getTid() + "'";
			task.setLarge_tpic(imgDao.queryBySelection(select));

			// The loop stops when moveToNext returns false after the last row.
			list.add(task);
		} while (cu.moveToNext());
		cu.close();
		return list;
	}

}
