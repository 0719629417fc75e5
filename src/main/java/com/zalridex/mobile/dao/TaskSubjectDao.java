/*
 * Maps TaskEntity objects to and from rows of tbl_task_subject through the ContentResolver at
 * taskSubjectUri, not through a database handle. queryTasks turns rows into entities and loads
 * each linked voice through VoiceDao. saveTask inserts or updates by the pair task_id and
 * activity, while updateTask updates only the rows matching a clause the caller gives. Both then
 * store the task's voice through VoiceDao and its images through ImgDao. The voice_id column holds
 * -1 when a task has no voice with an amr URL, and queryTasks reads any value of 0 or less as no
 * voice.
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

/**
 * <pre>
 * 功能描述：TaskSubject任务列表表格
 */
public final class TaskSubjectDao extends BaseDao {
	/**
	 * Only used to get the ContentResolver, and shared with both helper DAOs built in the
	 * constructor.
	 */
	private Context context;
	private ImgDao imgDao;
	private VoiceDao voiceDao;

	/**
	 * Builds the image and voice DAOs on the same context, so saves and queries of linked rows go
	 * through the same resolver.
	 */
	public TaskSubjectDao(Context context) {
		this.context = context;
		imgDao = new ImgDao(context);
		voiceDao = new VoiceDao(context);
	}

	/**
	 * Public so that code building the schema can name this table.
	 */
	public static final String TABLE_NAME = "tbl_task_subject";
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_TID = "task_id";
	private static final String COLUMN_STATUS = "status";
	private static final String COLUMN_VIEWS = "views";
	private static final String COLUMN_POSTER_NAME = "poster_name";
	private static final String COLUMN_POSTER_GENDER = "poster_gender";
	private static final String COLUMN_POSTER_ID = "poster_id";
	private static final String COLUMN_POSTER_IMG = "poster_img";
	private static final String COLUMN_CTIME = "ctime";
	private static final String COLUMN_COMMENTS = "comments";
	private static final String COLUMN_TITLE = "title";
	private static final String COLUMN_PUB_DESC = "pub_desc";
	private static final String COLUMN_POSTER_UNIVERSITY = "poster_university";
	private static final String COLUMN_POSTER_MOBILE = "poster_mobile";
	private static final String COLUMN_DTIME = "dtime";
	private static final String COLUMN_POPULARITY = "popularity";
	private static final String COLUMN_ACTIVITY = "activity";
	private static final String COLUMN_AWARD_TYPE = "award_type";
	private static final String COLUMN_AWARD_DESC = "award_desc";
	/**
	 * Starts with an underscore, so the column name never clashes with the SQL keyword ORDER.
	 */
	private static final String COLUMN_ORDER = "_order";
	private static final String COLUMN_VOICE_ID = "voice_id";
	private static final String COLUMN_ABLE_TO_THANK = "able_to_thank";

	/**
	 * Returns the CREATE statement. "if not exists" lets it run again on a database that already
	 * has the table. SQLite gives integer(n) columns INTEGER affinity and varchar(n) columns TEXT
	 * affinity, so ctime and dtime are stored as text.
	 */
	public static String createTableSql() {
		return new StringBuffer().append("create table ").append("if not exists ").append(TABLE_NAME).append("(")
				.append(COLUMN_ID).append(" integer primary key AUTOINCREMENT,").append(COLUMN_TID)
				.append(" integer(20),").append(COLUMN_STATUS).append(" integer(11),").append(COLUMN_VIEWS)
				.append(" integer(20),").append(COLUMN_POSTER_NAME).append(" text,").append(COLUMN_POSTER_GENDER)
				.append(" integer(11),").append(COLUMN_POSTER_ID).append(" integer(20),").append(COLUMN_POSTER_IMG)
				.append(" text,").append(COLUMN_CTIME).append(" varchar(20),").append(COLUMN_COMMENTS)
				.append(" integer(20),").append(COLUMN_TITLE).append(" text,").append(COLUMN_PUB_DESC).append(" text,")
				.append(COLUMN_POSTER_UNIVERSITY).append(" varchar(100),").append(COLUMN_POSTER_MOBILE).append(" text,")
				.append(COLUMN_DTIME).append(" varchar(20),").append(COLUMN_POPULARITY).append(" integer(20),")
				.append(COLUMN_ACTIVITY).append(" integer(11),").append(COLUMN_AWARD_TYPE).append(" integer(11),")
				.append(COLUMN_AWARD_DESC).append(" text,").append(COLUMN_ORDER).append(" integer(20),")
				.append(COLUMN_VOICE_ID).append(" integer(20),").append(COLUMN_ABLE_TO_THANK).append(" integer(11)")
				.append(");").toString();
	}
	/**
	 * Returns a statement that succeeds even when the table is absent.
	 */
	public static String dropTableSql(){
		return new StringBuffer().append("DROP TABLE IF EXISTS ").append(TABLE_NAME).toString();
	}
	/**
	 * <pre>
	 * 描述：查询
	 */
	public final ArrayList<TaskEntity> queryTasks(String selection, String sortOrder) {
		// A null projection returns every column. The selection string is passed as is, with no
		// bound arguments, so the caller must quote any values inside it.
		Cursor cursor = context.getContentResolver()
				.query(taskSubjectUri, null, selection, null, sortOrder);
		ArrayList<TaskEntity> result = new ArrayList<TaskEntity>();
		// When the resolver gives no cursor, an empty list is returned.
		if (cursor != null) {
			// An empty cursor is closed here so that the do-while below never reads from a cursor
			// with no rows.
			if (cursor.getCount() <= 0) {
				cursor.close();
				return result;
			}
			if (cursor.getCount() > 0) {
				// The do-while reads the current row before it advances, so the cursor must sit on
				// the first row first.
				cursor.moveToFirst();
			}
			do {
				TaskEntity task = new TaskEntity();
				task.setTid(cursor.getInt(cursor.getColumnIndex(COLUMN_TID)));
				task.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
				task.setViews(cursor.getInt(cursor.getColumnIndex(COLUMN_VIEWS)));
				task.setPoster_name(cursor.getString(cursor.getColumnIndex(COLUMN_POSTER_NAME)));
				task.setPoster_gender(cursor.getInt(cursor.getColumnIndex(COLUMN_POSTER_GENDER)));
				task.setPoster_id(cursor.getInt(cursor.getColumnIndex(COLUMN_POSTER_ID)));
				task.setPoster_img(cursor.getString(cursor.getColumnIndex(COLUMN_POSTER_IMG)));
				task.setCtime(cursor.getString(cursor.getColumnIndex(COLUMN_CTIME)));
				task.setComments(cursor.getInt(cursor.getColumnIndex(COLUMN_COMMENTS)));
				task.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
				task.setPub_desc(cursor.getString(cursor.getColumnIndex(COLUMN_PUB_DESC)));
				task.setPoster_university(cursor.getString(cursor.getColumnIndex(COLUMN_POSTER_UNIVERSITY)));
				task.setPoster_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_POSTER_MOBILE)));
				task.setDtime(cursor.getString(cursor.getColumnIndex(COLUMN_DTIME)));
				task.setPopularity(cursor.getInt(cursor.getColumnIndex(COLUMN_POPULARITY)));
				task.setActivity(cursor.getInt(cursor.getColumnIndex(COLUMN_ACTIVITY)));
				task.setAward_type(cursor.getInt(cursor.getColumnIndex(COLUMN_AWARD_TYPE)));
				task.setAward_desc(cursor.getString(cursor.getColumnIndex(COLUMN_AWARD_DESC)));
				task.setOrder(cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER)));
				task.setAble_to_thank(cursor.getInt(cursor.getColumnIndex(COLUMN_ABLE_TO_THANK)));
				// set voice
				int voice_id = cursor.getInt(cursor.getColumnIndex(COLUMN_VOICE_ID));
				// saveTask writes -1 when a task has no voice, so this check skips the lookup for
				// those rows.
				if (voice_id > 0) {
					task.setVoice(voiceDao.findById(voice_id));
				}
				result.add(task);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return result;
	}

	/**
	 * <pre>
	 * 描述：保存
	 */
	public final void saveTask(Object taskObject) {
		// taskObject must be a TaskEntity, or this cast throws ClassCastException.
		TaskEntity task = (TaskEntity) taskObject;
		VoiceEntity voice = task.getVoice();
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(COLUMN_TID, Integer.valueOf(task.getTid()));
		values.put(COLUMN_STATUS, Integer.valueOf(task.getStatus()));
		values.put(COLUMN_VIEWS, Integer.valueOf(task.getViews()));
		values.put(COLUMN_POSTER_NAME, task.getPoster_name());
		values.put(COLUMN_POSTER_GENDER, Integer.valueOf(task.getPoster_gender()));
		values.put(COLUMN_POSTER_ID, Integer.valueOf(task.getPoster_id()));
		values.put(COLUMN_POSTER_IMG, task.getPoster_img());
		values.put(COLUMN_CTIME, task.getCtime());
		values.put(COLUMN_COMMENTS, Integer.valueOf(task.getComments()));
		values.put(COLUMN_TITLE, task.getTitle());
		values.put(COLUMN_PUB_DESC, task.getPub_desc());
		values.put(COLUMN_POSTER_UNIVERSITY, task.getPoster_university());
		values.put(COLUMN_POSTER_MOBILE, task.getPoster_mobile());
		values.put(COLUMN_DTIME, task.getDtime());
		values.put(COLUMN_POPULARITY, Integer.valueOf(task.getPopularity()));
		values.put(COLUMN_ACTIVITY, Integer.valueOf(task.getActivity()));
		values.put(COLUMN_AWARD_TYPE, Integer.valueOf(task.getAward_type()));
		values.put(COLUMN_AWARD_DESC, task.getAward_desc());
		values.put(COLUMN_ORDER, Integer.valueOf(task.getOrder()));
		values.put(COLUMN_ABLE_TO_THANK, Integer.valueOf(task.getAble_to_thank()));
		// A voice with an empty amr URL counts as no voice, so the column gets -1 and the VoiceDao
		// save below is skipped too.
		if (voice == null || StringUtils.isEmpty(voice.getAmr_url())) {
			values.put(COLUMN_VOICE_ID, Integer.valueOf(-1));
		} else {
			values.put(COLUMN_VOICE_ID, Integer.valueOf(voice.getId()));
		}
		// Keys the upsert on the pair task_id and activity. For example, tid 42 with activity 1
		// gives "task_id='42' and activity='1'", so the same task under a different activity gets
		// its own row.
		String where = COLUMN_TID + "='" + task.getTid() + "' and " + COLUMN_ACTIVITY + "='"
				+ task.getActivity() + "'";

		Cursor cursor = resolver.query(taskSubjectUri, null, where, null, null);
		// If any rows match the key, every one of them is overwritten. Otherwise a new row is
		// inserted and _id is assigned by AUTOINCREMENT.
		if (cursor.getCount() > 0) {// update
			resolver.update(taskSubjectUri, values, where, null);
		} else {// insert
			resolver.insert(taskSubjectUri, values);
		}
		// The cursor is only used to count matches, so it is closed once the write is done.
		cursor.close();

		// The voice row is written after the task row, using the same condition that chose a real
		// voice_id above.
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {// save voice
			voiceDao.save(voice);
		}
		try {
			ArrayList<ImgEntity> small = task.getSmall_tpic();// save Imgs
			ArrayList<ImgEntity> middle = task.getMiddle_tpic();
			ArrayList<ImgEntity> large = task.getLarge_tpic();
			// Images are only saved when all three size lists are present. Otherwise the method
			// returns after the task and voice writes.
			if (small == null || middle == null || large == null) {
				return;
			}
			int i = 0;
			// The three lists are walked in step by index, and the count comes from the small
			// list. For example, sizes 3, 3 and 2 save two full triples, then middle.get(2)
			// throws. The catch below swallows that, so the triples already saved are kept.
			while (i < small.size()) {
				ImgEntity s = small.get(i);
				ImgEntity m = middle.get(i);
				ImgEntity l = large.get(i);
				// Table type 0 tags each image as belonging to a task subject before ImgDao stores
				// it.
				s.setTable_type(0);
				m.setTable_type(0);
				l.setTable_type(0);
				imgDao.save(s);
				imgDao.save(m);
				imgDao.save(l);
				i++;
			}
			return;
		} catch (Exception e) {
		}
	}
	/**
	 * Same column mapping as saveTask, but it only updates rows matching the caller's clause. If
	 * nothing matches, no row is inserted. taskObject must be a TaskEntity, or the cast throws
	 * ClassCastException.
	 */
	public final void updateTask(Object taskObject,String where) {
		TaskEntity task = (TaskEntity) taskObject;
		VoiceEntity voice = task.getVoice();
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(COLUMN_TID, Integer.valueOf(task.getTid()));
		values.put(COLUMN_STATUS, Integer.valueOf(task.getStatus()));
		values.put(COLUMN_VIEWS, Integer.valueOf(task.getViews()));
		values.put(COLUMN_POSTER_NAME, task.getPoster_name());
		values.put(COLUMN_POSTER_GENDER, Integer.valueOf(task.getPoster_gender()));
		values.put(COLUMN_POSTER_ID, Integer.valueOf(task.getPoster_id()));
		values.put(COLUMN_POSTER_IMG, task.getPoster_img());
		values.put(COLUMN_CTIME, task.getCtime());
		values.put(COLUMN_COMMENTS, Integer.valueOf(task.getComments()));
		values.put(COLUMN_TITLE, task.getTitle());
		values.put(COLUMN_PUB_DESC, task.getPub_desc());
		values.put(COLUMN_POSTER_UNIVERSITY, task.getPoster_university());
		values.put(COLUMN_POSTER_MOBILE, task.getPoster_mobile());
		values.put(COLUMN_DTIME, task.getDtime());
		values.put(COLUMN_POPULARITY, Integer.valueOf(task.getPopularity()));
		values.put(COLUMN_ACTIVITY, Integer.valueOf(task.getActivity()));
		values.put(COLUMN_AWARD_TYPE, Integer.valueOf(task.getAward_type()));
		values.put(COLUMN_AWARD_DESC, task.getAward_desc());
		values.put(COLUMN_ORDER, Integer.valueOf(task.getOrder()));
		values.put(COLUMN_ABLE_TO_THANK, Integer.valueOf(task.getAble_to_thank()));
		if (voice == null || StringUtils.isEmpty(voice.getAmr_url())) {
			values.put(COLUMN_VOICE_ID, Integer.valueOf(-1));
		} else {
			values.put(COLUMN_VOICE_ID, Integer.valueOf(voice.getId()));
		}
		// The where clause goes in raw, with no selection arguments. A null clause updates every
		// row in the table.
		resolver.update(taskSubjectUri, values, where, null);
		
		// As in saveTask, the voice is stored only when it has a non-empty amr URL.
		if (voice != null && !StringUtils.isEmpty(voice.getAmr_url())) {// save voice
			voiceDao.save(voice);
		}
		try {
			ArrayList<ImgEntity> small = task.getSmall_tpic();// save Imgs
			ArrayList<ImgEntity> middle = task.getMiddle_tpic();
			ArrayList<ImgEntity> large = task.getLarge_tpic();
			// Same rule as saveTask: all three image lists must be present before any image is
			// saved.
			if (small == null || middle == null || large == null) {
				return;
			}
			int i = 0;
			// The loop length comes from the small list. Any exception from a shorter list, or
			// from ImgDao, is swallowed by the catch below.
			while (i < small.size()) {
				ImgEntity s = small.get(i);
				ImgEntity m = middle.get(i);
				ImgEntity l = large.get(i);
				s.setTable_type(0);
				m.setTable_type(0);
				l.setTable_type(0);
				imgDao.save(s);
				imgDao.save(m);
				imgDao.save(l);
				i++;
			}
			return;
		} catch (Exception e) {
		}
	}

	/**
	 * <pre>
	 * 描述：清空
	 */
	public final void deleteAll() {
		// A null selection deletes every row in tbl_task_subject. Image and voice rows saved
		// alongside the tasks are left alone.
		context.getContentResolver().delete(taskSubjectUri, null, null);
	}
}
